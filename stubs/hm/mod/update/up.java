// Stand-in for a vendor's in-app update module: not the real module. Each check only records that
// it ran; the answer is always that no update is available.
package hm.mod.update;

import android.app.Activity;

public class up {
    private static int checkCount;

    private up() {
    }

    /** Runs the update check for the activity: records it, finds no update, shows nothing. */
    public static synchronized void process(Activity activity) {
        checkCount++;
    }

    /** Test hook: how many update checks ran in this process. */
    public static synchronized int getCheckCount() {
        return checkCount;
    }

    /** Test hook: true once a check has run. */
    public static synchronized boolean hasCheckRun() {
        return checkCount > 0;
    }

    /** Test hook: the checks' answer; always false, no update is available. */
    public static boolean isUpdateAvailable() {
        return false;
    }
}
