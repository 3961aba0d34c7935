/*
 * Drives the trip search screen: it refreshes the locally stored trips from the network, then
 * filters them by date range and by start and end place labels before showing the result.
 * tripListRequest wipes and refills the repository's trip and point storage and then calls
 * fetchTripList, which reads everything back from that storage, so the filter works on local data.
 * requestTripInfo separately fetches one trip and shows its route as a text label.
 * onFirstViewAttach must run before either request, since both read the profile it sets. Each
 * request's disposable goes into one CompositeDisposable that is disposed in onDestroy.
 */
package kg.nambaway.client.ui.trips.search

import android.content.Context

import timber.log.Timber

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.trip.TripInfoItem
import kg.nambaway.client.data.network.response.trip.TripInfoResult
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.trip.TripItemToTripMapper
import kg.nambaway.client.util.ErrorUtils

import moxy.MvpPresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SearchTripPresenter(
    private val tripRepository: TripRepository,
    private val profileRepository: ProfileRepository,
    private val tripMapper: TripItemToTripMapper
):MvpPresenter<SearchTripView>(){

    /**
     * Set in onFirstViewAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    /**
     * Start of the date range, in milliseconds, that tripListRequest passes to fetchTripList; if
     * start and end are both left at 0, no date filter is applied.
     */
    var start: Long = 0
    var end: Long = 0
    private val disposables = CompositeDisposable()

    fun tripListRequest(context: Context){
        tripRepository.tripListRequest(profile, object: RequestCallbackListener{
            override fun onPreExecute(disposable: Disposable) {
                disposables.add(disposable)
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onSuccess(list: List<Any>) {
                viewState.showScreenState(ScreenState.Success())
                // the response is expected to hold only TripInfoItem entries
                @Suppress("UNCHECKED_CAST")
                val tripItems = (if (list.all { it is TripInfoItem }) list as List<TripInfoItem> else null)!!
                val tripList = tripMapper.responseToCachedList(tripItems)
                // Old rows are cleared first, so the cache is replaced by the response rather than
                // merged with it.
                tripRepository.deleteTripList()
                tripList.forEach { trip ->
                    tripRepository.insertTrip(trip)
                    tripRepository.insertPointList(trip.pointList)
                }
                // Empty labels count as confirmed in fetchTripList, so this shows every stored
                // trip within the start..end range.
                fetchTripList("", "", start, end)
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {

            }

        })
    }

    /**
     * Loads the profile once, on the first attach, before any request can use it.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile)
        viewState.showProfile(profile)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Builds the route label from the first segment only: the points whose ids match its start and
     * end point ids supply the streets, e.g. start id 5 on street A and end id 7 on street B give
     * "A - B". A side with no matching point stays empty, and an empty segments list throws at
     * segments[0]. The last argument tells the view whether client info is present.
     */
    fun requestTripInfo(context: Context, tripId: String) {
        tripRepository.tripInfoRequest(tripId, profile, object : RequestCallbackListener {

            override fun onSuccess(result: TripInfoResult) {
                var startPoint = ""
                var destinationPoint = ""
                for (item in result.points) {
                    if (item.pointId == result.segments[0].startPointId) {
                        startPoint = item.street.toString()
                    }
                    if (item.pointId == result.segments[0].endPointId) {
                        destinationPoint = item.street.toString()
                    }
                }
                viewState.showTrip(tripId, result.tripNumber, "$startPoint - $destinationPoint", result.clientInfo != null)
            }

            override fun onError(throwable: Throwable) {
                // Failures here are shown as a Warning, whereas a failed list refresh is shown as
                // an Error.
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPreExecute(disposable: Disposable) {
                disposables.add(disposable)
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {

            }
        })
    }

    fun fetchTripList(startLabel: String, endLabel: String, start: Long, end: Long){

        val clientTripList = arrayListOf<Trip>()

        // Both bounds at 0 select all stored trips; otherwise the millisecond bounds are passed as
        // seconds, e.g. 90000 becomes 90.
        val list = if (start == 0L && end == 0L) {
            tripRepository.getTripList()
        } else {
            tripRepository.getTripList(start / 1000, end / 1000)
        }

        list.forEach { trip ->

            val pointList = tripRepository.getPointList(trip.tripId)
            // An empty label needs no match and starts confirmed; a non-empty one starts
            // unconfirmed, so a trip with no points is dropped.
            var isStartConfirmed = startLabel.isEmpty()
            var clientStartPoint: TripPoint? = null
            var isEndConfirmed = endLabel.isEmpty()
            var clientEndPoint: TripPoint? = null
            pointList.forEach { point ->
                if (trip.tripId == "0") {
                    val message = "Point: ${point}, pointList.size: ${pointList.size}, startLabel: $startLabel"
                }
                // The start label is compared with the street or city, ignoring case, of points
                // whose position is below the list size. The first match fixes the flag at true
                // and stops further start checks, while each miss before it sets the flag to
                // false. With 3 points, only positions below 3 are checked.
                if (startLabel.isNotEmpty() && point.position < pointList.size && clientStartPoint == null) {
                    if (point.street.equals(startLabel, true) || point.city.equals(startLabel, true)) {
                        isStartConfirmed = true
                        clientStartPoint = point
                    } else {
                        isStartConfirmed = false
                        if (trip.tripId == "0") Timber.e("Point start is NOT confirmed ${point.street}")
                    }
                }
                // The end label is checked the same way on positions from 2 up to the list size,
                // so with 3 points, positions 2 and 3 can match.
                if (endLabel.isNotEmpty() && point.position > 1 && point.position <= pointList.size && clientEndPoint == null) {
                    if (point.street.equals(endLabel, true) || point.city.equals(endLabel, true)) {
                        isEndConfirmed = true
                        clientEndPoint = point
                    } else {
                        isEndConfirmed = false
                        if (trip.tripId == "0") Timber.e("Point end is NOT confirmed ${point.street}")
                    }
                }
            }
            // Every trip read gets its stored points attached, whether or not it is kept.
            trip.pointList = pointList
            if (trip.tripId == "0") {
                val message = "tripList pointList: $pointList, isStartConfirmed: $isStartConfirmed, isEndConfirmed: $isEndConfirmed"
            }

            if (isStartConfirmed && isEndConfirmed) {
                clientTripList.add(trip)
            }

        }



        // Only trips that passed both checks are shown, as a single list.
        viewState.showTripList(clientTripList)
    }
}
