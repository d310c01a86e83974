/*
 * Checks how the app turns an IAB TCF consent string, stored under the IABTCF_TCString key of the
 * default preferences, into Firebase Analytics consent and CMP_upload events. Each test encodes a
 * string with one purpose and one vendor, commits it, and then polls the recorded events while
 * draining the main looper. Setting up MainActivity starts the reading, and strings committed
 * later are expected to be picked up without another setup.
 */
package com.cyrerex.severe.core.ad

import android.os.Looper
import android.preference.PreferenceManager
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.iabtcf.encoder.TCStringEncoder
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GdprTest {
    private val analytics get() = FirebaseAnalytics.getInstance(MyApplication.app)

    /**
     * Recorded events are cleared before each test so that counts start at zero.
     */
    @Before
    fun forgetRecorded() = analytics.clearRecorded()

    /**
     * Builds a version 2 string with one consented purpose, one consented vendor and one
     * legitimate-interest vendor, which defaults to 1, so a test can move vendor 755 from consent
     * to legitimate interest only.
     */
    private fun tcString(purpose: Int, vendor: Int, legitimateInterestVendor: Int = 1): String {
        val now = Instant.now()
        return TCStringEncoder.newBuilder().version(2).created(now).lastUpdated(now).consentLanguage("EN")
            .addPurposesConsent(purpose).addVendorConsent(vendor)
            .addVendorLegitimateInterest(legitimateInterestVendor).encode()
    }

    /**
     * commit writes synchronously, so the new string is in place before polling starts.
     */
    private fun store(tcString: String) = PreferenceManager.getDefaultSharedPreferences(MyApplication.app)
        .edit().putString("IABTCF_TCString", tcString).commit()

    /** The allow values of CMP_upload, once [count] are logged (bounded), after at least 100 ms. */
    private fun allows(count: Int): List<String?> {
        var logged = listOf<String?>()
        for (round in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            logged = analytics.loggedEvents.filter { it.name == "CMP_upload" }.map { it.params?.getString("allow") }
            // The round >= 10 guard keeps polling for at least 10 rounds even when the count is
            // already met, so allows(0) or allows(3) would still catch an unexpected extra event.
            if (round >= 10 && logged.size >= count) break
            Thread.sleep(10)
        }
        return logged
    }

    private fun consentOfAll(status: ConsentStatus) = ConsentType.values().associateWith { status }

    @Test
    fun storedConsentStringReachesFirebase() {
        store(tcString(purpose = 1, vendor = 755))
        assertTrue(Gdpr.hasConsentString())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("yes"), allows(1))
        assertEquals(consentOfAll(ConsentStatus.GRANTED), analytics.consent)
    }

    @Test
    fun consentNeedsPurposeOneAndVendor755AndEveryChangeIsRead() {
        assertFalse(Gdpr.hasConsentString())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf<String>(), allows(0))
        store(tcString(purpose = 2, vendor = 755))
        assertEquals(listOf("no"), allows(1))
        assertEquals(consentOfAll(ConsentStatus.DENIED), analytics.consent)
        // Purpose 1 with vendor 755 present only as legitimate interest must still log "no".
        store(tcString(purpose = 1, vendor = 754, legitimateInterestVendor = 755))
        assertEquals(listOf("no", "no"), allows(2))
        store(tcString(purpose = 1, vendor = 755))
        assertEquals(listOf("no", "no", "yes"), allows(3))
        assertEquals(consentOfAll(ConsentStatus.GRANTED), analytics.consent)
        // A malformed string and then an empty one must add no event and must leave the last
        // granted consent in place.
        store("not a consent string")
        assertEquals(3, allows(3).size)
        store("")
        assertEquals(3, allows(3).size)
        assertFalse(Gdpr.hasConsentString())
        assertEquals(consentOfAll(ConsentStatus.GRANTED), analytics.consent)
    }
}
