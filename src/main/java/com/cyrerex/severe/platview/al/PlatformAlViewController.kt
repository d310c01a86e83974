/*
 * Shows a Google map inside a Flutter platform view, with a marker for the current location and a
 * movable target marker. Construction reads both coordinates, starts the asynchronous map load and
 * subscribes to the host lifecycle, whose events are forwarded to the MapView until dispose. Once
 * onMapReady stores the map, the markers are placed and the camera jumps to the target. Flutter
 * then sends locate, select and zoom commands over the "PlatformAlView" channel, and each time the
 * camera settles, the centre is sent back as "move".
 */
package com.cyrerex.severe.platview.al

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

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
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.flutter.plugin.platform.PlatformView

class PlatformAlViewController(
    context: Context,
    messenger: BinaryMessenger,
    val lifecycleProvider: LifecycleProvider,
    viewId: Int,
    args: Any?
) : PlatformView, MethodChannel.MethodCallHandler, OnMapReadyCallback,
    DefaultLifecycleObserver {
    private val mapView: MapView
    /**
     * This is null until onMapReady runs. Every map operation returns early while it is null, so
     * channel calls that arrive before then just answer success.
     */
    private var googleMap: GoogleMap? = null
    private var targetMarker: Marker? = null
    private var markersAdded = false
    private var mapLoaded = false
    private val channel: MethodChannel
    /**
     * dispose sets this flag. Every lifecycle callback and channel call checks it, so the MapView
     * gets no further calls after dispose has destroyed it.
     */
    private var disposed = false

    private val currentLocation: LatLng
    private val targetPosition: LatLng

    init {
        val params = args as Map<String, Any?>?
        val lat = params?.get("lat")?.toString()?.toDouble() ?: 0.0
        val lon = params?.get("lon")?.toString()?.toDouble() ?: 0.0
        currentLocation = LatLng(lat, lon)

        val targetLat = params?.get("alat")?.toString()?.toDouble() ?: 0.0
        val targetLon = params?.get("alon")?.toString()?.toDouble() ?: 0.0
        targetPosition = LatLng(targetLat, targetLon)

        // Null options give the MapView its default settings. The map itself arrives later through
        // onMapReady.
        mapView = MapView(context, null as? GoogleMapOptions)
        mapView.getMapAsync(this)
        channel = MethodChannel(messenger, "PlatformAlView")
        channel.setMethodCallHandler(this)
        // The lifecycle replays the events a new observer missed, up to its current state. A view
        // created while the host is already resumed therefore still gets onCreate, onStart and
        // onResume.
        lifecycleProvider.getLifecycle()?.addObserver(this)
    }

    override fun getView(): View {
        return mapView
    }

    override fun dispose() {
        // A repeated dispose returns here, so this path calls the MapView's onDestroy only once.
        if (this.disposed) {
            return
        }
        this.disposed = true
        channel.setMethodCallHandler(null)
        mapView.onDestroy()
        lifecycleProvider.getLifecycle()?.removeObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (this.disposed) {
            return
        }
        mapView.onCreate(null)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (this.disposed) {
            return
        }
        mapView.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (this.disposed) {
            return
        }
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (this.disposed) {
            return
        }
        mapView.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (this.disposed) {
            return
        }
        mapView.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (this.disposed) {
            return
        }
        mapView.onDestroy()
    }

    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        map.uiSettings.isMapToolbarEnabled = false
        map.setOnMapLoadedCallback {
            mapLoaded = true
        }
        this.googleMap = map
        initializeMap()
    }

    fun initializeMap() {
        if (googleMap == null) {
            return
        }
        if (markersAdded) {
            return
        }
        markersAdded = true
        addCurrentLocationMarker()
        addTargetMarker()
        // The first positioning jumps without animation. Only the locate command animates.
        moveCameraToTarget(false)
    }

    fun addCurrentLocationMarker() {
        val map = googleMap ?: return
        val markerOptions = MarkerOptions()
            .position(currentLocation)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location))
        val marker = map.addMarker(markerOptions)
        // An anchor of (0.5, 0.5) centres the icon on the coordinate instead of using the default
        // bottom-centre point.
        marker?.setAnchor(0.5f, 0.5f)
    }

    fun addTargetMarker() {
        val map = googleMap ?: return
        val markerOptions = MarkerOptions()
            .position(targetPosition)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_position))
        val marker = map.addMarker(markerOptions)
        marker?.setAnchor(0.5f, 0.5f)
        targetMarker = marker

        // Keep the target marker at the camera centre and report it to Flutter.
        map.setOnCameraIdleListener {
            val center = map.cameraPosition.target
            // This also overrides a position set by select. For example, after select puts the
            // marker at (10, 20), the marker jumps back to the centre the next time the camera
            // settles.
            targetMarker?.position = center

            val latLon = HashMap<String, Any>(2)
            latLon["lat"] = center.latitude
            latLon["lon"] = center.longitude
            channel.invokeMethod("move", latLon)
        }
    }

    fun moveCameraToTarget(animate: Boolean) {
        val map = googleMap ?: return
        val cameraPosition = CameraPosition.Builder()
            .target(targetPosition)
            .zoom(13f)
            .build()
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null)
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    fun updateTargetMarker(lat: Double, lng: Double) {
        val position = LatLng(lat, lng)
        // Only the marker moves here, and the camera stays where it is.
        targetMarker?.position = position
    }

    fun zoomIn() {
        val map = googleMap ?: return
        val maxZoom = map.maxZoomLevel
        // At the limit no animation starts. Below it, the camera animates one level in, for
        // example from 13 to 14.
        if (map.cameraPosition.zoom >= maxZoom) {
            return
        }
        map.animateCamera(CameraUpdateFactory.zoomIn())
    }

    fun zoomOut() {
        val map = googleMap ?: return
        val minZoom = map.minZoomLevel
        // This mirrors zoomIn against the minimum level, so for example 13 animates to 12.
        if (map.cameraPosition.zoom <= minZoom) {
            return
        }
        map.animateCamera(CameraUpdateFactory.zoomOut())
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // After dispose, every method answers notImplemented, including the known ones.
        if (this.disposed) {
            result.notImplemented()
            return
        }
        when (call.method) {
            "locate" -> {
                moveCameraToTarget(true)
                result.success(null)
            }

            "select" -> {
                val params = call.arguments as Map<String, Any>
                // lat and lon must arrive as Double. An integer or a missing value throws here,
                // and the result is never answered.
                val lat = params["lat"] as Double
                val lon = params["lon"] as Double
                updateTargetMarker(lat, lon)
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

            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * These four overrides only defer to the PlatformView defaults.
     */
    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
    }

    override fun onFlutterViewDetached() {
        super.onFlutterViewDetached()
    }

    override fun onInputConnectionLocked() {
        super.onInputConnectionLocked()
    }

    override fun onInputConnectionUnlocked() {
        super.onInputConnectionUnlocked()
    }
}
