/*
 * Creates the ClusterManager for a map fragment from its context and current GoogleMap.
 */
package app.map

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class ClusterManagerProvider(private val fragment: MapBaseFragment) : Function0<ClusterManager<ClusterItem>> {
    override operator fun invoke(): ClusterManager<ClusterItem> {
        // requireContext throws if the fragment is detached; googleMap is read at this call, so a
        // lazy caller keeps whatever map, possibly null, it held then.
        return ClusterManager(fragment.requireContext(), fragment.googleMap)
    }
}
