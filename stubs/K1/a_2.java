// Stand-in for the transport library's event: a payload and its priority.
package K1;

public class a_2 {

    public final Object payload;
    public final c_2 priority;

    public a_2(Object payload, c_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
