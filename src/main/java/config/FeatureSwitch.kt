package config

import storage.Prefs

object FeatureSwitch {
    const val KEY_SERVICE_ENABLED = "key_service_enabled"

    /**
     * Whether the app may start its background service. On until false is stored under the key.
     */
    fun isServiceEnabled(): Boolean {
        return Prefs.getBoolean(KEY_SERVICE_ENABLED, true)
    }
}
