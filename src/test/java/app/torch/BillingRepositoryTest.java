/*
 * Exercises BillingRepository in each of its roles against shared static state and Robolectric
 * shadows. The tests cover the view model factories and the data source they share, share URLs
 * routed through a local video proxy, the switch from body to digest at 10000 bytes, task progress
 * reaching a listener, session logging as JSON, and a banner built from its host. Some tests set
 * static fields such as BillingDataSource.instance and g1.c_2.a before they start.
 */
package app.torch;

import static org.junit.Assert.*;

import android.net.Uri;
import android.util.Base64;
import android.util.JsonWriter;

import billing.BillingDataSource;
import com.bravitec.flashlight.App;
import java.io.StringWriter;
import java.util.function.Function;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingRepositoryTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void factoriesShareOneDataSource() {
        // Cleared first, so the first factory built here is the one that creates the shared data
        // source.
        BillingDataSource.instance = null;
        BillingViewModelFactory first = new BillingViewModelFactory(app, "key1");
        BillingViewModelFactory second = new BillingViewModelFactory(app, "key2");
        assertSame(BillingDataSource.instance, ((BillingViewModel) first.a(BillingViewModel.class)).repository.target);
        assertSame(BillingDataSource.instance, second.repository.target);
        // The first factory's key stays; building the second factory reuses the instance without
        // replacing the key.
        assertEquals("key1", BillingDataSource.instance.key);
        // Asking a factory for a view model class it does not build throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> first.a(BillingViewModel2.class));

        // A repository built around another one acts as a factory, and the view model it makes
        // receives that inner repository.
        BillingRepository inner = new BillingRepository(14), factory = new BillingRepository(inner);
        assertSame(inner, ((BillingViewModel2) factory.a(BillingViewModel2.class)).billingRepository);
        assertThrows(IllegalArgumentException.class, () -> factory.a(BillingViewModel.class));
    }

    @Test
    public void shareUrlUsesTheRunningProxy() throws Exception {
        String v = "https://cdn.test/v.mp4";
        j1.b_2 video = new j1.b_2("", v);
        // Before any proxy is running, the share URL is the video's own URL.
        assertEquals(v, BillingRepository.buildShareUrl(video));

        g1.c_2.a = app;
        BillingRepository starter = new BillingRepository((Object) null);
        // A second start also returns true and keeps the same target object, so starting twice
        // creates no second one.
        assertTrue(starter.startVideoProxy());
        Object preloader = starter.target;
        assertTrue(starter.startVideoProxy());
        assertSame(preloader, starter.target);
        u1.s_2 proxy = u1.s_2.a();
        // Polls up to 100 times at 50 ms, about five seconds, until proxy.c reads 1.
        for (int i = 0; i < 100 && proxy.c.get() != 1; i++) Thread.sleep(50);
        try {
            Uri url = Uri.parse(BillingRepository.buildShareUrl(video));
            // With the proxy running, the URL points at the loopback address on the proxy's port
            // b, with k and u0 as query parameters.
            assertEquals("http://127.0.0.1:" + proxy.b, url.getScheme() + "://" + url.getAuthority());
            assertEquals(k1.a_2.a(v), url.getQueryParameter("k"));
            assertEquals(v, url.getQueryParameter("u0"));

            // A video that brings its own key keeps that key in k in place of the derived one.
            Uri keyed = Uri.parse(BillingRepository.buildShareUrl(new j1.b_2("key://v", v)));
            assertEquals("key://v", keyed.getQueryParameter("k"));

            // The URL here is 22 + 3100 = 3122 characters long and comes back unchanged, not
            // routed through the proxy.
            String longUrl = v + "a".repeat(3100);
            assertEquals(longUrl, BillingRepository.buildShareUrl(new j1.b_2("", longUrl)));
        } finally {
            // Closed in finally so the proxy's socket does not outlive the test, even when an
            // assertion fails.
            proxy.d.close();
        }
    }

    /**
     * Wraps b's output in an outer object for a zero-filled body of the given size, then returns
     * the params object it wrote.
     */
    private static JSONObject params(int size) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new BillingRepository(new byte[size]).b(writer);
        writer.endObject();
        return new JSONObject(out.toString()).getJSONObject("params");
    }

    @Test
    public void bodyBelow10000BytesDigestFromThere() throws Exception {
        // 9999 bytes is the largest body sent inline, as Base64 under body. At 10000 bytes only
        // the MD5 digest of that Base64 text is sent, and bodylength carries the raw size either
        // way.
        JSONObject small = params(9999);
        JSONObject big = params(10000);
        assertEquals(Base64.encodeToString(new byte[9999], 0), small.getString("body"));
        assertEquals(i2.d_2.n(Base64.encodeToString(new byte[10000], 0), "MD5"), big.getString("bodydigest"));
        assertFalse(small.has("bodydigest") || big.has("body"));
        assertEquals(9999, small.getInt("bodylength"));
        assertEquals(10000, big.getInt("bodylength"));
    }

    @Test
    public void taskCountsAddUpFinishedTaskTellsListener() {
        u1.n_2 owner = new u1.n_2();
        Object[] told = new Object[1];
        owner.o = (result, error) -> told[0] = result;
        BillingRepository listener = new BillingRepository(owner);
        u1.q_2 task = new u1.q_2();
        // With c at 2 and d at 100, the first call, made while j is still 0, tells the owner's
        // callback nothing. After j is set to 2, the second call reports 200L, and owner.c reads 4
        // after both calls.
        task.c.set(2);
        task.d.set(100);
        listener.c(task);
        assertNull(told[0]);
        task.j.set(2);
        listener.c(task);
        assertEquals(4, owner.c.get());
        assertEquals(200L, told[0]);
    }

    @Test
    public void sessionGoesAsJson() throws Exception {
        String[] stream = new String[1];
        // Records the stream name and encoding of each transport it is asked for, then hands the
        // request to the parent runtime, which keeps what is sent.
        N1.r_2 runtime = new N1.r_2() {
            @Override
            public Transport a(String name, K1.b_2 encoding, Function<Object, byte[]> transformer) {
                stream[0] = name + "/" + encoding.name;
                return super.a(name, encoding, transformer);
            }
        };
        new BillingRepository((k4.b_2) () -> runtime).logSession(new t4.G_2("s2", "s1", 2, 7L));
        // The session must go out on this stream with json encoding, and the first payload sent
        // must carry s2, the first constructor argument, as session_id.
        assertEquals("FIREBASE_APPQUALITY_SESSION/json", stream[0]);
        assertEquals("s2", new JSONObject(new String(runtime.sent.get(0))).getString("session_id"));
    }

    @Test
    public void bannerComesFromItsHost() {
        // The banner from j_5 must carry the BANNER format and the very application context that
        // was given to o2.i.
        E3.d_2 banner = new BillingRepository(new o2.i(app)).j_5();
        assertEquals("BANNER", banner.format);
        assertSame(app, banner.context);
    }
}
