// Stand-in for the video-cache SDK's local proxy: an HTTP server on loopback serving cached videos.
package u1;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request {@code ?k=key&u0=url...} gets the file cached under the key; the video SDK's
 * downloader, which fills the cache, is not part of this app.
 */
public class s_2 {

    private static final s_2 INSTANCE = new s_2();

    /** The port the server listens on. */
    public volatile int b;
    /** The state: 1 while the server runs. */
    public final AtomicInteger c = new AtomicInteger();
    /** The server socket, while running. */
    public volatile ServerSocket d;
    /** The cache the files are kept in (set by u_2.a). */
    public volatile v1.b_2 e;
    /** The server loop. */
    public final Runnable h = this::serve;
    /** Whether the server thread was started. */
    public final AtomicBoolean i = new AtomicBoolean();

    public static s_2 a() {
        return INSTANCE;
    }

    /** The host the server listens on: this machine. */
    public static String c() {
        return "127.0.0.1";
    }

    private void serve() {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName(c()))) {
            b = server.getLocalPort();
            d = server;
            c.set(1);
            while (true) {
                Socket socket = server.accept();
                try (socket) {
                    answer(socket);
                } catch (IOException ignored) {
                    // One failed request does not stop the server.
                }
            }
        } catch (IOException ignored) {
            // The socket could not be opened or was closed.
        } finally {
            d = null;
            c.set(0);
        }
    }

    private void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        // "GET ?rk=...&k=...&u0=... HTTP/1.1"
        Uri request = Uri.parse(in.readLine().split(" ")[1]);
        File file = new File(e.a, k1.a_2.a(request.getQueryParameter("k")));
        OutputStream out = socket.getOutputStream();
        if (!file.exists()) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Marks the file as recently used for the cache's trim.
        file.setLastModified(System.currentTimeMillis());
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nContent-Length: " + file.length()
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        Files.copy(file.toPath(), out);
    }
}
