/*
 * Receives fused location updates for a map fragment. It moves the camera to the first fix it gets
 * and then records every later fix.
 */
package app.map

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class LocationUpdateCallback(private val fragment: MapBaseFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        super.onLocationResult(result)
        result?.let { locationResult ->
            if (locationResult.lastLocation != null) {
                "Location changed ${locationResult.lastLocation}"
                // Only the first fix after lastLatLng is null animates the camera, at zoom level
                // 15. Later fixes just update lastLatLng without moving the view.
                if (fragment.lastLatLng == null) {
                    val coordinate = LatLng(
                        locationResult.lastLocation!!.latitude,
                        locationResult.lastLocation!!.longitude
                    )
                    // If the map is not ready yet, no animation runs, but lastLatLng is still set
                    // below, so this fix will not animate later.
                    fragment.googleMap?.let {
                        it.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                coordinate,
                                15f
                            )
                        )
                    }
                }
                fragment.lastLatLng = LatLng(
                    locationResult.lastLocation!!.latitude,
                    locationResult.lastLocation!!.longitude
                )
            }
        }
    }
}
