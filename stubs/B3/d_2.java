// Stand-in for the material library's value handed to a B3.a_2 listener.
package B3;

public class d_2 {
}
