/*
 * Checks TPResultUtils against the loaded eCPM values that TPResult stores per ad unit id, which
 * are cleared after each test. It covers reading a value back, ranking unit ids by that value, and
 * deciding a win against a price.
 */
package com.tradplus.flutter

import com.tradplus.ads.mgr.TPResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TPResultUtilsTest {
    @After
    fun forgetLoadedAds() = TPResult.clearLoadedAdEcpm()

    @Test
    fun loadEcpmIsFoundWithinAThousandth() {
        // Values from under a thousandth up to five digits must come back within 0.001, and a unit
        // never loaded gives exactly 0.
        for (ecpm in listOf(0.0004, 412.345, 1000.0, 2750.5, 12345.678)) {
            TPResult.setLoadedAdEcpm("unit-a", ecpm)
            assertEquals(ecpm, TPResultUtils.getAdInfoLoadEcpm("unit-a"), 0.001)
        }
        assertEquals(0.0, TPResultUtils.getAdInfoLoadEcpm("unit-none"), 0.0)
    }

    @Test
    fun rankingAndWinAnswerFromLoadedEcpm() {
        TPResult.setLoadedAdEcpm("unit-a", 412.345)
        TPResult.setLoadedAdEcpm("unit-b", 2750.5)
        // Units are ranked by loaded eCPM, highest first, and the unit with no eCPM comes last.
        assertEquals(
            listOf("unit-b", "unit-a", "unit-none"),
            TPResultUtils.compareWithAdUnitIdArray(listOf("unit-a", "unit-none", "unit-b"))
        )
        // A price below the unit's loaded eCPM wins. An equal price, or a unit with no eCPM at
        // price 0, does not.
        assertTrue(TPResultUtils.isTPWin(412.0, "unit-a"))
        assertFalse(TPResultUtils.isTPWin(412.345, "unit-a") || TPResultUtils.isTPWin(0.0, "unit-none"))
    }
}
