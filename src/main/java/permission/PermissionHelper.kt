/*
 * Requests runtime permissions from an activity and checks whether a single permission is already
 * granted.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

object PermissionHelper {

    /**
     * The answer arrives in the activity's onRequestPermissionsResult under requestCode.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        activity.requestPermissions(permissions, requestCode)
    }

    fun checkPermission(context: Context, permission: String): Boolean {
        // Any result other than granted, including denied, gives false.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }
}
