// Stand-in for the material library's value listener interface.
package B3;

public interface a_2 {
    void a(d_2 value);
}
