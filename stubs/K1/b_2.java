// Stand-in for the transport library's encoding: its name, e.g. "json".
package K1;

public class b_2 {

    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
