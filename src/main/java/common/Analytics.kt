package common

import android.os.Bundle
import com.cyrerex.severe.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event logging to Firebase Analytics through the application context.
 */
object Analytics {

    fun logEvent(name: String) {
        FirebaseAnalytics.getInstance(MyApplication.app).logEvent(name, Bundle())
    }

    /**
     * Every entry of params becomes a string parameter of the event.
     */
    fun logEventParams(name: String, params: Map<String, String>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        FirebaseAnalytics.getInstance(MyApplication.app).logEvent(name, bundle)
    }
}
