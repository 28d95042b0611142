// Stand-in for the support library's fragment base: the lifecycle calls its hosting activity makes.
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.BaseActivity;

public class BaseFragment {
    public boolean called;
    public BaseActivity host;

    public BaseActivity getActivity() {
        return host;
    }

    public void onAttach() {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public void onStart() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    /**
     * Always null here; the library's version inflates the layout id given to the fragment's
     * constructor, when there is one.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
