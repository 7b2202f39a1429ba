/*
 * Shows the places from PlacesRepository on a Google map, each as a marker and, in index order, as
 * a point of one cyan route line. onCreate only asks the map fragment for its map, and the rest
 * runs in onMapReady, because createMarker, createRoute and enableLocation all need map set.
 * coordinates is filled while markers are added and then read by createRoute. My-location display
 * is turned on at once if permission exists, otherwise after the permission result.
 */
package com.selmelix.turismo.ui.view

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selmelix.turismo.data.PlacesRepository
import com.selmelix.turismo.databinding.ActivityMapBinding
import com.selmelix.turismo.ui.utils.hasLocationPermission
import com.selmelix.turismo.ui.utils.requestLocationPermission
import com.selmelix.turismo.ui.utils.showToast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var map: GoogleMap
    /**
     * Holds one point per place, in the same sorted order as the markers, so createRoute joins
     * them in index order.
     */
    private val coordinates: MutableList<LatLng> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.topAppBar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the view id holds no SupportMapFragment, the cast gives null, getMapAsync is not
        // called and onMapReady never runs.
        val mapFragment = supportFragmentManager.findFragmentById(binding.generalMap.id) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Returning false lets the map's default behaviour for the button still happen.
        map.setOnMyLocationButtonClickListener { false } // Implementando listener

        // Agregar marcadores
        PlacesRepository.getPlaces().sortedBy {
            // Sorting by index sets the order in which the route joins the points.
            it.index
        }.forEach {
            createMarker(LatLng(it.latitude, it.longitude), it.shortTitle, it.icon)
            coordinates.add(LatLng(it.latitude, it.longitude))
        }

        // Habilitar localización
        enableLocation()

        // Crear ruta
        createRoute()

        // Mover cámara
        val centerSelmelix = LatLng(-46.435780, -67.517806)
        // Starts at zoom 16 on the center, and the bounds below keep the camera target inside that
        // box.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centerSelmelix, 16f))
        val selmelixBounds = LatLngBounds(
            LatLng(-46.48807979698225, -67.60397684948897),
            LatLng(-46.419024913971626, -67.48292127989282)
        )
        map.setLatLngBoundsForCameraTarget(selmelixBounds)

        // Ajustes del uiSettings
        val uiSettings = map.uiSettings
        uiSettings.isZoomControlsEnabled = true
        uiSettings.isMapToolbarEnabled = false
    }

    private fun createMarker(latLng: LatLng, title: String, icon: Int) {

        val iconImage = BitmapDescriptorFactory.fromResource(icon)
        map.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(iconImage)
        )
    }

    private fun createRoute() {
        val polyline = map.addPolyline(
            PolylineOptions()
                .width(20f)
                .color(Color.CYAN)
                .geodesic(true)
                .clickable(true)
        )
        polyline.points = coordinates
    }

    private fun enableLocation() {
        // Returns early when called before onMapReady has set map.
        if (!::map.isInitialized) return

        if (hasLocationPermission(this)) {
            map.isMyLocationEnabled = true
        } else {
            requestLocationPermission(this) {
                showToast(this, "PERMISSION REJECTED MAP")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled; results for any other code are ignored here.
        if (requestCode == 0) {
            // An empty result array, as when the request is cancelled, counts as a rejection.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                map.isMyLocationEnabled = true
            } else {
                showToast(this, "PERMISSION REJECTED")
            }
        }
    }
}
