/*
 * Stand-in for Google Maps, which draws its map inside the Google Play services app that no
 * machine here has. The map keeps what it is given, so that the screen's state can be read back,
 * and draws nothing.
 */
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** Hands its map to each callback of getMapAsync, on the main thread. */
class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

class UiSettings {
    var isZoomControlsEnabled = false
    var isMapToolbarEnabled = true
}

class GoogleMap internal constructor() {
    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var cameraTargetBounds: LatLngBounds? = null
        private set
    var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
        private set

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(options.position, options.title, options.icon).also { markers += it }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines += it }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
    }

    fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        cameraTargetBounds = bounds
    }
}
