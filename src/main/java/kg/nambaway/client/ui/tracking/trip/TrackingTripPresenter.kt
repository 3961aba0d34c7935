/*
 * Drives the trip tracking screen for one trip through Moxy view-state commands. onFirstViewAttach
 * loads the profile and its city, and both request methods read that profile, so the first attach
 * must happen before either request is made. Each request goes through TripRepository with a
 * callback. Success and failure are turned into screen states. A trip-info success is mapped into
 * the trip, its addresses, an optional worker and a route polyline before reaching the view.
 */
package kg.nambaway.client.ui.tracking.trip

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.trip.RejectTripResult
import kg.nambaway.client.data.network.response.trip.TripInfoResult
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.repository.trip.TripRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.TripAddressToAddressMapper
import kg.nambaway.client.data.storage.mappers.trip.SegmentItemToSegmentMapper
import kg.nambaway.client.data.storage.mappers.trip.TripInfoToTripMapper
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter

class TrackingTripPresenter(val context: Context,
                            private val profileRepository: ProfileRepository,
                            private val tenantRepository: TenantRepository,
                            private val tripRepository: TripRepository,
                            private val segmentItemToSegmentMapper: SegmentItemToSegmentMapper,
                            private val tripInfoMapper: TripInfoToTripMapper,
                            private val tripAddressToAddressMapper: TripAddressToAddressMapper,
                            val tripId: String,
                            val tripNumber: String) : MvpPresenter<TrackingTripView>() {

    /**
     * Assigned only in onFirstViewAttach, so reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile
    lateinit var city: City

    public override fun onFirstViewAttach() {
        profile = profileRepository.profile
        // The !! throws NullPointerException if no city matches the profile's cityId, and then
        // initVars is never sent.
        city = tenantRepository.getCity(profile.cityId)!!
        viewState.initVars(profile, city)
    }

    /**
     * The screen shows Loading when the request starts and Success(1) when the reject succeeds. On
     * failure it shows a Warning with the localized error text. onPostExecute does nothing.
     */
    fun rejectTripRequest(tripId: String) {
        tripRepository.rejectTripRequest(profile, tripId, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {

            }

            override fun onSuccess(result: RejectTripResult) {
                viewState.showScreenState(ScreenState.Success(1))
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }
        })
    }

    fun requestTripInfo(tripId: String) {
        // Unlike rejectTripRequest, no Loading state is shown when this request starts.
        tripRepository.tripInfoRequest(tripId, profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onPostExecute() {

            }

            override fun onSuccess(result: TripInfoResult) {
                // Without clientInfo, the screen only gets Success(1) and no trip details are
                // shown.
                if (result.clientInfo != null) {
                    val trip = tripInfoMapper.responseToCached(result)
                    // Stays empty when either the tariff or its name is null.
                    var tariffName = ""

                    if (result.clientInfo?.tariff?.name != null) {
                        tariffName = result.clientInfo?.tariff?.name!!
                    }

                    // These are the endpoint ids of the client's own segment. They choose the
                    // addresses below and are also passed to showAddressList.
                    val startId = result.clientInfo.segment.startPoint.pointId
                    val endId = result.clientInfo.segment.endPoint.pointId

                    val segmentList = mutableListOf<Segment>()

                    segmentItemToSegmentMapper.responseToCachedList(result.segments).forEach {
                        // Slot 0 holds the start point and slot 1 the end point. A slot stays a
                        // default TripPoint if no point id matches. Example: points A, B, C with
                        // startId A and endId C give [A, C].
                        val pointList = MutableList(2) {
                            TripPoint()
                        }
                        // Every mapped segment is matched against the same startId and endId. If
                        // several points share an id, the last match fills the slot.
                        trip.pointList.forEach { point ->
                            if (point.pointId == startId) {
                                it.start = point.pointId
                                pointList[0] = point
                            }
                            if (point.pointId == endId) {
                                it.end = point.pointId
                                pointList[1] = point
                            }
                        }
                        it.addressList = pointList
                        it.segmentId = it.segmentId
                        it.segmentCost = it.segmentCost
                        it.tripId = trip.tripId
                        segmentList.add(it)
                    }

                    // View commands go in this order: trip info, addresses, worker if present,
                    // Success, then the route line.
                    viewState.showTripInfo(trip, result.clientInfo, tariffName, result.clientInfo.options)
                    viewState.showAddressList(trip.pointList, tripAddressToAddressMapper.responseToCachedList(trip.pointList), startId, endId)

                    result.worker?.let { viewState.showWorker(it) }

                    viewState.showScreenState(ScreenState.Success())


                    // Polyline settings

                    val points = ArrayList<LatLng>()
                    val routeLinePoints = ArrayList<RouteLinePoint>()
                    // Each routeLine entry is read as latitude at index 0 and longitude at index
                    // 1, and j records its position. A null or empty routeLine still calls
                    // showRouteLine with two empty lists.
                    if (result.routeLine != null)
                        for (j in 0..result.routeLine!!.size - 1) {
                            points.add(LatLng(result.routeLine!![j][0], result.routeLine!![j][1]))
                            routeLinePoints.add(RouteLinePoint(result.routeLine!![j][0], result.routeLine!![j][1],j))
                        }

                    viewState.showRouteLine(Pair(routeLinePoints, points))
                } else {
                    viewState.showScreenState(ScreenState.Success(1))
                }
            }

            override fun onError(throwable: Throwable) {
                // The error message shown comes from the string resource that ErrorUtils picks for
                // the throwable.
                throwable.printStackTrace()
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }
        })
    }
}
