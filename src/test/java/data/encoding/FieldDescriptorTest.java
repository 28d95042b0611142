/*
 * Checks that FieldDescriptor's equals and hashCode depend on both the name and the property map:
 * the same name and map give equal objects with equal hashes, while a different name or different
 * properties make them unequal.
 */
package data.encoding;

import static org.junit.Assert.*;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldDescriptorTest {
    @Test
    public void equalAndHashedByNameAndProperties() {
        FieldDescriptor tagged = new FieldDescriptor("id", Map.of("tag", 1));
        assertEquals(tagged, new FieldDescriptor("id", Map.of("tag", 1)));
        assertEquals(tagged.hashCode(), new FieldDescriptor("id", Map.of("tag", 1)).hashCode());
        // Same name as tagged, so this inequality must come from the property map.
        assertNotEquals(tagged, FieldDescriptor.of("id"));
        assertNotEquals(tagged, new FieldDescriptor("key", Map.of("tag", 1)));
    }
}
