// Stand-in for the network logger's record part: writes its fields into a JsonWriter.
package i2;

import android.util.JsonWriter;

import java.io.IOException;

public interface e_2 {

    void b(JsonWriter writer) throws IOException;
}
