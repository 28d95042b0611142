/*
 * Multi-purpose holder whose single untyped target is cast by each method to the type that method
 * needs, so an instance only works with the methods matching what it was built with. Wrapping a
 * BillingRepository, it acts as a ViewModel factory for BillingViewModel2; wrapping bytes, it
 * writes a request body as JSON; wrapping a u1.n_2, it folds task counters into the owner.
 * Wrapping a CameraController, it opens the back camera and switches the torch. A k4.b_2 provider
 * is used to send session events, and an o2.i host to build a BANNER request. startVideoProxy runs
 * one-time proxy setup and stores its preloader thread in target.
 */
package app.torch;

import preview.PreviewSurface;

import Q2.r0_2;

import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;

import androidx.lifecycle.W;
import androidx.lifecycle.X_2;

import com.bravitec.flashlight.CameraParameterException;
import com.google.android.gms.internal.ads.cw;

import flashlight.camera.CameraController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import o.Y_2;

public class BillingRepository implements
        X_2,
        i2.e_2,
        Y_2,
        cw,
        u1.p_2 {

    /**
     * Every instance method casts this to its own expected type, so calling a method that doesn't
     * match the stored object throws ClassCastException.
     */
    public Object target;

    public BillingRepository(Object obj) {
        this.target = obj;
    }

    /**
     * Code 14 starts target as a HashMap, and every other code starts it as a ConcurrentHashMap.
     */
    public BillingRepository(int i) {
        switch (i) {
            case 14:
                this.target = new HashMap();
                break;
            default:
                this.target = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
        }
    }

    /**
     * Leaves target null, which is the state startVideoProxy needs before it will run its setup.
     */
    public BillingRepository() {
    }

    /**
     * Builds a URL that points at the local proxy and carries the source URL, a key and a list of
     * candidate URLs as query parameters. Whenever the proxy isn't ready or no query can be built,
     * it returns the plain WTB() value instead.
     */
    public static String buildShareUrl(j1.b_2 source) {

        // kn() is preferred as the request URL. When it is empty, WTB() is used and the key has to
        // be derived from it.
        boolean isEmpty = TextUtils.isEmpty(source.kn());

        String url = isEmpty ?
                source.WTB() :
                source.kn();

        u1.s_2 proxy = u1.s_2.a();

        String[] fallback = {
                source.WTB()
        };

        // The proxy must have both d and e set and c equal to 1. Any other state, or an empty URL,
        // falls back to the direct value.
        if (TextUtils.isEmpty(url)
                || proxy.d == null
                || proxy.e == null
                || proxy.c.get() != 1) {
            return fallback[0];
        }

        ArrayList urls = t1.a_2.e(fallback);

        if (urls == null) {
            return fallback[0];
        }

        // With kn() present the URL itself is the key; otherwise the key is k1.a_2.a applied to
        // the WTB value.
        String key = !isEmpty ?
                url :
                k1.a_2.a(url);

        StringBuilder sb = new StringBuilder(512);
        String query = null;
        String candidate = null;

        // Drop trailing URLs until the query fits into 3072 characters
        while (true) {
            // The first pass keeps all URLs and each later pass drops the last one. For example,
            // with 3 URLs and a 4000-character first query, the next passes try 2 URLs and then 1.
            // If one URL is left and the query is still too long, the loop exits with query null.
            if (candidate != null) {
                if (urls.size() == 1) {
                    break;
                }
                urls.remove(urls.size() - 1);
            }

            // The builder is reused across passes, so it is cleared before each rebuild into
            // rk=url&k=key&u0=...&u1=..., with every value Uri-encoded.
            sb.delete(0, sb.length())
                    .append("rk=")
                    .append(
                            Uri.encode(url)
                    )
                    .append("&k=")
                    .append(
                            Uri.encode(key)
                    );

            int size = urls.size();
            for (int i = 0; i < size; i++) {
                sb.append("&u")
                        .append(i)
                        .append("=")
                        .append(
                                Uri.encode((String) urls.get(i))
                        );
            }

            candidate = sb.toString();

            // The 3072 limit includes the rk and k parts, so a long source URL alone can use up
            // the space for the u entries.
            if (candidate.length() <= 3072) {
                query = candidate;
                break;
            }
        }

        if (query == null) {
            return fallback[0];
        }

        // Turns the "https" scheme into "http"
        return ("https://" + u1.s_2.c() + ":" + proxy.b + "?" + query).replaceFirst("s", "");
    }

    @Override
    public W a(Class cls) {
        // Only BillingViewModel2 or a supertype of it is accepted, and target must be the
        // BillingRepository that the view model will hold.
        if (!cls.isAssignableFrom(BillingViewModel2.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new BillingViewModel2((BillingRepository) this.target);
    }

    /**
     * Writes a params object describing target's bytes: the Base64 text when there are fewer than
     * 10000 bytes, otherwise only an MD5 digest of that text, then bodylength in every case. For
     * example, 12000 bytes produce bodydigest and bodylength 12000 but no body.
     */
    @Override
    public void b(JsonWriter jsonWriter) throws IOException {

        jsonWriter.name("params")
                .beginObject();

        byte[] bytes = (byte[]) this.target;

        int length = bytes.length;

        // Base64.DEFAULT's output contains line breaks, so both body and digest are based on the
        // wrapped text.
        String base64 = Base64.encodeToString(
                bytes,
                Base64.DEFAULT
        );

        // The threshold compares the raw byte count, not the Base64 length, which is about a third
        // longer.
        if (length < 10000) {
            jsonWriter.name("body")
                    .value(base64);
        } else {

            String digest = i2.d_2
                    .n(
                            base64,
                            "MD5"
                    );

            // If i2.d_2.n returns null, the object carries only bodylength.
            if (digest != null) {
                jsonWriter
                        .name("bodydigest")
                        .value(digest);
            }
        }
        jsonWriter.name("bodylength")
                .value(length);

        jsonWriter.endObject();
    }

    /**
     * Adds the task's c and d counters into the owner's running totals and wakes threads waiting
     * on task.o. When the task's j state is 2, it also passes owner.d() to owner.o.b.
     */
    @Override
    public void c(u1.q_2 task) {

        u1.n_2 owner = (u1.n_2) this.target;

        owner.c.addAndGet(task.c.get());
        owner.d.addAndGet(task.d.get());

        // notifyAll requires holding task.o's monitor, hence the synchronized block.
        synchronized (task.o) {
            task.o.notifyAll();
        }
        if (task.j.get() == 2) {
            owner.o.b(owner.d(), null);
        }
    }

    @Override
    public void d(int i) {
    }

    /**
     * Extras are ignored and the call goes to a(Class).
     */
    @Override
    public W e(Class cls, h0.b_2 extras) {
        return a(cls);
    }

    @Override
    public W f(kotlin.reflect.KClass modelClass, h0.b_2 extras) {
        return q0.a_2.a(this, modelClass, extras);
    }

    @Override
    public void g(int i) {
    }

    @Override
    public void h(int i, float v) {
    }

    /**
     * Gets a transport from the provider in target and sends the session under the
     * FIREBASE_APPQUALITY_SESSION name with json encoding. It passes an L1.b_2 built with 18 and
     * this instance, and F3.i(14) for the send.
     */
    public void logSession(t4.G_2 session) {

        k4.b_2 provider = (k4.b_2) this.target;

        // The provider is asked again on every call, and the result is used both as K1.e_2 and as
        // N1.r_2.
        K1.e_2 transport = (K1.e_2) provider.get();
        K1.b_2 encoding = new K1.b_2("json");
        L1.b_2 mapper = new L1.b_2(18, this);
        N1.r_2 sender = (N1.r_2) transport;

        sender.a(
                        "FIREBASE_APPQUALITY_SESSION",
                        encoding,
                        mapper
                )
                .q(
                        new K1.a_2(
                                session,
                                K1.c_2.DEFAULT
                        ),
                        new F3.i(14)
                );
    }

    /**
     * Calls Q3 on the o2.i host in target with its c field and the BANNER type, then returns
     * .W.c() of the result as an E3.d_2.
     */
    @Override
    public E3.d_2 j_5() {

        o2.i host = (o2.i) this.target;

        return (E3.d_2)
                host
                        .Q3(
                                host.c,
                                null,
                                "BANNER",
                                null,
                                null,
                                0,
                                null,
                                new Bundle(),
                                null
                        )
                        .W.c();
    }

    /**
     * Sets the flash mode to torch or off and returns the requested state, or false when no camera
     * is open. If the device doesn't list that mode, nothing changes but the requested value is
     * still returned. For example, setTorch(true) on a camera supporting only off returns true,
     * and a failing setParameters becomes CameraParameterException.
     */
    public boolean setTorch(boolean on) {
        CameraController cameraController = (CameraController) target;
        if (cameraController.camera != null) {
            String mode;
            if (on) {
                mode = "torch";
            } else {
                mode = "off";
            }
            // getSupportedFlashModes can return null, so the null check guards contains.
            List<String> supportedModes = cameraController.parameters.getSupportedFlashModes();
            if (supportedModes != null
                    && supportedModes.contains(mode)) {
                cameraController.parameters.setFlashMode(mode);
                try {
                    cameraController.camera.setParameters(cameraController.parameters);
                } catch (RuntimeException unused) {
                    throw new CameraParameterException();
                }
            }
        } else {
            on = false;
        }

        return on;
    }

    /**
     * Picks the first back-facing camera. With none, or when the
     * query throws, cameraId becomes -1 and this returns false.
     */
    public boolean openCamera() {
        // Stays false on every early exit; only a successful startPreview sets it to true.
        boolean started = false;
        CameraController cameraController = (CameraController) target;
        try {
            int index = 0;
            while (true) {
                // The first back-facing index wins, so any front cameras listed before it are
                // skipped.
                if (index >= Camera.getNumberOfCameras()) {
                    // No back-facing camera found
                    cameraController.cameraId = -1;
                    break;
                }
                Camera.CameraInfo cameraInfo = cameraController.cameraInfo;
                Camera.getCameraInfo(index, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraController.cameraId = index;
                    break;
                }
                index++;
            }
        } catch (RuntimeException runtimeException) {
            cameraController.cameraId = -1;
        }
        // A camera held from an earlier open is released first, before a new one is opened.
        if (cameraController.camera != null) {
            cameraController.release();
        }
        if (cameraController.cameraId == -1) {
            return false;
        }

        try {
            cameraController.camera = Camera.open(cameraController.cameraId);
            Camera camera = cameraController.camera;
            if (camera == null) {
                return false;
            }
            // Parameters are cached on the controller, and setTorch later changes and writes back
            // this same object. configureParameters therefore runs only after they are fetched.
            cameraController.parameters = camera.getParameters();
            cameraController.configureParameters();
        } catch (RuntimeException unused) {
            return started;
        }
        // The host's listener collection must be empty: any element leads to an exception built by
        // ErrorUtils.unexpectedElement.
        Iterator it = cameraController.host.listeners.iterator();
        if (it.hasNext()) {
            throw errors.ErrorUtils.unexpectedElement(it);
        }
        PreviewSurface surface = cameraController.holder;

        // The preview display is bound only when the surface has a non-zero width and height;
        // otherwise the preview starts without being bound.
        if (!(surface.width == 0 || surface.height == 0)) {
            cameraController.bindPreviewDisplay();
        }
        cameraController.previewing = true;
        try {
            cameraController.camera.startPreview();
            started = true;
        } catch (RuntimeException unused) {
        }
        return started;
    }

    /**
     * Lazy setup keyed on target: a non-null target returns true at once. Otherwise it creates a
     * proxy_cache directory under the app cache dir and builds a cache capped at 104857600 bytes
     * (100 MiB). It then starts the proxy server thread at most once, and starts and stores the
     * preloader thread.
     */
    public boolean startVideoProxy() {

        if (target != null) {
            return true;

        } else {

            File file = new File(
                    g1.c_2.a.getCacheDir(),
                    "proxy_cache"
            );

            if (!file.exists()) {
                file.mkdirs();
            }

            v1.b_2 cache;
            try {
                cache = new v1.b_2(
                        file
                );
                cache.f = 104857600L;

                // Removing before posting keeps a single pending run of cache.i, scheduled 10
                // seconds later.
                cache.j.removeCallbacks(cache.i);

                cache.j.postDelayed(
                        cache.i,
                        10000L
                );

            } catch (IOException iOException) {
                cache = null;
            }

            if (cache == null) {
                return false;

            } else {

                u1.u_2.e = true;
                u1.u_2.f = true;
                u1.u_2.g = 1;

                u1.s_2 proxy = u1.s_2.a();

                // compareAndSet lets only the first successful caller start the proxy thread, even
                // when setup is retried after a later failure.
                if (proxy.i.compareAndSet(
                        false,
                        true
                )) {
                    Thread thread = new Thread(proxy.h);
                    thread.setName("csj_proxy_server");
                    thread.start();
                }


                try {
                    r0_2 preloader = new r0_2();
                    // target is set before start and before the u1.u_2 setup, so an exception
                    // resets it to null and the next call runs the setup again.
                    this.target = preloader;
                    preloader.setName("csj_video_cache_preloader");
                    preloader.start();

                    u1.u_2.a(
                            cache,
                            g1.c_2.a
                    );
                    u1.m_2.c();
                } catch (Exception e) {
                    this.target = null;
                    return false;
                }

                // 10485759 is one byte under 10 MiB (10485760).
                u1.m_2.c().a = 10485759;
                if (u1.u_2.c) {
                    Log.i("TAG_PROXY_Preloader", "MaxPreloadSize: ".concat(String.valueOf(10485759)));
                }

                return true;
            }
        }
    }
}
