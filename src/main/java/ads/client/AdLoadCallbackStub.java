/*
 * Receiving-side base for ad load callbacks, registered under the IAdLoadCallback descriptor.
 * Incoming transaction codes are turned into calls on the abstract callback methods, so subclasses
 * only implement onAdLoaded and onAdFailed.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.u5;

public abstract class AdLoadCallbackStub extends t5 implements AdLoadCallback {
   public AdLoadCallbackStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
   }

   @Override
   public final boolean P3(int code, Parcel data, Parcel reply) {
      // Code 1 maps to onAdLoaded and code 2 to onAdFailed; any other code returns false and
      // writes nothing to the reply.
      if (code != 1) {
         if (code != 2) {
            return false;
         }

         // The error is unparcelled through AdErrorParcel.CREATOR before the callback runs, so
         // onAdFailed receives a fully built object.
         AdErrorParcel error = (AdErrorParcel)u5.a(data, AdErrorParcel.CREATOR);
         u5.b(data);
         this.onAdFailed(error);
      } else {
         this.onAdLoaded();
      }

      // An empty no-exception reply is written only for the two handled codes.
      reply.writeNoException();
      return true;
   }
}
