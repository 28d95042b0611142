// Stand-in for the navigation library's graph helpers.
package navgraph;

import navigation.Destination;
import navigation.Graph;
import navigation.NavigationController;

public final class GraphUtils {
    /** Follows start destinations down through nested graphs to the first plain destination. */
    public static Destination findStartDestination(Graph graph) {
        Destination destination = graph;
        while (destination instanceof Graph) {
            Graph nested = (Graph) destination;
            destination = NavigationController.findDestination(nested, nested.startDestinationId);
        }
        return destination;
    }
}
