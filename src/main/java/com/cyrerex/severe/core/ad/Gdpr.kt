/*
 * Turns the consent string stored in default shared preferences under the IABTCF_TCString key into
 * Firebase consent settings. hasConsentString only checks that a non-empty string is stored.
 * monitorConsentString applies the stored value once, then applies it again whenever that key
 * changes, until the activity is destroyed.
 */
package com.cyrerex.severe.core.ad

import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyrerex.severe.MyApplication
import com.iabtcf.decoder.TCString
import common.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Gdpr {
    fun hasConsentString(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.app).let {
            // A null preferences object and a missing key both end as no string or an empty one,
            // so both give false.
            val consentString = it?.getString("IABTCF_TCString", "")
            consentString != null && consentString.isNotEmpty()
        }
    }

    fun monitorConsentString(context: FragmentActivity) {
        // Below Android O nothing is read or sent to Firebase.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val key = "IABTCF_TCString"
        val readTcString = {
            context.lifecycleScope.launchWhenStarted {
                val tcfString = withContext(Dispatchers.IO) { preferences.getString(key, "") }

                try {
                    // An empty value means nothing is stored yet, so the current Firebase consent
                    // settings are left unchanged.
                    if (tcfString == "")
                        return@launchWhenStarted
                    // The string is decoded again for each check, and any decode error goes to the
                    // catch, which skips both the event and the Firebase update.
                    val allowUserData = TCString.decode(tcfString).purposesConsent.contains(1)
                    val allowAds = TCString.decode(tcfString).vendorConsent.contains(755)
                    val allowAnalytics = TCString.decode(tcfString).vendorLegitimateInterest.contains(755)

                    val ads: String
                    // Consent is granted only when both checks pass, and the same status is then
                    // used for all four consent types below.
                    val status: FirebaseAnalytics.ConsentStatus = if (allowUserData && allowAds) {
                        ads = "yes"
                        FirebaseAnalytics.ConsentStatus.GRANTED
                    } else {
                        ads = "no"
                        FirebaseAnalytics.ConsentStatus.DENIED
                    }
                    Analytics.logEventParams("CMP_upload", mapOf("allow" to ads))
                    FirebaseAnalytics.getInstance(context).setConsent( // Send consent to Firebase
                        mapOf(
                            FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
                            FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
                            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The listener only reacts to later changes, so the value already stored is applied here
        // first.
        readTcString()
        // The listener is kept in a local value so that the same instance can be unregistered on
        // destroy.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) readTcString()
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on destroy stops later key changes from starting reads for an activity
        // that is gone.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        })
    }
}
