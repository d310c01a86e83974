package storage

import android.content.Context
import android.content.SharedPreferences
import com.cyrerex.severe.MyApplication

/**
 * The app's own key-value settings, all in one SharedPreferences file. Writes use apply, so they
 * are seen by later reads at once and reach the disk in the background.
 */
object Prefs {
    const val FILE_NAME = "app_prefs"

    // Looked up on every call rather than cached, so a new Application (as in tests) gets its own
    // file; the platform keeps the instance per file anyway.
    private val prefs: SharedPreferences
        get() = MyApplication.app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * Storing null removes the key, so later reads give their default.
     */
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
