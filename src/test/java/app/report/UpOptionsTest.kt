/*
 * Checks UpOptions against its stored preferences and against a recording ReportDelegate.
 * Recording logs each call into calls, and can then either throw or return a chosen transform
 * result. This lets the tests check that each public call is forwarded in order, and that a
 * missing or failing delegate yields default values instead of exceptions.
 */
package app.report

import android.os.Looper
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporter.ReportDelegate
import response.ReportResponse

@RunWith(RobolectricTestRunner::class)
class UpOptionsTest {
    /**
     * Shared by every Recording made in a test, so a single list shows the calls from all loop
     * rounds in order.
     */
    private val calls = mutableListOf<String>()
    private val reply = JsonArray().apply { add("reported") }

    /**
     * With fail set, every call throws right after it is logged. transformed is what transform
     * returns, reply by default.
     */
    private inner class Recording(val fail: Boolean = false, val transformed: JsonArray? = reply) : ReportDelegate {
        private fun record(call: String) {
            calls += call
            if (fail) throw IllegalStateException(call)
        }
        override suspend fun upReport(key: String, value: String) = record("upReport $key=$value").let { ReportResponse(200, 1, "ok") }
        override fun fetchConversionData(onConversionDataSuccess: (Map<String, Any>) -> Unit) =
            record("fetchConversionData").let { onConversionDataSuccess(mapOf("source" to "organic")) }
        override fun sendEvent(key: String, hashMap: Map<String, Any>?) = record("sendEvent $key $hashMap")
        override fun transform(args: JsonArray) = record("transform $args").let { transformed }
        override suspend fun autoReport() = record("autoReport")
        override fun flush() = record("flush")
    }

    // UpOptions.instance outlives each test's application.
    @After
    fun resetInstance() {
        // Debug mode and the app id set on the shared instance would otherwise carry over into the
        // next test.
        UpOptions.instance.setDebug(false).withAppId(0)
    }

    /**
     * A fresh instance reads back whatever persistConfig wrote, so this returns the stored values
     * rather than in-memory ones.
     */
    private fun stored() = UpOptions().run { listOf(server, appId, appKey, language, channel) }

    @Test
    fun persistConfigStoresWhatAFreshInstanceReadsBack() {
        UpOptions().withServer("https://a.example").withAppId(101).withAppKey("key-a").withLanguage("de").withChannel("store").persistConfig()
        assertEquals(listOf("https://a.example", 101, "key-a", "de", "store"), stored())
        // Empty strings and 0 do not overwrite stored values, so the first configuration stays in
        // place.
        UpOptions().withServer("").withAppId(0).withAppKey("").withLanguage("").withChannel("").persistConfig()
        assertEquals(listOf("https://a.example", 101, "key-a", "de", "store"), stored())
        UpOptions().withServer("https://b.example").withAppId(202).withAppKey("key-b").withLanguage("fr").withChannel("web").persistConfig()
        assertEquals(listOf("https://b.example", 202, "key-b", "fr", "web"), stored())
        // setLanguage stores the value by itself, without a call to persistConfig.
        UpOptions().setLanguage("es")
        assertEquals("es", UpOptions().language)
    }

    @Test
    fun executeTimeAndAllowedKeysFollowTheirRules() {
        // Outside debug, values below 2 are raised to 2: 0 and 1 give 2, while 5 stays 5. In debug
        // every input comes back unchanged.
        assertEquals(listOf(2, 2, 5), listOf(0, 1, 5).map { UpOptions.executeTime(it) })
        UpOptions.instance.setDebug(true)
        assertEquals(listOf(0, 1, 5), listOf(0, 1, 5).map { UpOptions.executeTime(it) })

        val options = UpOptions().setAllowedKeys(listOf("open", "Share"))
        assertTrue(options.isAllowed("open") && options.isAllowed("Share"))
        // Matching is exact, so a different case, a prefix or a trailing space does not match.
        assertFalse(options.isAllowed("share") || options.isAllowed("ope") || options.isAllowed("open "))
        // A new list replaces the old one rather than adding to it.
        options.setAllowedKeys(listOf("close"))
        assertFalse(options.isAllowed("open"))
        assertTrue(options.isAllowed("close"))
    }

    @Test
    fun callsReachTheDelegate() {
        val options = UpOptions().setListener(Recording())
        val input = JsonArray().apply { add("event") }
        var conversion: Map<String, Any>? = null
        assertEquals(ReportResponse(200, 1, "ok"), runBlocking { options.upReport("launch", "1") })
        options.sendEvent("open", mapOf("from" to "widget"))
        options.fetchConversionData { conversion = it }
        assertSame(reply, options.transformData(input))
        options.startAutomaticReport()
        // The main looper is drained so that work startAutomaticReport queued there has run before
        // the call order is checked.
        shadowOf(Looper.getMainLooper()).idle()
        options.flush()
        assertEquals(
            listOf("upReport launch=1", "sendEvent open {from=widget}", "fetchConversionData", "transform [\"event\"]", "autoReport", "flush"),
            calls
        )
        assertEquals(mapOf("source" to "organic"), conversion)
        // A null transform result makes transformData return its own input object.
        assertSame(input, UpOptions().setListener(Recording(transformed = null)).transformData(input))
    }

    @Test
    fun withoutAWorkingDelegateNothingEscapes() {
        // The first round has no delegate and the second has a delegate that throws on every call.
        // Both must return defaults and let no exception out.
        for (options in listOf(UpOptions(), UpOptions().setListener(Recording(fail = true)))) {
            // The default response is code -1, count 0 and no message.
            assertEquals(ReportResponse(-1, 0, null), runBlocking { options.upReport("launch", "1") })
            options.sendEvent("open", null)
            options.fetchConversionData { throw AssertionError("no conversion data") }
            options.startAutomaticReport()
            shadowOf(Looper.getMainLooper()).idle()
            options.flush()
        }
        // Only the failing delegate logs anything. Its conversion callback never runs because the
        // recorded call throws first.
        assertEquals(listOf("upReport launch=1", "sendEvent open null", "fetchConversionData", "autoReport", "flush"), calls)
        val input = JsonArray()
        assertSame(input, UpOptions().transformData(input))
    }

    @Test
    fun appIdStringIsTheStoredIdOrZero() {
        // With the shared instance reset to 0 the string is "0", and after 101 is persisted it
        // follows the stored id.
        UpOptions.instance.withAppId(0)
        assertEquals("0", ConfigKey.getAppIdString())
        UpOptions().withAppId(101).persistConfig()
        assertEquals("101", ConfigKey.getAppIdString())
    }
}
