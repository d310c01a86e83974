/*
 * Drives the al platform view through a Flutter engine under Robolectric and plays both sides of
 * its "PlatformAlView" method channel: moves records the messages the view sends, and call makes
 * Dart's calls. Each test must call open first, because open registers the handler, resumes the
 * activity and creates the view. The tests check the two markers and the starting camera, the move
 * reports as the camera changes, the select, locate and zoom methods with their bounds, and how
 * the map follows the activity's lifecycle until it is disposed.
 */
package com.cyrerex.severe.platview.al

import android.os.Looper
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.WTFlutterEngine
import com.forecast.weather.severe.wind.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformAlViewControllerTest {
    private val engine = WTFlutterEngine.getFlutterEngine()
    /**
     * Every message the view sends to Dart, as method name and arguments, in arrival order. Tests
     * compare its size before and after a call to see whether a report went out.
     */
    private val moves = mutableListOf<Pair<String, Any?>>()
    /**
     * Built here but not started; open takes it through create, start and resume before the view
     * is made.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java)
    private val target = LatLng(48.9, 2.4)
    /**
     * The view's root is a MapView, and this reaches its map for marker and camera checks.
     */
    private val PlatformView.map get() = (view as MapView).map

    /** Dart shows the view on the resumed MainActivity. */
    private fun open(): PlatformView {
        // Set before the view exists so that the move report sent while the view opens is caught.
        // Every message is answered with success.
        engine.dartExecutor.setDartHandler("PlatformAlView") { call, result ->
            moves += call.method to call.arguments
            result.success(null)
        }
        activity.setup()
        // lat and lon give the user's own place, and alat and alon give the picked place the
        // camera starts on. 7 is the view id.
        val view = engine.platformViewRegistry.createView(activity.get(), "platform_al_view", 7,
            mapOf("lat" to 48.85, "lon" to 2.35, "alat" to target.latitude, "alon" to target.longitude))
        // Runs tasks posted to the main looper, such as a map-loaded callback, so the view is
        // fully set up when it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /** Plays Dart: calls the view's channel and gives how it was answered, null when not at all. */
    private fun call(method: String, args: Any? = null): String? {
        // Filled from inside the result callbacks. An error answer is reported by its error code.
        var answer: String? = null
        engine.dartExecutor.invokeFromDart("PlatformAlView", method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = "success" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        return answer
    }

    /** The user moves the map. */
    private fun GoogleMap.pan(to: LatLng, zoom: Float) =
        moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(to, zoom)))

    @Test
    fun alViewShowsBothPlacesAndReportsTheCentreAsTheUserMoves() {
        val map = open().map
        // Markers come back in the order they were added: the user's place first, then the picked
        // place.
        val (here, picked) = map.markers
        assertEquals(LatLng(48.85, 2.35), here.position)
        assertEquals(R.drawable.ic_current_location, here.icon.resourceId)
        assertEquals(target, picked.position)
        assertEquals(R.drawable.ic_position, picked.icon.resourceId)
        // The camera opens on the picked place at zoom 13, and that first position is reported
        // once as a move.
        assertEquals(CameraPosition(target, 13f), map.cameraPosition)
        assertEquals(listOf("move" to mapOf("lat" to 48.9, "lon" to 2.4)), moves)

        // Panning moves the picked marker to the new centre and reports that centre as a move.
        map.pan(LatLng(47.0, 1.0), 10f)
        assertEquals(LatLng(47.0, 1.0), picked.position)
        assertEquals("move" to mapOf("lat" to 47.0, "lon" to 1.0), moves.last())
    }

    @Test
    fun dartSelectsLocatesAndZoomsWithinTheBounds() {
        val map = open().map
        val picked = map.markers[1]
        assertEquals("success", call("select", mapOf("lat" to 50.0, "lon" to 3.0)))
        assertEquals(LatLng(50.0, 3.0), picked.position)
        // Integer coordinates are refused with error code "error" and leave the marker where the
        // last valid select put it.
        assertEquals("error", call("select", mapOf("lat" to 51, "lon" to 4)))
        assertEquals(LatLng(50.0, 3.0), picked.position)
        map.pan(LatLng(47.0, 1.0), 10f)
        // locate brings back the picked place from the params at zoom 13, undoing both the pan and
        // the select.
        assertEquals("success", call("locate"))
        assertEquals(CameraPosition(target, 13f), map.cameraPosition)
        assertEquals(target, picked.position)
        // Each zoom step is one level: 13 goes to 14, then two steps out give 12.
        call("zoomIn")
        assertEquals(14f, map.cameraPosition.zoom)
        call("zoomOut")
        call("zoomOut")
        assertEquals(12f, map.cameraPosition.zoom)
        // At the map's maximum zoom (21) and minimum zoom (2), a further step still answers
        // success, keeps the zoom and sends no move report.
        for ((bound, method) in listOf(map.maxZoomLevel to "zoomIn", map.minZoomLevel to "zoomOut")) {
            map.pan(target, bound)
            val sent = moves.size
            assertEquals("success", call(method))
            assertEquals(bound, map.cameraPosition.zoom)
            assertEquals(sent, moves.size)
        }
        // Methods the view doesn't handle answer notImplemented.
        assertEquals("notImplemented", call("rotate"))
    }

    @Test
    fun viewFollowsTheActivityUntilDisposedThenAnswersNothing() {
        val view = open()
        val mapView = view.view as MapView
        // While the view is live, pausing and resuming the activity is passed on to the MapView.
        activity.pause()
        assertFalse(mapView.isResumed)
        activity.resume()
        assertTrue(mapView.isResumed)

        view.dispose()
        assertTrue(mapView.isDestroyed)
        // After dispose, the MapView is destroyed and no longer follows the activity, and each
        // channel method answers notImplemented.
        activity.pause().resume()
        assertFalse(mapView.isResumed)
        for (method in listOf("locate", "select", "zoomIn", "zoomOut")) {
            assertEquals("notImplemented", call(method, mapOf("lat" to 1.0, "lon" to 1.0)))
        }
    }
}
