// Stand-in for the transport library's runtime: transports whose events end as bytes in sent.
package N1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class r_2 implements K1.e_2 {

    /** The bytes of every event sent, in order. */
    public final List<byte[]> sent = new ArrayList<>();

    /** The transport for the named stream, turning payloads into bytes with transformer. */
    public Transport a(String name, K1.b_2 encoding, Function<Object, byte[]> transformer) {
        // Ignores name and encoding; the real runtime rejects an unsupported encoding.
        return new Transport(transformer);
    }

    public final class Transport {
        private final Function<Object, byte[]> transformer;

        Transport(Function<Object, byte[]> transformer) {
            this.transformer = transformer;
        }

        /** Sends the event; the callback gets null, or the error when the payload can't be turned into bytes. */
        public void q(K1.a_2 event, Consumer<Exception> callback) {
            byte[] bytes;
            try {
                bytes = transformer.apply(event.payload);
            } catch (RuntimeException e) {
                callback.accept(e);
                return;
            }
            sent.add(bytes);
            callback.accept(null);
        }
    }
}
