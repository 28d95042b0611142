// Stand-in for the ads SDK's ad listener base class.
package Y1;

public abstract class c_2 {
    /** Called when an ad has loaded. */
    public void h() {
    }
}
