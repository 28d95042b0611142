/*
 * Receives a single unnamed string or boolean value, with chainable calls.
 */
package data.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
   ValueEncoderContext addString(String value) throws IOException;
   ValueEncoderContext addBooleanValue(boolean value) throws IOException;
}
