// Stand-in for the ads SDK's proxy of a remote "mute this ad" reason: call 1 gives the text, 2 the id.
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;

public final class MuteThisAdReasonProxy extends BaseProxy implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }

    @Override
    public String getText() {
        return readString(1);
    }

    @Override
    public String getId() {
        return readString(2);
    }

    private String readString(int code) {
        Parcel reply = callRemote(obtainData(), code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
