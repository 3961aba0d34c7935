package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

/**
 * A tap on a merchant marker moves the map to it; returning false keeps the default marker
 * behaviour (info window).
 */
class MapClusterItemHandler<T : ClusterItem>(private val fragment: MapBaseFragment) :
    ClusterManager.OnClusterItemClickListener<T> {

    override fun onClusterItemClick(item: T): Boolean {
        fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(item.position))
        return false
    }
}
