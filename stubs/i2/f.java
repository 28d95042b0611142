// Stand-in for the network logger's shared state: b is its lock.
package i2;

public class f {

    public static final Object b = new Object();
}
