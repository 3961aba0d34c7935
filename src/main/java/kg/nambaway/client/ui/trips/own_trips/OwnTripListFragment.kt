/*
 * Shows the trips fetched for the stored profile in two lists, current and finished, and opens
 * TrackingActivity for a tapped trip. Each resume and each swipe-to-refresh asks
 * OwnTripListPresenter for the lists. The presenter answers through the OwnTripListView methods
 * below: first a Loading state, then either showTripList followed by Success, a Warning, or an
 * Error. showTripList fills both adapters and hides any section whose list is empty, while
 * showScreenState switches between the content and the fullscreen dialog. onViewCreated must build
 * the lateinit adapters before showTripList runs.
 */
package kg.nambaway.client.ui.trips.own_trips

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.trips.list.TripListAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.ui.UiUtils

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class OwnTripListFragment : MvpAppCompatFragment(), OwnTripListView {

    /**
     * moxyPresenter obtains the presenter from Koin on first use, and Moxy keeps it bound to this
     * fragment as its OwnTripListView.
     */
    val presenter by moxyPresenter { get<OwnTripListPresenter>() }

    /**
     * Both adapters start from the empty tripList and get their rows only through setItems in
     * showTripList.
     */
    lateinit var adapterCurrent: TripListAdapter
    lateinit var adapterFinished: TripListAdapter
    /**
     * Set by showProfile from the profile the presenter read when the first view attached.
     */
    private var profile: Profile? = null
    var tripList: List<Trip> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trip_own_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Requests the lists on every resume, so coming back from TrackingActivity reloads them;
        // the presenter first pushes Loading, which hides the content.
        presenter.ownTripListRequest(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapterCurrent = TripListAdapter(requireContext(), tripList, false,
            object : TripListAdapter.TripListListener {
                // Opens tracking for the tapped trip, passing its id and number with type TRIP;
                // CLEAR_TOP reuses an existing TrackingActivity in the task and closes the
                // activities above it.
                override fun onTripSelected(trip: Trip) {
                    val intent =
                        Intent(requireActivity(), TrackingActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ).putExtra("id", trip.tripId).putExtra("number", trip.tripNumber)
                            .putExtra("type", "TRIP")
                            .putExtra("arg_allow_back_action", true)
                            .putExtra("arg_is_back_to_main", false)
                    startActivity(intent)
                    // The slide-up animation replaces the default transition, and it only applies
                    // when called right after startActivity.
                    requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                }
            })
        view.findViewById<RecyclerView>(R.id.rv_current).adapter = adapterCurrent
        view.findViewById<RecyclerView>(R.id.rv_current).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Adds a bottom gap of divider_small under a row whose adapter position is at most
                // the adapter's item count (0 when there is no adapter), and no gap otherwise.
                outRect.bottom =
                    if (position <= (parent.adapter?.itemCount ?: 0))
                        resources.getDimensionPixelSize(R.dimen.divider_small)
                    else
                        0
            }
        })

        // Built the same way as adapterCurrent, with the same tap behaviour, but shown in
        // rv_finished with a DividerItemDecorator instead of plain spacing.
        adapterFinished = TripListAdapter(requireContext(), tripList, false,
            object : TripListAdapter.TripListListener {
                override fun onTripSelected(trip: Trip) {
                    val intent =
                        Intent(requireActivity(), TrackingActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ).putExtra("id", trip.tripId)
                            .putExtra("number", trip.tripNumber)
                            .putExtra("type", "TRIP")
                            .putExtra("arg_allow_back_action", true)
                            .putExtra("arg_is_back_to_main", false)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                }
            })
        view.findViewById<RecyclerView>(R.id.rv_finished).adapter = adapterFinished
        view.findViewById<RecyclerView>(R.id.rv_finished).addItemDecoration(
            DividerItemDecorator(
                requireContext(),
                false,
                false,
                null,
                null,
                true
            )
        )

        val swipe = getView()?.findViewById<View>(R.id.swipe) as SwipeRefreshLayout
        // A pull runs the same request as onResume; showScreenState stops the spinner as soon as
        // any state arrives.
        swipe.setOnRefreshListener { presenter.ownTripListRequest(requireActivity()) }
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Called by the presenter only when at least one list has items, and before the Success state.
     * Each section's layout is hidden when its list is empty, and the finished section also hides
     * its divider.
     */
    override fun showTripList(tripCurrentList: List<Trip>, tripFinishedList: List<Trip>) {
        adapterCurrent.setItems(tripCurrentList)
        adapterFinished.setItems(tripFinishedList)

        //IF LIST EMPTY
        if (tripCurrentList.isEmpty()) {
            (getView()?.findViewById<View>(R.id.layout_current) as LinearLayout).visibility = View.GONE
        } else {
            (getView()?.findViewById<View>(R.id.layout_current) as LinearLayout).visibility = View.VISIBLE
        }
        if (tripFinishedList.isEmpty()) {
            getView()?.findViewById<View>(R.id.divider_finished)!!.visibility = View.GONE
            (getView()?.findViewById<View>(R.id.layout_finished) as LinearLayout).visibility = View.GONE
        } else {
            getView()?.findViewById<View>(R.id.divider_finished)!!.visibility = View.VISIBLE
            (getView()?.findViewById<View>(R.id.layout_finished) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Every state first stops the swipe-to-refresh spinner, so a pull ends whichever way the
     * request finishes.
     */
    override fun showScreenState(screenState: ScreenState) {
        (getView()?.findViewById<View>(R.id.swipe) as SwipeRefreshLayout).isRefreshing = false

        // Loading hides the content. Warning leaves it hidden and shows the info text. Error hides
        // the dialog, shows the content again and shows a snackbar. Any other state, such as
        // Success, shows the content again.
        if (screenState is ScreenState.Loading) {
            UiUtils.hideKeyboard(requireActivity(), null)
            (getView()?.findViewById<View>(R.id.content) as LinearLayout).visibility = View.GONE
            val viewFullscreenDialog = getView()?.findViewById<View>(R.id.fullscreen_dialog)!!
            UiUtils.changeFullscreenDialogState(viewFullscreenDialog, "LOADING", null, null)
        } else if (screenState is ScreenState.Warning) {
            val viewFullscreenDialog = getView()?.findViewById<View>(R.id.fullscreen_dialog)!!
            UiUtils.changeFullscreenDialogState(
                viewFullscreenDialog, "WARNING", null, screenState.info
            )
        } else if (screenState is ScreenState.Error) {
            val viewFullscreenDialog = getView()?.findViewById<View>(R.id.fullscreen_dialog)!!
            UiUtils.changeFullscreenDialogState(viewFullscreenDialog, "HIDDEN", null, null)
            (getView()?.findViewById<View>(R.id.content) as LinearLayout).visibility = View.VISIBLE
            // errorMessage is forced non-null; the presenter builds Error only from a resolved
            // string resource.
            UiUtils.showSnackBar(screenState.errorMessage!!, requireActivity())
        } else {
            val viewFullscreenDialog = getView()?.findViewById<View>(R.id.fullscreen_dialog)!!
            UiUtils.changeFullscreenDialogState(viewFullscreenDialog, "HIDDEN", null, null)
            (getView()?.findViewById<View>(R.id.content) as LinearLayout).visibility = View.VISIBLE
        }
    }

}
