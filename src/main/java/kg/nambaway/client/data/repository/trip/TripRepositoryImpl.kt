/*
 * Sends trip requests to the server and keeps trips and their points in local storage through
 * tripDao. Each of the five network methods fills a key-sorted map with its request values, passes
 * it with the context and profile to the inherited getHeaders, and sends the call on a new thread
 * with results delivered on the Android main thread. The listener gets onPreExecute with the
 * Disposable, then a result through handleResponse or onError, and onPostExecute last; every
 * subscription is kept in the inherited compositeDisposable. The storage methods call tripDao
 * directly, and the upsert methods first read by id to choose between insert and update.
 */
package kg.nambaway.client.data.repository.trip

import android.content.Context

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.Date
import java.util.TreeMap

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.network.response.base.BaseResponse
import kg.nambaway.client.data.network.response.trip.AddClientToTripResponse
import kg.nambaway.client.data.network.response.trip.RejectTripResponse
import kg.nambaway.client.data.network.response.trip.TripInfoResponse
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.TripsListResponse
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.data.storage.dao.TripDao

import org.json.JSONArray
import org.json.JSONObject

/**
 * Combines the API client, an Android Context used only for building headers, and the trip DAO;
 * requests and storage share no state here beyond these three references.
 */
class TripRepositoryImpl(
        private val clientApi: ClientApi,
        private val context: Context,
        private val tripDao: TripDao) : BaseRepositoryImpl(), TripRepository {

    override fun addClientTripRequest(tripId: String,
                                      segmentId: String,
                                      tariffId: String,
                                      comment: String,
                                      seatsCount: String,
                                      profile: Profile,
                                      optionList: List<TripOptionsItem>,
                                      listener: RequestCallbackListener) {

        // Epoch milliseconds as text, read once so the header map and the sent currentTime field
        // hold the identical value.
        val currentTime = Date().time.toString()

        // TreeMap orders keys alphabetically, so getHeaders sees client_data, client_id,
        // current_time, taxi_client_data in that order no matter when each was added.
        val params = TreeMap<String, String?>()
        // Payment method and status are fixed to CASH and NOT_PAID, and seatsCount is stored as
        // the string it arrives as.
        val clientDataObject = JSONObject().apply {
            put("client_id", profile.clientId)
            put("comment", comment)
            put("count_of_reserved_seats", seatsCount)
            put("payment", "CASH")
            put("payment_status", "NOT_PAID")
            put("segment_id", segmentId)
            put("tariff_id", tariffId)
            put("trip_id", tripId)
            // With an empty option list the options key is left out entirely rather than sent as
            // an empty array.
            if (optionList.isNotEmpty()) {
                JSONArray().apply {
                    optionList.forEach { option ->
                        JSONObject().apply {
                            put("id", option.id)
                            put("cost", option.cost)
                            // JSONObject has no one-argument put, so this call resolves to the
                            // enclosing JSONArray and appends the option object that this refers
                            // to.
                            put(this)
                        }
                    }
                    // JSONArray offers no put(String, Object), so this resolves to the outer
                    // client JSONObject and stores the finished array under options.
                    put("options", this)
                }
            }
        }.toString()

        val taxiClientDataObject = JSONObject().apply {
            put("city_id", profile.cityId)
            put("last_name", profile.surname)
            put("name", profile.name)
            put("phone", profile.phone)
            // second_name is always sent as an empty string.
            put("second_name", "")
            put("tenant_id", profile.tenantId)
        }.toString()

        // Encoded backslashes are stripped from the signed parameters
        params["client_data"] = URLEncoder.encode(clientDataObject, "UTF-8").replace(Regex("%5C"), "")
        params["current_time"] = currentTime
        params["client_id"] = profile.clientId

        // The request itself carries the raw JSON strings, while the map only holds encoded
        // copies, so any backslash in the JSON (encoded as %5C) is present in what is sent but
        // missing from what getHeaders receives.
        params["taxi_client_data"] = URLEncoder.encode(taxiClientDataObject, "UTF-8").replace(Regex("%5C"), "")

        // doFinally runs after success, error or disposal, so onPostExecute follows every outcome;
        // network failures reach onError directly, while server error codes arrive through
        // handleResponse.
        compositeDisposable.add(clientApi
                .addTripClient(headers = getHeaders(context, profile, params),
                        clientData = clientDataObject,
                        clientId = profile.clientId,
                        currentTime = currentTime,
                        taxiClientData = taxiClientDataObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    listener.onPreExecute(it)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { throwable ->
                    listener.onError(throwable)
                }))
    }

    override fun ownTripListRequest(profile: Profile, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()

        val params = TreeMap<String, String?>()
        params["client_id"] = profile.clientId
        params["current_time"] = currentTime

        compositeDisposable.add(clientApi
                .getOwnTripList(headers = getHeaders(context, profile, params),
                        clientId = profile.clientId,
                        currentTime = currentTime,
                        statusId = null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    listener.onPreExecute(it)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { throwable ->
                    listener.onError(throwable)
                }))
    }

    override fun rejectTripRequest(profile: Profile, tripId: String, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()

        val params = TreeMap<String, String?>()
        params["client_id"] = profile.clientId
        params["current_time"] = currentTime
        params["trip_id"] = tripId

        compositeDisposable.add(clientApi
                .rejectTrip(headers = getHeaders(context, profile, params),
                        clientId = profile.clientId,
                        currentTime = currentTime,
                        tripId = tripId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    listener.onPreExecute(it)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { throwable ->
                    listener.onError(throwable)
                }))
    }

    override fun tripInfoRequest(tripId: String, profile: Profile, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()
        // An empty clientId becomes null, so client_id is left out of the map and passed as null;
        // for example clientId "" leaves only current_time, tenant_id and trip_id in the map.
        val clientId = if (profile.clientId.isNotEmpty()) profile.clientId else null
        val tenantId = profile.tenantId

        val params = TreeMap<String, String?>()
        clientId?.let {
            params["client_id"] = it
        }
        params["current_time"] = currentTime
        params["tenant_id"] = tenantId
        params["trip_id"] = tripId

        compositeDisposable.add(clientApi
                .getTripInfo(headers = getHeaders(context, profile, params),
                        clientId = clientId,
                        currentTime = currentTime,
                        tenantId = tenantId,
                        tripId = tripId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    listener.onPreExecute(it)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { throwable ->
                    listener.onError(throwable)
                }))
    }

    override fun tripListRequest(profile: Profile, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()
        val tenantId = profile.tenantId

        val params = TreeMap<String, String?>()
        params["client_id"] = profile.clientId
        params["current_time"] = currentTime
        params["tenant_id"] = tenantId

        compositeDisposable.add(clientApi
                .getTripList(headers = getHeaders(context, profile, params),
                        clientId = profile.clientId,
                        currentTime = currentTime,
                        tenantId = tenantId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    listener.onPreExecute(it)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { throwable ->
                    listener.onError(throwable)
                }))
    }

    /**
     * The storage methods from here on only delegate to tripDao and apply no scheduler, so they
     * run on the thread that calls them.
     */
    override fun deletePointList() = tripDao.deletePointList()

    override fun deletePointList(tripId: String) = tripDao.deletePointList(tripId)

    override fun deleteTripList() = tripDao.deleteTripList()

    override fun getPoint(pointId: String) = tripDao.getPoint(pointId)

    override fun getPointList(tripId: String) = tripDao.getPointList(tripId)

    override fun getTrip(tripId: String) = tripDao.getTrip(tripId)

    override fun getTripList() = tripDao.getTripList()

    override fun getTripList(start: Long, end: Long) = tripDao.getTripList(start, end)

    override fun getTripList(tripId: String) = tripDao.getTripList(tripId)

    /**
     * Code 0 means success and selects the payload by the response's runtime type; any other code
     * becomes a ResponseError carrying the server's info and code. A code-0 response of a type not
     * listed here calls no listener method.
     */
    override fun handleResponse(listener: RequestCallbackListener, response: BaseResponse) {
        when (response.code) {
            0 -> {
                if (response is TripsListResponse)
                    listener.onSuccess(response.result)
                if (response is TripInfoResponse)
                    // The !! operators throw a NullPointerException when a successful response has
                    // no result, or for AddClientToTripResponse when the result or its tripClient
                    // is null.
                    listener.onSuccess(response.result!!)
                if (response is RejectTripResponse)
                    listener.onSuccess(response.result!!)
                if (response is AddClientToTripResponse)
                    listener.onSuccess(response.result?.tripClient!!)
            }
            else -> listener.onError(ResponseError(response.info, response.code))
        }
    }

    override fun insertPoint(point: TripPoint) = tripDao.insertPoint(point)

    /**
     * Points are inserted one by one through the single-item DAO call; an empty list writes
     * nothing.
     */
    override fun insertPointList(pointList: List<TripPoint>) = pointList.forEach(tripDao::insertPoint)

    override fun insertTrip(trip: Trip) = tripDao.insertTrip(trip)

    /**
     * Same per-item insertion as for points, applied to trips.
     */
    override fun insertTripList(tripList: List<Trip>) = tripList.forEach(tripDao::insertTrip)

    override fun updatePoint(point: TripPoint) = tripDao.updatePoint(point)

    override fun updateTrip(trip: Trip) = tripDao.updateTrip(trip)

    override fun upsertPoint(point: TripPoint) {
        // Existence is judged by looking up pointId, so two reads and a write reach the DAO as
        // separate calls with nothing grouping them.
        if (tripDao.getPoint(point.pointId) == null) insertPoint(point)
        else updatePoint(point)
    }

    override fun upsertTrip(trip: Trip) {
        // Same check-then-write as upsertPoint, keyed on tripId.
        if (tripDao.getTrip(trip.tripId) == null) insertTrip(trip)
        else updateTrip(trip)
    }
}
