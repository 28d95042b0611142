// Stand-in for the video-cache SDK's file cache: a folder trimmed to a size limit.
package v1;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class b_2 {

    /** The cache folder. */
    public final File a;
    /** The size limit in bytes. */
    public long f;
    /** Deletes the least recently used files until the folder fits into f. */
    public final Runnable i = this::trim;
    /** Where the trim runs. */
    public final Handler j = new Handler(Looper.getMainLooper());

    public b_2(File folder) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("Not a folder: " + folder);
        }
        a = folder;
    }

    private void trim() {
        File[] files = a.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (File file : files) {
            if (total <= f) {
                break;
            }
            total -= file.length();
            file.delete();
        }
    }
}
