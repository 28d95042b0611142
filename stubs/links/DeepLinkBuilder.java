// Stand-in for the navigation library's deep link builder: an intent to the activity naming destinations.
package links;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import navigation.DeepLinkDestination;
import navigation.Graph;
import navigation.NavigationController;

public class DeepLinkBuilder {
    private final Activity activity;
    public final ArrayList<DeepLinkDestination> destinations = new ArrayList<>();
    public final Graph graph;
    public final Intent intent;

    public DeepLinkBuilder(NavigationController controller) {
        activity = controller.activity;
        graph = controller.graph;
        intent = new Intent(activity, activity.getClass());
    }

    /** Puts the destination ids and their arguments into the intent's extras. */
    public void fillInIntent() {
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids);
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
    }

    /**
     * Unlike the library, this neither fills the intent nor checks that a graph and destinations
     * are set, so call fillInIntent first.
     */
    public TaskStackBuilder createTaskStack() {
        return TaskStackBuilder.create(activity).addNextIntent(intent);
    }
}
