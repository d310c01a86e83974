// Stand-in for a vendor's activity hook: not the real module. Attaching does nothing.
package hm.hook;

import android.app.Activity;

public class ActivityHook {

    private ActivityHook() {
    }

    public static void attach(Activity activity) {
    }
}
