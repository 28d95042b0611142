// Stand-in for a support library's page-change listener: scroll state, selected page, scroll offset.
package o;

public interface Y_2 {

    void d(int state);

    void g(int position);

    void h(int position, float offset);
}
