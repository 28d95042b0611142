// Stand-in for the video-cache SDK's URL helper: the usable source URLs of a video.
package t1;

import android.text.TextUtils;

import java.util.ArrayList;

public class a_2 {

    /** The non-empty URLs, in order; null when there is none. */
    public static ArrayList<String> e(String[] urls) {
        ArrayList<String> list = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }
        return list.isEmpty() ? null : list;
    }
}
