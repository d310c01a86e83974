// Stand-in for a vendor's in-app update module: not the real module. The check finds no update
// and shows nothing.
package hm.mod.update;

import android.app.Activity;

public class up {

    private up() {
    }

    /** Runs the update check for the activity: finds no update, shows nothing. */
    public static void process(Activity activity) {
    }
}
