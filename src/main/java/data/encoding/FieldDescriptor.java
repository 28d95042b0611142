/*
 * Immutable-style key for an encoded field, made of a name and a map of properties. Equality and
 * hashing cover both parts, so two descriptors with the same name but different properties are
 * different keys. of(name) builds the common case with an empty property map.
 */
package data.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map properties;

   public FieldDescriptor(String name, Map properties) {
      this.name = name;
      // The map is stored as given; equals and hashCode read it on every call.
      this.properties = properties;
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      else if (other instanceof FieldDescriptor) {
         FieldDescriptor descriptor = (FieldDescriptor)other;
         // Both the name and the properties must match, so of("id") equals another of("id") but
         // not an "id" descriptor with a non-empty map.
         return this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields used by equals, e.g. of("a") hashes to "a".hashCode() * 31 + 0,
      // because an empty map hashes to 0.
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // Only the property values are printed, not their keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
