// Stand-in for the dependency library's provider: get() gives the value.
package k4;

public interface b_2 {

    Object get();
}
