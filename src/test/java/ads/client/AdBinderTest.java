/*
 * Checks the ad client binder pairs without a service. A proxy built over a local stub must pass
 * each call through to the stub in order, and a mute reason must read the same through asInterface
 * as through a proxy over the same stub.
 */
package ads.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBinderTest {
    @Test
    public void proxyCallsReachTheStub() {
        List<String> calls = new ArrayList<>();
        AdLoadCallbackStub stub = new AdLoadCallbackStub() {
            @Override
            public void onAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAdFailed(AdErrorParcel error) {
                calls.add(error.code + " " + error.message);
            }
        };
        // The proxy wraps the stub object directly, with the stub's own interface descriptor, so
        // every call goes through the proxy path into the anonymous stub.
        AdLoadCallback proxy = new AdLoadCallbackProxy(stub, stub.getInterfaceDescriptor(), 1);
        proxy.onAdLoaded();
        proxy.onAdFailed(new AdErrorParcel(3, "No fill"));
        // Order matters: the load call comes first, then the error's code and message joined by
        // one space.
        assertEquals(List.of("loaded", "3 No fill"), calls);
    }

    @Test
    public void muteReasonReadsSameLocallyAndRemotely() {
        MuteThisAdReasonStub stub = new MuteThisAdReasonStub("Too often", "r7");
        // Both forms wrap the same stub, so the text and id it was built with must come back
        // unchanged either way.
        MuteThisAdReason local = MuteThisAdReasonStub.asInterface(stub);
        MuteThisAdReason remote = new MuteThisAdReasonProxy(stub, stub.getInterfaceDescriptor(), 2);
        assertEquals("Too often", local.getText());
        assertEquals("r7", local.getId());
        assertEquals("Too often", remote.getText());
        assertEquals("r7", remote.getId());
    }
}
