/*
 * Drives the radar platform views through a Flutter engine under Robolectric, with a Dart side on
 * the "PlatformRdView" channel that records each tile request and answers through the replaceable
 * answer lambda. open registers that handler and creates a view on one shared resumed activity.
 * tileUrl asks an overlay's tile provider from a worker thread while pumping the main looper,
 * since the provider's answer comes from Dart. The tests check the frame overlays and their times,
 * switching frames, failed tile answers, disposal, zoom limits, and that the st view type uses the
 * same controller with string params.
 */
package com.cyrerex.severe.platview.rd

import android.os.Looper
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.WTFlutterEngine
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.UrlTileProvider
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlatformRdViewControllerTest {
    private val engine = WTFlutterEngine.getFlutterEngine()
    /**
     * The arguments of every tile request sent to Dart, in order. Each one holds zoom, x, y and
     * time.
     */
    private val asked = mutableListOf<Map<*, *>>()
    private var answer: (Map<*, *>, MethodChannel.Result) -> Unit = { args, result ->
        result.success("https://tiles.test/${args["zoom"]}/${args["x"]}/${args["y"]}.png")
    }
    /**
     * Lazy, so all views opened in one test share a single activity that is created, started and
     * resumed once.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val PlatformView.map get() = (view as MapView).map
    /**
     * The visibility of each tile overlay, in the order added. Exactly one true means exactly one
     * frame is shown.
     */
    private val PlatformView.visible get() = map.tileOverlays.map { it.isVisible }

    /** Dart shows a view of this type on the resumed MainActivity. */
    private fun open(type: String, params: Map<String, Any>): PlatformView {
        engine.dartExecutor.setDartHandler("PlatformRdView") { call, result ->
            asked += call.arguments as Map<*, *>
            answer(call.arguments as Map<*, *>, result)
        }
        val view = engine.platformViewRegistry.createView(activity, type, 3, params)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /** Plays Dart: calls the view's channel and gives how it was answered, null when not at all. */
    private fun call(method: String, args: Any? = null): String? {
        var answer: String? = null
        engine.dartExecutor.invokeFromDart("PlatformRdView", method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = "success" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        return answer
    }

    /** The map asks for a tile on its own thread while the main looper runs. */
    private fun tileUrl(overlay: TileOverlay): String? {
        // getTileUrl takes x, y and zoom, so this asks for tile x 3, y 5 at zoom 4. It runs off
        // the main thread because the provider waits for Dart's answer, which arrives through the
        // main looper.
        val task = FutureTask { (overlay.tileProvider as UrlTileProvider).getTileUrl(3, 5, 4)?.toString() }
        Thread(task).start()
        val deadline = System.currentTimeMillis() + 5000
        // Pumps the main looper for up to five seconds until the worker finishes. If it never
        // does, the final get fails with a timeout instead of hanging.
        while (!task.isDone && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        return task.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun rdViewShowsOneRadarFrameAtATimeWithTilesFromDart() {
        val before = System.currentTimeMillis()
        // Two past frames, one current and three future give six overlays. The current frame sits
        // at index 2 and is the only one visible.
        val view = open("platform_rd_view", mapOf("lat" to 35.0, "lon" to 139.0, "hiFCount" to 2, "fuFCount" to 3))
        val map = view.map
        assertEquals(listOf(false, false, true, false, false, false), view.visible)
        // Max zoom is lowered to 6.9, while the camera opens on the place at zoom 5 with one
        // marker there.
        assertEquals(6.9f, map.maxZoomLevel)
        assertEquals(CameraPosition(LatLng(35.0, 139.0), 5f), map.cameraPosition)
        assertEquals(LatLng(35.0, 139.0), map.markers.single().position)

        // Asking index 2, then 3, then 0 puts the current, next-future and earliest-past frames
        // into asked in that order.
        assertEquals("https://tiles.test/4/3/5.png", tileUrl(map.tileOverlays[2]))
        tileUrl(map.tileOverlays[3])
        tileUrl(map.tileOverlays[0])
        val (now, next, earliest) = asked.map { it["time"] as Long }
        assertEquals(listOf(4, 3, 5), listOf(asked[0]["zoom"], asked[0]["x"], asked[0]["y"]))
        // The current frame's time is half an hour before opening. With opening at T, it must lie
        // between T minus 30 minutes and that value plus the time the test has taken.
        assertTrue(now - (before - 30 * 60_000) in 0..System.currentTimeMillis() - before)
        // Frames are an hour apart: index 3 is one hour after index 2, and index 0 is two hours
        // before it.
        assertEquals(listOf(3_600_000L, -7_200_000L), listOf(next - now, earliest - now))

        // switchF takes an overlay index and shows only that overlay. A String index is refused
        // with "error" and changes nothing.
        assertEquals("success", call("switchF", 4))
        assertEquals(listOf(false, false, false, false, true, false), view.visible)
        assertEquals("error", call("switchF", "2"))
        assertEquals(listOf(false, false, false, false, true, false), view.visible)
    }

    @Test
    fun tileUrlIsNullWhenDartFailsAndNotAskedAfterDispose() {
        // One past, one current and one future frame, so overlay 0 is the past frame.
        val view = open("platform_rd_view", mapOf("lat" to 35.0, "lon" to 139.0, "hiFCount" to 1, "fuFCount" to 1))
        val overlay = view.map.tileOverlays[0]
        // An error reply, notImplemented, and a relative path that isn't an absolute URL each make
        // the tile URL null. Each still counts as a request.
        answer = { _, result -> result.error("offline", null, null) }
        assertNull(tileUrl(overlay))
        answer = { _, result -> result.notImplemented() }
        assertNull(tileUrl(overlay))
        answer = { _, result -> result.success("tiles/4/3/5.png") }
        assertNull(tileUrl(overlay))
        assertEquals(3, asked.size)

        // After dispose, the provider returns null without asking Dart, all overlays are removed,
        // the MapView is destroyed and switchF is no longer handled.
        view.dispose()
        assertNull(tileUrl(overlay))
        assertEquals(3, asked.size)
        assertEquals(emptyList<TileOverlay>(), view.map.tileOverlays)
        assertTrue((view.view as MapView).isDestroyed)
        assertEquals("notImplemented", call("switchF", 0))
    }

    @Test
    fun dartLocatesAndZoomsUpToTheRadarMaximum() {
        // No frame counts are given; this test uses only the place.
        val map = open("platform_rd_view", mapOf("lat" to 35.0, "lon" to 139.0)).map
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(0.0, 0.0), 3f)))
        assertEquals("success", call("locate"))
        assertEquals(CameraPosition(LatLng(35.0, 139.0), 5f), map.cameraPosition)
        // Zoom steps are one level each and stop at the 6.9 maximum: 5, 6, 6.9, 6.9. One step out
        // then gives 5.9.
        assertEquals("success", call("zoomIn"))
        call("zoomIn")
        call("zoomIn")
        assertEquals(6.9f, map.cameraPosition.zoom)
        assertEquals("success", call("zoomOut"))
        assertEquals(5.9f, map.cameraPosition.zoom)
        assertEquals("notImplemented", call("rotate"))
    }

    @Test
    fun stViewShowsRadarTilesOfItsOwnPlace() {
        val radar = open("platform_rd_view", mapOf("lat" to 35.0, "lon" to 139.0, "hiFCount" to 2, "fuFCount" to 3))
        // The st view type takes its params as strings and has no past count, so one future frame
        // gives two overlays with the current one first.
        val st = open("platform_st_view", mapOf("lat" to "51.5", "lon" to "-0.12", "fuFCount" to "1"))
        assertTrue(st is PlatformRdViewController)
        assertEquals(listOf(true, false), st.visible)
        assertEquals(CameraPosition(LatLng(51.5, -0.12), 5f), st.map.cameraPosition)
        // The radar view opened earlier keeps its six overlays and its camera, so the two views
        // don't share map state.
        assertEquals(6, radar.map.tileOverlays.size)
        assertEquals(CameraPosition(LatLng(35.0, 139.0), 5f), radar.map.cameraPosition)
    }
}
