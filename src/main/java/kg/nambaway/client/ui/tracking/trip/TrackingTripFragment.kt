package kg.nambaway.client.ui.tracking.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.RouteLinePoint
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.ClientInfo
import kg.nambaway.client.data.network.response.trip.TripOptionsItem
import kg.nambaway.client.data.network.response.trip.Worker
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.TripAddressToAddressMapper
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.TrackingInterface
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.UiUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * The tracking screen's destination for a trip the client has a seat in (nav_tracking_trip): the
 * trip's tariff, driver and route, and leaving the trip through the screen's cancel button.
 */
class TrackingTripFragment : MvpAppCompatFragment(), TrackingTripView, TrackingInterface {

    private val presenter: TrackingTripPresenter by moxyPresenter {
        TrackingTripPresenter(get(), get(), get(), get(), get(), get(), TripAddressToAddressMapper(),
            requireArguments().getString("id").toString(), requireArguments().getString("number").toString())
    }

    /** Leaving is offered once the trip info shows the client's seat. */
    private var inTrip = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tracking_trip, container, false)

    override fun onStart() {
        super.onStart()
        presenter.requestTripInfo(presenter.tripId)
    }

    override fun isAllowCancel() = inTrip
    override fun isAllowCalls() = false
    /** The trip runs between cities, outside the city map's polygons: the screen shows no map. */
    override fun isShowMap() = false
    override fun onCallSelected() {}
    override fun onCancelSelected() {
        presenter.rejectTripRequest(presenter.tripId)
    }

    override fun showScreenState(screenState: ScreenState) {
        (requireActivity() as TrackingActivity).showScreenState(screenState, isAllowCalls() || isAllowCancel())
        if (screenState is ScreenState.Warning) {
            UiUtils.showSnackBar(screenState.errorMessage ?: "", requireActivity())
        } else if (screenState is ScreenState.Success && screenState.action == 1) {
            // The trip was left (or the client has no seat in it): back to where it was opened.
            requireActivity().finish()
        }
    }

    override fun initVars(profile: Profile, city: City) {}

    override fun showTripInfo(trip: Trip, clientInfo: ClientInfo?, tariffName: String, optionList: List<TripOptionsItem>) {
        inTrip = clientInfo != null
        requireView().findViewById<TextView>(R.id.tv_tariff_name).text = tariffName
        // The client's seats and what they cost, in the row the trip's page shows a segment in.
        clientInfo?.let {
            requireView().findViewById<TextView>(R.id.tv_seats).text = getString(R.string.taxi_trip_seats, it.seats)
            requireView().findViewById<TextView>(R.id.tv_cost).text =
                "${RoundUtils.getCostInteger(it.segment.summaryCost.toDouble())} ${BusinessUtils.getCurrencySymbol(requireContext(), trip.currency)}"
        }
    }

    /** A route line is drawn on a map, and this screen shows none (isShowMap): its stops are listed instead. */
    override fun showRouteLine(routeLine: Pair<List<RouteLinePoint>, List<LatLng>>) {}

    /** The trip's stops, one row each as on the trip's page, and the client's part of the route above their seats. */
    override fun showAddressList(addressList: List<TripPoint>, pointList: List<Address>, startPointId: String, endPointId: String) {
        val rows = requireView().findViewById<LinearLayout>(R.id.ll_addresses).apply { removeAllViews() }
        addressList.forEach { point ->
            layoutInflater.inflate(R.layout.item_point, rows, false).also { rows.addView(it) }
                .findViewById<TextView>(R.id.address_label).text = BusinessUtils.parseAddress(requireContext(), point)
        }
        val label = { id: String -> addressList.firstOrNull { it.pointId == id }?.let { BusinessUtils.parseAddress(requireContext(), it) } ?: "" }
        requireView().findViewById<TextView>(R.id.tv_route).text =
            getString(R.string.taxi_trip_address_selector_segmentable, label(startPointId), label(endPointId))
    }

    override fun showWorker(worker: Worker) {
        requireView().findViewById<TextView>(R.id.tv_driver_name).text = worker.name
    }
}
