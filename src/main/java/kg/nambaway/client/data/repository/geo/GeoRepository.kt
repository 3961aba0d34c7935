/*
 * Contract for geo lookups: autocomplete and search for text near a point, reverse lookup of a
 * point, and a distance matrix between a point and a list of cars. Several calls come in two
 * forms, one reporting through a listener and one returning a Single.
 */
package kg.nambaway.client.data.repository.geo

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.geo.DistanceMatrixResponse
import kg.nambaway.client.data.network.response.geo.ReverseResponse
import kg.nambaway.client.data.network.response.geo.SearchResponse
import kg.nambaway.client.data.repository.BaseRepository
import io.reactivex.Single

interface GeoRepository : BaseRepository {

    fun getAutoCompleteResult(
        profile: Profile,
        latLng: LatLng,
        text: String,
        listener: RequestCallbackListener
    )

    /**
     * Results come back as a Single for the caller to subscribe to and dispose, rather than
     * through a listener.
     */
    fun getSearchResult(
        profile: Profile,
        latLng: LatLng,
        text: String
    ): Single<SearchResponse>

    fun getReverseRequest(
        profile: Profile,
        latLng: LatLng,
        size: String,
        listener: RequestCallbackListener
    )

    fun getReverseRequest(
        profile: Profile,
        latLng: LatLng,
        size: String
    ): Single<ReverseResponse>

    fun getDistanceMatrix(
        profile: Profile,
        carList: List<Car>,
        latLng: LatLng
    ): Single<DistanceMatrixResponse>
}
