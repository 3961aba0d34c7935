package app.map

import com.google.android.gms.maps.model.LatLng

/**
 * Holds fixed map values.
 */
object MapConstants {
    /**
     * Coordinates used where no location is known.
     */
    val DEFAULT_LATLNG = LatLng(42.87, 74.59)
}
