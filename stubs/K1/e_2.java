// Stand-in for the transport library's factory type (N1.r_2 is the one kind).
package K1;

public interface e_2 {
}
