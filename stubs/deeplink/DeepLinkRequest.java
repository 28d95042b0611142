// Stand-in for the navigation library's deep link request: the intent to match.
package deeplink;

import android.content.Intent;

public class DeepLinkRequest {
    public final Intent intent;

    public DeepLinkRequest(Intent intent) {
        this.intent = intent;
    }
}
