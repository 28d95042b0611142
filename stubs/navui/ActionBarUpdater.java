// Stand-in for the navigation UI's action bar listener: title and Up follow the current destination.
package navui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.d_2;

import navigation.Destination;
import navigation.NavigationController;

public class ActionBarUpdater {
    private final Activity activity;
    private final d_2 configuration;

    public ActionBarUpdater(Activity activity, d_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    public void onDestinationChanged(NavigationController controller, Destination destination, Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        // The label is set as it is; the library fills its {argument} placeholders and leaves the
        // title alone for a null label.
        actionBar.setTitle(destination.label);
        actionBar.setDisplayHomeAsUpEnabled(!configuration.topLevelIds.contains(destination.id));
    }
}
