// Stand-in for the transport library's event priority.
package K1;

public enum c_2 {
    DEFAULT
}
