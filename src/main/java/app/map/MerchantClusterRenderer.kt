package app.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.StaticCluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Custom cluster renderer for map markers; individual items are drawn with semi-transparent
 * markers.
 */
class MerchantClusterRenderer(
    context: Context?,
    map: GoogleMap?,
    clusterManager: ClusterManager<ClusterItem>?
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager) {
    override fun onBeforeClusterRendered(cluster: Cluster<ClusterItem>, markerOptions: MarkerOptions) {
        val staticCluster = cluster as StaticCluster<ClusterItem>
        throw NullPointerException()
    }

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        // Default marker options are applied first; the alpha of 0.6 then overrides their opacity.
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.alpha(0.6f)
    }
}
