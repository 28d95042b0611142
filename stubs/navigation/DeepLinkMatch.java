// Stand-in for the navigation library's deep link match: the matched destination and its arguments.
package navigation;

import android.os.Bundle;

public class DeepLinkMatch {
    public Destination destination;
    public Bundle matchingArgs;
}
