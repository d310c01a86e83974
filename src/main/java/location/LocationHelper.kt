package location

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.cyrerex.severe.MyApplication

object LocationHelper {

    /**
     * The device location switch. Before API 28 it counts as on when the GPS or the network
     * provider is enabled.
     */
    fun isLocationEnabled(): Boolean {
        val manager =
            MyApplication.app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isLocationEnabled
        } else {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
