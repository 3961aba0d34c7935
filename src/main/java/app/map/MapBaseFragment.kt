package app.map

import androidx.annotation.LayoutRes
import app.ui.focus.BaseFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Base for map screens; it holds the map, its last known location and the map helpers. The
 * location callback writes lastLatLng and reads googleMap. The cluster manager is built lazily
 * from googleMap, so its first use must follow map setup.
 */
abstract class MapBaseFragment(@LayoutRes layout: Int) : BaseFragment(layout), OnMapReadyCallback {

    /**
     * Resolved from Koin on first access, guarded by a lock so concurrent first reads get one
     * instance.
     */
    val preferencesStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PreferencesStoreProvider(this, null, null))
    var googleMap: GoogleMap? = null

    /** The map once it is ready; the same value as googleMap. */
    var mapDelegate: GoogleMap?
        get() = googleMap
        set(value) {
            googleMap = value
        }
    var lastLatLng: LatLng? = null
    val locationCallback = LocationUpdateCallback(this)
    private val staticValue = lazy(StaticValueInitializer)

    /**
     * Built on first access, capturing googleMap as it is at that moment.
     */
    val clusterManager by lazy(ClusterManagerProvider(this))

    val clusterItemClickListener: MapClusterItemHandler<ClusterItem> = MapClusterItemHandler(this)

    override fun onPause() {
        // Stops location delivery while paused, so the callback does not touch the map of an
        // inactive fragment.
        LocationServices.getFusedLocationProviderClient(requireContext())
            .removeLocationUpdates(locationCallback)
        super.onPause()
    }

}
