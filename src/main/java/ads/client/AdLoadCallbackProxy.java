/*
 * Client-side proxy that sends each callback across a binder as a numbered transaction. A
 * successful load is sent as code 1 with an empty data parcel, and a failure as code 2 carrying
 * the error. These codes must match the ones AdLoadCallbackStub dispatches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;

import com.google.android.gms.internal.ads.u5;

public final class AdLoadCallbackProxy extends BaseProxy implements AdLoadCallback {
   public AdLoadCallbackProxy(IBinder binder, String descriptor, int type) {
      super(binder, descriptor, type);
   }

   @Override
   public final void onAdLoaded() {
      Parcel data = this.obtainData();
      this.callRemote(data, 1);
   }

   @Override
   public final void onAdFailed(AdErrorParcel error) {
      Parcel data = this.obtainData();
      // The error goes into the data parcel before the call, so the receiving side can read it for
      // code 2.
      u5.c(data, error);
      this.callRemote(data, 2);
   }
}
