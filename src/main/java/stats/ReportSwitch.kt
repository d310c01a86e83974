package stats

import storage.Prefs

object ReportSwitch {
    const val KEY_REPORT_DISABLED = "key_report_disabled"

    /**
     * Whether event reporting is turned off. Not disabled until true is stored under the key.
     */
    fun isDisabled(): Boolean {
        return Prefs.getBoolean(KEY_REPORT_DISABLED, false)
    }
}
