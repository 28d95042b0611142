/*
 * Gives SettingsV2Activity one of two objects, chosen by mode: the settings container view, or a
 * new navigation controller over a graph with a single settings destination. Building the
 * controller also adds the settings host fragment into that container and seeds the back stack
 * with the destination.
 */
package app.torch;

import com.bravitec.flashlight.R;
import com.bravitec.flashlight.SettingsHostFragment;
import com.bravitec.flashlight.SettingsV2Activity;

import kotlin.jvm.functions.Function0;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.Graph;
import navigation.NavigationController;

/**
 * Mode 1 builds the settings NavigationController: a graph of one destination, the settings page,
 * shown in the container. Mode 0 gives the container view.
 */
public final class NavControllerProvider implements Function0<Object> {
    public final SettingsV2Activity activity;
    public final int mode;

    public NavControllerProvider(SettingsV2Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Any mode other than 0 falls through and builds a fresh graph and controller on each
        // call.
        if (mode == 0) {
            return activity.findViewById(R.id.settings_container);
        }
        Graph graph = new Graph(R.id.nav_graph);
        Destination settings = new Destination(R.id.settings_destination, activity.getString(R.string.label_settings));
        // The destination is linked to its graph both ways and made the start destination before
        // the controller is built over the graph.
        settings.parent = graph;
        graph.nodes.add(settings);
        graph.startDestinationId = settings.id;
        NavigationController controller = new NavigationController(activity, graph);
        activity.addFragment(new SettingsHostFragment(), R.id.settings_container);
        // The back stack starts with the settings entry, with null as the entry's second argument,
        // so the controller begins on that page.
        controller.backStack.add(new BackStackEntry(settings, null));
        return controller;
    }
}
