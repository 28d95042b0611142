// Stand-in for the ads SDK's remote "mute this ad" reason interface.
package ads.client;

import android.os.IInterface;

public interface MuteThisAdReason extends IInterface {
    String getText();

    String getId();
}
