/*
 * Robolectric tests for the map screen against a GoogleMap that records its markers, polylines,
 * camera and settings instead of drawing. start launches MapActivity through the package's launch
 * intent, fetches the map from the fragment and idles the main looper. This lets the posted map
 * callback and the activity's setup finish before any assertion. The tests cover the drawn places
 * and route, the permission request and each kind of answer, and the rationale path.
 */
package com.selmelix.turismo.ui.view

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.selmelix.turismo.R
import com.selmelix.turismo.data.PlacesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the activity as the launcher does and waits for its map. */
    private fun start(): Pair<MapActivity, GoogleMap> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Confirms that the launch intent resolves to MapActivity.
        assertEquals(MapActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.general_map) as SupportMapFragment)
            .getMapAsync { map = it }
        // getMapAsync posts its callback, so map stays null until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to map!!
    }

    @Test
    fun showsThePlacesAndTheirRoute() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val (activity, map) = start()

        val actionBar = activity.supportActionBar!!
        // Setting the title through the action bar must show on the toolbar, which proves the
        // toolbar serves as the action bar.
        actionBar.title = "Turismo"
        assertEquals("Turismo", activity.findViewById<Toolbar>(R.id.topAppBar)!!.title)
        assertTrue(actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        // Sorted by index, so markers and route points must follow walking order.
        val places = PlacesRepository.getPlaces().sortedBy { it.index }
        val points = places.map { LatLng(it.latitude, it.longitude) }
        assertEquals(points, map.markers.map { it.position })
        assertEquals(places.map { it.shortTitle }, map.markers.map { it.title })
        // BitmapDescriptor is a data class here, so equality compares drawable resource ids.
        assertEquals(places.map { BitmapDescriptor(it.icon) }, map.markers.map { it.icon })

        val route = map.polylines.single()
        assertEquals(points, route.points)
        assertEquals(Color.CYAN, route.color)
        assertEquals(20f, route.width)
        assertTrue(route.isGeodesic && route.isClickable)

        val camera = map.cameraPosition
        // The centre lies among the places: latitude -46.43578 falls between -46.4331 and
        // -46.4379, and longitude -67.517806 between -67.5129 and -67.5218.
        assertEquals(LatLng(-46.435780, -67.517806), camera.target)
        assertEquals(16f, camera.zoom)
        val bounds = map.cameraTargetBounds!!
        assertTrue(camera.target.latitude in bounds.southwest.latitude..bounds.northeast.latitude)
        assertTrue(camera.target.longitude in bounds.southwest.longitude..bounds.northeast.longitude)
        points.forEach {
            assertTrue(it.latitude in bounds.southwest.latitude..bounds.northeast.latitude)
            assertTrue(it.longitude in bounds.southwest.longitude..bounds.northeast.longitude)
        }

        assertTrue(map.uiSettings.isZoomControlsEnabled)
        assertFalse(map.uiSettings.isMapToolbarEnabled)
        // Returning false leaves the map's default my-location behaviour to run.
        assertFalse(map.myLocationButtonClickListener!!.onMyLocationButtonClick())
        assertTrue(map.isMyLocationEnabled)
    }

    @Test
    fun asksForLocationAndHandlesTheAnswer() {
        // No permission is granted here, so starting the activity must ask for it.
        val (activity, map) = start()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        assertFalse(map.isMyLocationEnabled)

        // A denial under code 0 toasts. An empty result also counts as a rejection, which brings
        // the count to 2. Any other request code is ignored.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals("PERMISSION REJECTED", ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(0, arrayOf(), intArrayOf())
        assertEquals(2, ShadowToast.shownToastCount())
        activity.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(map.isMyLocationEnabled)

        // A grant under code 0 turns on my-location without another toast.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertTrue(map.isMyLocationEnabled)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun showsTheRationaleInsteadOfAsking() {
        // With a rationale due, requestLocationPermission runs the activity's block, which toasts
        // instead of asking, so no request is recorded.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        val (activity, map) = start()
        assertEquals("PERMISSION REJECTED MAP", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertFalse(map.isMyLocationEnabled)
    }
}
