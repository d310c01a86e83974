package utils

import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.core.work.WTService

object PushHelper {

    /**
     * A push keeps the weather service going.
     */
    fun onMessage() {
        WTService.startIfNeeded(MyApplication.app)
    }
}
