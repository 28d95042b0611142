// Stand-in for the navigation library's back stack entry: a destination and its arguments.
package navigation;

import android.os.Bundle;

public class BackStackEntry {
    public final Destination destination;
    public final Bundle arguments;

    public BackStackEntry(Destination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
