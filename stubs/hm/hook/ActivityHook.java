// Stand-in for a vendor's activity hook: not the real module. It only records the activity it
// was attached to and does nothing else.
package hm.hook;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHook {
    private static WeakReference<Activity> lastActivity;
    private static int attachCount;

    private ActivityHook() {
    }

    public static synchronized void attach(Activity activity) {
        lastActivity = new WeakReference<>(activity);
        attachCount++;
    }

    /** Test hook: the activity of the last attach call, or null (none yet, or collected). */
    public static synchronized Activity getAttachedActivity() {
        return lastActivity == null ? null : lastActivity.get();
    }

    /** Test hook: how many times attach was called in this process. */
    public static synchronized int getAttachCount() {
        return attachCount;
    }
}
