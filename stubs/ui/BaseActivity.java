// Stand-in for the support library's activity base: hosts BaseFragments and routes the action bar's Up.
package ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fragment.BaseFragment;

import java.util.ArrayList;

public class BaseActivity extends Activity {
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    /** Attaches and creates the fragment; with a container id, its view is added there. */
    public void addFragment(BaseFragment fragment, int containerId) {
        fragment.host = this;
        fragment.onAttach();
        fragment.onCreate(null);
        if (containerId != 0) {
            ViewGroup container = (ViewGroup) findViewById(containerId);
            View view = fragment.onCreateView(getLayoutInflater(), container);
            if (view != null) {
                container.addView(view);
            }
        }
        fragments.add(fragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (BaseFragment fragment : fragments) {
            fragment.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (BaseFragment fragment : fragments) {
            fragment.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BaseFragment fragment : fragments) {
            fragment.onDestroy();
        }
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /**
     * Always false here; in AppCompatActivity it navigates to the parent activity named in the
     * manifest and returns true when there is one.
     */
    public boolean onSupportNavigateUp() {
        return false;
    }
}
