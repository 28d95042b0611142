// Stand-in for the navigation library's controller: the graph, the back stack and its listeners.
package navigation;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.collections.ArrayDeque;
import navui.ActionBarUpdater;

public class NavigationController {
    public final Activity activity;
    public Graph graph;
    public final ArrayDeque<BackStackEntry> backStack = new ArrayDeque<>();
    public final ArrayList<ActionBarUpdater> destinationListeners = new ArrayList<>();
    public boolean deepLinkHandled;

    public NavigationController(Activity activity, Graph graph) {
        this.activity = activity;
        this.graph = graph;
    }

    public int destinationCountOnBackStack() {
        int count = 0;
        for (BackStackEntry entry : backStack) {
            if (!(entry.destination instanceof Graph)) {
                count++;
            }
        }
        return count;
    }

    public Destination currentDestination() {
        BackStackEntry entry = backStack.lastOrNull();
        return entry == null ? null : entry.destination;
    }

    /** Pops the current entry; true when a destination is left, which the listeners then hear. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.removeLast();
        BackStackEntry entry = backStack.lastOrNull();
        if (entry == null) {
            return false;
        }
        for (ActionBarUpdater listener : destinationListeners) {
            listener.onDestinationChanged(this, entry.destination, entry.arguments);
        }
        return true;
    }

    public Graph requireGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /** The destination with that id in the graph or its nested graphs, or null. */
    public static Destination findDestination(Graph graph, int id) {
        if (graph.id == id) {
            return graph;
        }
        for (Destination node : graph.nodes) {
            Destination found = node instanceof Graph ? findDestination((Graph) node, id)
                    : node.id == id ? node : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
