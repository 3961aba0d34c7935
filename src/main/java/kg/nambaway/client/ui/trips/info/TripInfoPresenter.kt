/*
 * Loads one trip's details and sends a request to join a trip as a client, and passes the progress
 * and results to the TripInfoView view state. The profile is read once in onFirstViewAttach, and
 * both request methods depend on it, so they must run after that call. Network replies arrive
 * through RequestCallbackListener: onPreExecute shows loading, and onError shows a localized
 * warning. A successful trip load maps the response into a cached trip, gives each segment its
 * start and end points, and then sends the trip, options, segments, client and worker to the view.
 */
package kg.nambaway.client.ui.trips.info

import android.content.Context

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.trip.TripClient
import kg.nambaway.client.data.network.response.trip.TripInfoResult
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.trip.SegmentItemToSegmentMapper
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.util.ErrorUtils

import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

class TripInfoPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tripRepository: TripRepository,
    private val segmentItemToSegmentMapper: SegmentItemToSegmentMapper,
    private val tripInfoMapper: TripInfoToTripMapper,
) : MvpPresenter<TripInfoView>() {

    /**
     * Set only in onFirstViewAttach, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    /**
     * Adds up the option costs, and a null or non-numeric cost counts as zero: costs "150", null
     * and "abc" give 150.0, and an empty list gives 0.0.
     */
    fun getOptionsPrice(selectedOptionsList: List<TripOptionsItem>) =
        selectedOptionsList.map {
            it.cost?.toDoubleOrNull() ?: 0.0
        }.sum()



    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        // The view gets the same profile object that later requests send to the repository.
        viewState.initVars(profile)
    }

    fun requestAddClient(
        tripId: String,
        segmentId: String,
        tariffId: String,
        comment: String,
        seatsCount: String,
        optionList: List<TripOptionsItem>,
    ) {
        // An empty clientId stops the request from being sent, and the view gets an authorization
        // warning instead.
        if (profile.clientId.isNotEmpty()) {
            tripRepository.addClientTripRequest(tripId, segmentId, tariffId, comment, seatsCount, profile, optionList,
                object : RequestCallbackListener {
                    override fun onPreExecute(disposable: Disposable) {
                        viewState.showScreenState(ScreenState.Loading)
                    }

                    override fun onSuccess(result: TripClient) {
                        viewState.showScreenState(ScreenState.Success(1))
                    }

                    // ErrorUtils turns the throwable into a string resource id, which is resolved
                    // through the stored context.
                    override fun onError(throwable: Throwable) {
                        viewState.showScreenState(ScreenState.Warning(context.getString(
                            ErrorUtils.getErrorDescription(throwable))))
                    }

                    override fun onPostExecute() {

                    }
                })
        } else {
            viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_auth_required)))
        }
    }

    fun requestTripInfo(tripId: String) {

        tripRepository.tripInfoRequest(tripId,profile,
            object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                    viewState.showScreenState(ScreenState.Loading)
                }

                // The success state is shown before the mapping below, so the view leaves loading
                // before any segment data reaches it.
                override fun onSuccess(result: TripInfoResult) {
                    viewState.showScreenState(ScreenState.Success())
                    val tripToDb = tripInfoMapper.responseToCached(result)

                    val tripIdToArrayList = ArrayList<Segment>()
                    // The first segment's start and end ids go to showSegmentList, so an empty
                    // segments list throws IndexOutOfBoundsException here.
                    val segmentFromNetwork = result.segments[0]
                    val startPointId = segmentFromNetwork.startPointId
                    val endPointId = segmentFromNetwork.endPointId

                    segmentItemToSegmentMapper.responseToCachedList(result.segments).also {
                            for (segment in it) {
                                // Slot 0 holds the start point and slot 1 the end point, and a
                                // slot stays an empty TripPoint when no point id matches.
                                val addressList = ArrayList<TripPoint>(2)
                                for (i in 0..1) addressList.add(TripPoint())
                                // Each point is checked against both ends, so with points p1, p2,
                                // p3 and a segment from p1 to p3 the list becomes [p1, p3], and a
                                // repeated id leaves the last match.
                                for (address in tripToDb.pointList) {
                                    if (segment.start == address.pointId) {
                                        segment.start = address.pointId
                                        addressList[0] = address
                                    }
                                    if (segment.end == address.pointId) {
                                        segment.end = address.pointId
                                        addressList[1] = address
                                    }
                                }
                                // Attaches the matched points and the cached trip's id to each
                                // mapped segment before it is collected.
                                segment.run {
                                    this.addressList = addressList
                                    segmentId = segment.segmentId
                                    segmentCost = segment.segmentCost
                                    this.tripId = tripToDb.tripId
                                }
                                tripIdToArrayList.add(segment)
                            }
                        }




                    viewState.showTripInfo(tripToDb)
                    // Options are shown only for cargo trips, and other trip types never call
                    // showTripOptions.
                    if (tripToDb.type == "TYPE_CARGO") {
                      viewState.showTripOptions(result.options)
                    }
                    // The view gets the enriched segments along with the full point list and the
                    // ids of the first segment's end points.
                    viewState.showSegmentList(tripToDb, tripIdToArrayList,tripToDb.pointList,startPointId,endPointId)
                    viewState.showTripClient(result.clientInfo)
                    // The worker is shown together with the cached trip's status id.
                    viewState.showWorker(result.worker,tripToDb.statusId)
                    // debug description of the result; not used further
                    "requestTripInfo result: " + result
                }

                override fun onError(throwable: Throwable) {
                    viewState.showScreenState(ScreenState.Warning(context.getString(
                        ErrorUtils.getErrorDescription(throwable))))
                }

                override fun onPostExecute() {

                }
            })

    }

}
