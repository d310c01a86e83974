/*
 * Hosts a Google MapView inside a Flutter platform view and lays a stack of hourly tile overlays
 * over it, with one frame shown at the start. The constructor reads the centre point and frame
 * counts from the creation parameters, registers on the "PlatformRdView" channel and the host
 * lifecycle, and then requests the map. onMapReady builds the overlays, the location marker and
 * the first camera position. Each overlay's tile provider gets its URLs by calling back to Flutter
 * on the same channel, while Flutter drives frame switching, zoom and recentring through
 * onMethodCall. The disposed flag stops channel calls, lifecycle forwarding and tile requests once
 * dispose has released everything.
 */
package com.cyrerex.severe.platview.rd

import android.content.Context
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.lantalio.LifecycleProvider

import com.forecast.weather.severe.wind.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PlatformRdViewController(
    context: Context,
    messenger: BinaryMessenger,
    lifecycleProvider: LifecycleProvider,
    viewId: Int,
    creationParams: Any?
) : PlatformView, MethodChannel.MethodCallHandler, OnMapReadyCallback, DefaultLifecycleObserver {

    /**
     * Built from the "lat" and "lon" creation parameters, or 0.0 where one is missing. Used as the
     * marker position and the camera target for locate.
     */
    private val center: LatLng

    private val mapView: MapView

    private var map: GoogleMap? = null

    /**
     * Holds one entry per frame, with list index = hour offset + pastFrameCount. Null overlays are
     * kept so that later indices stay aligned with the frame numbers Flutter sends.
     */
    private var tileOverlays: ArrayList<TileOverlay?>? = null

    private var lifecycleProvider: LifecycleProvider

    private val channel: MethodChannel

    /**
     * Set once by dispose. After that, channel calls answer notImplemented, lifecycle events are
     * ignored and tile requests return null.
     */
    private var disposed = false

    private var mapLoaded = false

    /**
     * Guards initMapData, so a second onMapReady cannot stack a duplicate set of overlays and
     * markers.
     */
    private var tilesInitialized = false

    private val futureFrameCount: Int

    private val pastFrameCount: Int

    override fun getView(): View {
        return mapView
    }

    /**
     * Overlays are removed before the MapView is destroyed. The handler and observer are then
     * detached, so no further channel or lifecycle events reach this object.
     */
    override fun dispose() {
        if (disposed) {
            return
        }
        disposed = true
        if (null != tileOverlays) {
            for (tileOverlay in tileOverlays!!) {
                if (null != tileOverlay) {
                    tileOverlay.remove()
                }
            }
            tileOverlays = null
        }
        channel.setMethodCallHandler(null)
        mapView.onDestroy()
        lifecycleProvider.getLifecycle()?.removeObserver(this)
    }

    /**
     * Every branch answers the result, so the Dart caller's future always completes, with null on
     * success.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        if (disposed) {
            result.notImplemented()
            return
        }
        when (methodCall.method) {
            "switchF" -> {
                // The argument is a list index into tileOverlays, not an hour offset. With
                // hiFCount 2, frame 2 is the current hour.
                switchFrame(methodCall.arguments as Int)
                result.success(null)
            }

            "zoomIn" -> {
                zoomIn()
                result.success(null)
            }

            "zoomOut" -> {
                zoomOut()
                result.success(null)
            }

            "locate" -> {
                moveToCenter(true)
                result.success(null)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Each lifecycle event is forwarded to the MapView, which needs these calls to manage its own
     * resources.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (disposed) {
            return
        }
        mapView.onCreate(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (disposed) {
            return
        }
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (disposed) {
            return
        }
        mapView.onPause()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (disposed) {
            return
        }
        mapView.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (disposed) {
            return
        }
        mapView.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (disposed) {
            return
        }
        mapView.onDestroy()
    }

    /**
     * Only overlays whose state must change are touched, so exactly the overlay at index frame
     * ends up visible. A frame outside the list hides them all.
     */
    private fun switchFrame(frame: Int) {
        tileOverlays?.forEachIndexed { index, tileOverlay ->
            tileOverlay?.apply {
                if (isVisible && frame != index) {
                    isVisible = false
                } else if (!isVisible && frame == index) {
                    isVisible = true
                }
            }
        }
    }

    /**
     * Does nothing until the map is ready, and skips the animation when the camera is already at
     * the map's highest zoom.
     */
    private fun zoomIn() {
        val target = map ?: return
        val maxZoom = target.maxZoomLevel
        val cameraPos = target.cameraPosition
        if (cameraPos.zoom >= maxZoom) {
            return
        }
        target.animateCamera(
            CameraUpdateFactory.zoomIn()
        )
    }

    private fun zoomOut() {
        val target = map ?: return
        val minZoom = target.minZoomLevel
        val cameraPos = target.cameraPosition
        if (cameraPos.zoom <= minZoom) {
            return
        }
        target.animateCamera(
            CameraUpdateFactory.zoomOut()
        )
    }

    private fun moveToCenter(isAnim: Boolean) {
        val target = map ?: return
        // Uses a fixed zoom of 5 and keeps the current bearing and tilt at the builder defaults.
        val cameraPos = CameraPosition.Builder().target(center).zoom(5f).build()
        if (isAnim) {
            target.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos), null)
        } else {
            target.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPos
                )
            )
        }
    }

    private fun initMapData() {
        val target = map ?: return
        if (tilesInitialized) {
            return
        }
        tilesInitialized = true
        // Frame times are anchored half an hour in the past. For example, at 12:00 the anchor is
        // 11:30, so i = -1 requests 10:30 and i = 1 requests 12:30.
        val frameAnchor = System.currentTimeMillis() - 30 * 60 * 1000

        tileOverlays = ArrayList()
        // One overlay per hour, with list index = i + pastFrameCount. For example, hiFCount 2 and
        // fuFCount 3 give i = -2..3, so there are 6 overlays and the one at list index 2 is the
        // current frame.
        for (i in -pastFrameCount..futureFrameCount) {
            val time = frameAnchor + i * 60 * 60 * 1000
            // Specify tile size
            val tileProvider = object : UrlTileProvider(256, 256) {
                // Asks the Flutter side for the tile URL and blocks until it replies
                override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {

                    if (disposed) {
                        return null
                    }
                    // The latch lets this provider thread wait for the asynchronous channel reply.
                    // Each of the three reply paths counts it down once.
                    val latch = CountDownLatch(1)
                    var tileUrl: String? = null
                    // Posts the channel call to the main thread, which is where Flutter method
                    // channel calls are made.
                    MainScope().launch {
                        val params = HashMap<String, Any>(3)
                        params["zoom"] = zoom
                        params["x"] = x
                        params["y"] = y
                        params["time"] = time
                        channel.invokeMethod("getTileUrl", params, object : MethodChannel.Result {
                            override fun success(result: Any?) {
                                tileUrl = result as String?
                                latch.countDown()
                            }

                            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                                tileUrl = null
                                latch.countDown()
                            }

                            override fun notImplemented() {
                                tileUrl = null
                                latch.countDown()
                            }
                        })
                    }
                    try {
                        // Waits with no timeout until the Flutter side answers. An interrupt
                        // yields no tile.
                        latch.await()
                    } catch (e: InterruptedException) {
                        return null
                    }
                    if (null == tileUrl) {
                        return null
                    }

                    try {
                        return URL(tileUrl)
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        return null
                    }
                }
            }
            val tileOverlay = target.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))
            // A transparency of 0.4 lets the base map show through each frame.
            tileOverlay?.transparency = 0.4f
            // Only the i = 0 frame starts visible, at list index pastFrameCount.
            tileOverlay?.isVisible = i == 0
            tileOverlays?.add(tileOverlay)
        }
        // The marker and the first camera move come after the overlays, and only on the first
        // successful initialisation.
        addCurrentLocationMarker()
        moveToCenter(false)
    }

    private fun addCurrentLocationMarker() {
        val target = map ?: return
        target.addMarker(
            MarkerOptions()
                .position(center)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location))
        )?.apply {
            // Centres the icon on the location instead of using the default bottom-centre anchor.
            setAnchor(0.5f, 0.5f)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Set the maximum zoom level
        googleMap.setMaxZoomPreference(6.9f)
        googleMap.uiSettings.apply { isMapToolbarEnabled = false }
        // mapLoaded only records that the map finished its first render. Nothing in the shown code
        // waits on it.
        googleMap.setOnMapLoadedCallback {
            mapLoaded = true
        }
        // map must be assigned before initMapData, which returns early while it is null.
        map = googleMap
        initMapData()
    }

    init {
        this.lifecycleProvider = lifecycleProvider
        // Values are parsed through toString, so a number or a numeric string is accepted. A
        // missing key gives 0 or 0.0, and a non-numeric value throws NumberFormatException.
        val params = creationParams as Map<String, Any>?
        this.center = LatLng(
            params?.get("lat")?.toString()?.toDouble() ?: 0.0,
            params?.get("lon")?.toString()?.toDouble() ?: 0.0
        )
        // With neither count given, the range is just 0..0, so a single current-hour overlay is
        // built.
        pastFrameCount = params?.get("hiFCount")?.toString()?.toInt() ?: 0
        futureFrameCount = params?.get("fuFCount")?.toString()?.toInt() ?: 0
        mapView = MapView(context, null as GoogleMapOptions?)
        // center and the frame counts are set before this request, because onMapReady and
        // initMapData read them.
        mapView.getMapAsync(this)
        channel = MethodChannel(messenger, "PlatformRdView")
        channel.setMethodCallHandler(this)
        lifecycleProvider.getLifecycle()?.addObserver(this)
    }
}
