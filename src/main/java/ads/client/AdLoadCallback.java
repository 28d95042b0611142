/*
 * Binder callback interface that reports whether an ad loaded or failed with an error parcel.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
   void onAdLoaded();

   void onAdFailed(AdErrorParcel error);
}
