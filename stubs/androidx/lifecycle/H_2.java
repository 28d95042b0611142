// Stand-in for the lifecycle library's observer interface.
package androidx.lifecycle;

public interface H_2 {
    void a(Object value);
}
