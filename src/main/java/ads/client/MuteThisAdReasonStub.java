/*
 * Holds a mute reason's text and id and serves them either as direct getter calls or over a
 * binder. Remote callers use code 1 to read the text and code 2 to read the id. asInterface turns
 * a binder into a MuteThisAdReason: it returns a local object directly when one is registered, and
 * otherwise wraps the binder in a proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.t5;

public final class MuteThisAdReasonStub extends t5 implements MuteThisAdReason {
   /**
    * Shown text of the reason; returned by getText and by transaction code 1.
    */
   public final String text;
   /**
    * Reason id; returned by getId and by transaction code 2.
    */
   public final String id;
   
   public MuteThisAdReasonStub(String text, String id) {
      super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
      this.text = text;
      this.id = id;
   }

   /**
    * A null binder yields null instead of a proxy.
    */
   public static MuteThisAdReason asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
         // A same-process object found under the descriptor is returned as is; any other binder
         // gets a MuteThisAdReasonProxy built with the same descriptor and type 2.
         return local instanceof MuteThisAdReason ? (MuteThisAdReason)local : new MuteThisAdReasonProxy(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 2);
      }
   }

   @Override
   public final boolean P3(int code, Parcel data, Parcel reply) {
      // Unknown codes return false without writing a reply; each handled code writes the
      // no-exception marker before its string.
      if (code != 1) {
         if (code != 2) {
            return false;
         }

         reply.writeNoException();
         reply.writeString(this.id);
      } else {
         reply.writeNoException();
         reply.writeString(this.text);
      }

      return true;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   @Override
   public final String getId() {
      return this.id;
   }
   
}
