/*
 * Robolectric tests for TrackerService, whose fused client here forwards to Android's
 * LocationManager. Fixes simulated on the shadow LocationManager must reach the service's callback
 * in order until updates are removed. With location off, the service must start a settings
 * resolution through the activity instead.
 */
package com.selmelix.turismo.ui.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.selmelix.turismo.ui.view.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackerServiceTest {
    private lateinit var activity: MapActivity
    private lateinit var locationManager: LocationManager
    private val fixes = mutableListOf<Location>()

    @Before
    fun setUp() {
        // Both permissions are granted before setup, so the activity and the tracker may request
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        locationManager = activity.getSystemService(LocationManager::class.java)!!
    }

    /**
     * Stamps each fix with the current elapsed realtime. Idling 2 s then lets the update, posted
     * through the main looper's handler, reach the callback.
     */
    private fun report(latitude: Double) {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = -67.5178
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun handsOnEachFixUntilRemoved() {
        val tracker = TrackerService(activity) { fixes += it }
        tracker.startLocationUpdates()
        report(-46.4351)
        report(-46.4362)
        assertEquals(listOf(-46.4351, -46.4362), fixes.map { it.latitude })
        // No settings resolution is started while location is on.
        assertNull(shadowOf(activity).lastIntentSenderRequest)

        tracker.removeLocationUpdates()
        report(-46.4370)
        // The fix sent after removal is not delivered, so the count stays at 2.
        assertEquals(2, fixes.size)
    }

    @Test
    fun asksToTurnLocationOn() {
        shadowOf(locationManager).setLocationEnabled(false)
        TrackerService(activity) { fixes += it }.startLocationUpdates()
        shadowOf(Looper.getMainLooper()).idle()
        // 12345 is the request code the test expects the service to pass when it starts the
        // settings resolution.
        assertEquals(12345, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }
}
