/*
 * Sends geo requests through ClientGeoApi, and signs each one the same way. The query parameters
 * are collected in a TreeMap so they iterate in key order, then passed to HashMD5.getSignature
 * with the profile's API key. The resulting sign is sent together with the same values as separate
 * API arguments. Listener variants subscribe themselves, add the subscription to the inherited
 * compositeDisposable and report through the listener; Single variants return the request for the
 * caller to subscribe to. Every request runs on a new thread and delivers on the Android main
 * thread.
 */
package kg.nambaway.client.data.repository.geo

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import kg.nambaway.client.data.network.response.base.BaseGeoResponse
import kg.nambaway.client.data.network.response.geo.AutocompleteResponse
import kg.nambaway.client.data.network.response.geo.DistanceMatrixResponse
import kg.nambaway.client.data.network.response.geo.ReverseResponse
import kg.nambaway.client.data.network.response.geo.SearchResponse
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.util.HashMD5
import io.reactivex.Single
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * context supplies the locale language, which is both signed and sent as lang.
 */
class GeoRepositoryImpl(
    private val clientGeoApi: ClientGeoApi,
    private val context: Context
) : BaseRepositoryImpl(), GeoRepository {

    override fun getAutoCompleteResult(
        profile: Profile,
        latLng: LatLng,
        text: String,
        listener: RequestCallbackListener
    ) {
        // The TreeMap fixes the signing order whatever the insertion order is. For example,
        // "focus.point.lat" sorts before "format" because 'c' precedes 'r' at the third character.
        val requestParams = TreeMap<String, String>()
        requestParams["city_id"] = profile.cityId
        requestParams["focus.point.lat"] = latLng.latitude.toString()
        requestParams["focus.point.lon"] = latLng.longitude.toString()
        requestParams["format"] = "gootax"
        requestParams["lang"] = context.resources.configuration.locale.language
        requestParams["tenant_id"] = profile.tenantId
        try {
            // Only the signed copy is URL-encoded; the API call below receives text unchanged. If
            // the encoding threw, text would be left out of the signature.
            requestParams["text"] = URLEncoder.encode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        requestParams["type_app"] = "client"
        // A radius of 40 is signed and sent here; the search request leaves radius out.
        requestParams["radius"] = "40"

        // LinkedHashMap copies the TreeMap's sorted order. The arguments below must match these
        // signed values one for one, or the sign covers different values from those sent.
        val sign = HashMD5.getSignature(LinkedHashMap(requestParams), profile.apiKey)

        // doOnSubscribe hands the Disposable to onPreExecute. doFinally calls onPostExecute after
        // success, error or disposal. A response goes to the private handleResponse, and a thrown
        // error goes straight to listener.onError.
        compositeDisposable.add(
            clientGeoApi.getAutoCompleteResult(
                profile.cityId,
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                "gootax",
                sign,
                context.resources.configuration.locale.language,
                profile.tenantId,
                text,
                "client",
                "40"
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({ handleResponse(listener, it) }, { listener.onError(it) })
        )
    }

    /**
     * Uses the same parameters and signing as autocomplete without radius, and returns the request
     * unsubscribed.
     */
    override fun getSearchResult(
        profile: Profile,
        latLng: LatLng,
        text: String
    ): Single<SearchResponse> {
        val requestParams = TreeMap<String, String>()
        requestParams["city_id"] = profile.cityId
        requestParams["focus.point.lat"] = latLng.latitude.toString()
        requestParams["focus.point.lon"] = latLng.longitude.toString()
        requestParams["format"] = "gootax"
        requestParams["lang"] = context.resources.configuration.locale.language
        requestParams["tenant_id"] = profile.tenantId
        try {
            requestParams["text"] = URLEncoder.encode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        requestParams["type_app"] = "client"

        val sign = HashMD5.getSignature(LinkedHashMap(requestParams), profile.apiKey)
        return clientGeoApi.getSearchResult(
            profile.cityId,
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            "gootax",
            sign,
            context.resources.configuration.locale.language,
            profile.tenantId,
            text,
            "client"
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getReverseRequest(
        profile: Profile,
        latLng: LatLng,
        size: String,
        listener: RequestCallbackListener
    ) {
        // The keys are inserted already in sorted order. radius is fixed at 0.1 and size is passed
        // through as given.
        val requestParams = TreeMap<String, String>()
        requestParams["city_id"] = profile.cityId
        requestParams["format"] = "gootax"
        requestParams["lang"] = context.resources.configuration.locale.language
        requestParams["point.lat"] = latLng.latitude.toString()
        requestParams["point.lon"] = latLng.longitude.toString()
        requestParams["radius"] = "0.1"
        requestParams["size"] = size
        requestParams["tenant_id"] = profile.tenantId
        requestParams["type_app"] = "client"

        val sign = HashMD5.getSignature(LinkedHashMap(requestParams), profile.apiKey)
        compositeDisposable.add(
            clientGeoApi.getReverse(
                profile.cityId,
                "gootax",
                sign,
                context.resources.configuration.locale.language,
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                "0.1",
                size,
                profile.tenantId,
                "client"
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({ handleResponse(listener, it) }, { listener.onError(it) })
        )
    }

    /**
     * Single counterpart of the listener overload above, with identical signed parameters.
     */
    override fun getReverseRequest(
        profile: Profile,
        latLng: LatLng,
        size: String
    ): Single<ReverseResponse> {
        val requestParams = TreeMap<String, String>()
        requestParams["city_id"] = profile.cityId
        requestParams["format"] = "gootax"
        requestParams["lang"] = context.resources.configuration.locale.language
        requestParams["point.lat"] = latLng.latitude.toString()
        requestParams["point.lon"] = latLng.longitude.toString()
        requestParams["radius"] = "0.1"
        requestParams["size"] = size
        requestParams["tenant_id"] = profile.tenantId
        requestParams["type_app"] = "client"

        val sign = HashMD5.getSignature(LinkedHashMap(requestParams), profile.apiKey)
        return clientGeoApi.getReverse(
            profile.cityId,
            "gootax",
            sign,
            context.resources.configuration.locale.language,
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            "0.1",
            size,
            profile.tenantId,
            "client"
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDistanceMatrix(
        profile: Profile,
        carList: List<Car>,
        latLng: LatLng
    ): Single<DistanceMatrixResponse> {
        // Joins the car coordinates as lat,lon pairs separated by semicolons, with no trailing
        // separator. Two cars at (42.8,74.6) and (42.9,74.5) give "42.8,74.6;42.9,74.5", and an
        // empty list gives an empty string.
        val carListString = StringBuilder()
        for (i in carList.indices) {
            carListString.append("${carList[i].lat},${carList[i].lon}")
            if (i != carList.size - 1)
                carListString.append(";")
        }

        // The origin is written in the same lat,lon form, using the Double string values.
        val location = "${latLng.latitude},${latLng.longitude}"
        // Only these five keys are signed; this request carries no lang or format.
        val requestParams = TreeMap<String, String>()
        requestParams["city_id"] = profile.cityId
        requestParams["destinations"] = carListString.toString()
        requestParams["origins"] = location
        requestParams["tenant_id"] = profile.tenantId
        requestParams["type_app"] = "client"
        val sign = HashMD5.getSignature(LinkedHashMap(requestParams), profile.apiKey)

        return clientGeoApi.getDistanceMatrix(
            profile.cityId,
            carListString.toString(),
            sign,
            location,
            profile.tenantId,
            "client"
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes a BaseGeoResponse, so it overloads the inherited handleResponse rather than overriding
     * it, and checks no result code. Reverse and autocomplete results go to onSuccess. For any
     * other type, return leaves the function from inside the when, so the listener gets no call.
     */
    private fun handleResponse(listener: RequestCallbackListener, response: BaseGeoResponse) {
        listener.onSuccess(
            when (response) {
                is ReverseResponse -> response.results
                is AutocompleteResponse -> response.results
                else -> return
            }
        )
    }
}
