/* Stand-in for the Google Maps model classes: plain values that the map stand-in keeps. */
package com.google.android.gms.maps.model

import android.graphics.Color

/**
 * Keeps values as given, while the real LatLng clamps latitude to [-90, 90] and wraps longitude
 * into [-180, 180).
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng)

data class CameraPosition(val target: LatLng, val zoom: Float)

/** An image from a drawable resource. */
data class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class Marker(val position: LatLng?, val title: String?, val icon: BitmapDescriptor?)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class PolylineOptions {
    var width = 10f
        private set
    var color = Color.BLACK
        private set
    var isGeodesic = false
        private set
    var isClickable = false
        private set

    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
    fun geodesic(geodesic: Boolean) = apply { isGeodesic = geodesic }
    fun clickable(clickable: Boolean) = apply { isClickable = clickable }
}

class Polyline(options: PolylineOptions) {
    val width = options.width
    val color = options.color
    val isGeodesic = options.isGeodesic
    val isClickable = options.isClickable
    var points: List<LatLng> = emptyList()
}
