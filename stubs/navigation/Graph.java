// Stand-in for the navigation library's graph: a destination holding nodes and a start destination.
package navigation;

import deeplink.DeepLinkRequest;

import java.util.ArrayList;

public class Graph extends Destination {
    public int startDestinationId;
    public final ArrayList<Destination> nodes = new ArrayList<>();

    public Graph(int id) {
        super(id, null);
    }

    /** No destination here declares a deep link, so no request matches. */
    public DeepLinkMatch matchDeepLink(DeepLinkRequest request) {
        return null;
    }
}
