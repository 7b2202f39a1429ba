/*
 * Wraps the fused location provider for an Activity and passes the last location of each result
 * batch to the callback given at construction. startLocationUpdates asks for high-accuracy fixes
 * every two seconds and, at the same time, checks the device's location settings, offering the
 * system resolution dialog when they can be fixed. removeLocationUpdates unregisters the same
 * callback object, so it must be called on the instance that started the updates.
 */
package com.selmelix.turismo.ui.utils

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient

class TrackerService(
    private val context: Activity,
    private val callback: (Location) -> Unit
) {
    private var fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Batches without a location are skipped, so the callback never receives null.
            val location = locationResult.lastLocation ?: return
            callback(location)
        }
    }

    fun startLocationUpdates() {
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 2000
        ).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(2000)
            // Interval, minimum interval and maximum delay are all 2000 ms, so fixes are not held
            // back beyond one interval.
            setMaxUpdateDelayMillis(2000)
        }.build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        task
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        // The user's answer returns to the Activity's result handling under
                        // request code 12345.
                        exception.startResolutionForResult(context, 12345)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
            .addOnSuccessListener {
                // All location settings are satisfied.
            }

        // Runs without waiting for the settings check, which completes later. A null Looper
        // delivers callbacks on the calling thread's Looper.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    fun removeLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }
}
