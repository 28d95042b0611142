// Stand-in for the ads SDK's banner view: loading shows a plain "Ad" placeholder of the requested size.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    private Y1.c_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(Y1.c_2 adListener) {
        this.adListener = adListener;
    }

    /** Fills the view with a placeholder of the ad size, then tells the listener it loaded. */
    public void loadAd(LoadRequest request) {
        float density = getResources().getDisplayMetrics().density;
        int height = adSize.inlineAdaptive ? adSize.maxHeight : adSize.height;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new FrameLayout.LayoutParams(Math.round(adSize.width * density),
                Math.round(height * density), Gravity.CENTER));
        // Runs synchronously and needs a listener; the real AdView loads asynchronously, listener
        // optional.
        adListener.h();
    }
}
