// Stand-in for the store review library's log formatter: prefixes a message with the process ids and a tag.
package C0;

import android.os.Process;

public final class a_2 {

    private a_2() {
    }

    public static String f(String tag, String message) {
        return "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag + " : " + message;
    }
}
