/*
 * Runs the trip search screen: two route fields and a date range feed
 * SearchTripPresenter.fetchTripList, and the presenter answers through the SearchTripView
 * callbacks below. Edits in the route fields are debounced through one main-thread Handler, while
 * a date change fetches at once. The route text lives in startPoint and endPoint, and the chosen
 * range lives on presenter.start and presenter.end, so a search started by typing reuses the last
 * range. Whole-screen states go to fullscreen_dialog and list-result states go to refresh_view;
 * every view call goes through root, which is set in onViewCreated.
 */
package kg.nambaway.client.ui.trips.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.dialog.date_selection.DateSelectionDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.trips.info.TripInfoActivity
import kg.nambaway.client.ui.trips.list.TripListAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.DateUtils
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.fragment_trip_search.*
import kotlinx.android.synthetic.main.fragment_trip_search.view.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SearchTripFragment : MvpAppCompatFragment(),
        SearchTripView {

    /**
     * The presenter is built by Koin's get inside Moxy's moxyPresenter delegate, not constructed
     * here.
     */
    val presenter by moxyPresenter { get<SearchTripPresenter>() }

    /**
     * Shared by both text watchers, so clearing its queue drops a pending search from either
     * field.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Formats a day and short month name in the device locale for the date range label.
     */
    val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

    private var profile: Profile? = null
    lateinit var root: View

    var startPoint: String = ""
    var endPoint: String = ""
    /**
     * List positions of the last chosen range; they are passed to DateSelectionDialog to preselect
     * and are updated from its callback.
     */
    var selectedStart = 1
    var selectedEnd = 1

    var tripList: List<Trip> = listOf()
    lateinit var adapter: TripListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_trip_search, container, false)


    /**
     * Resets the screen to its content state on each start; root is already assigned because
     * onViewCreated runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        showScreenState(ScreenState.Success())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view

        // A touch on the trailing clear icon empties the field
        root.ed_start.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // compoundDrawables[2] is the end-side icon. The hit zone is twice the icon width
                // from the right edge, so a 600 px field with a 24 px icon reacts at x >= 552.
                if (root.ed_start.compoundDrawables[2] != null && event.x >= (root.ed_start.width - root.ed_start.compoundDrawables[2].bounds.width() * 2)) {
                    // Clearing the text fires the watcher below, which empties startPoint and
                    // schedules a new search.
                    root.ed_start.text!!.clear()
                    root.ed_start.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    UiUtils.hideKeyboard(requireActivity(), root.ed_start)
                    root.ed_start.clearFocus()
                }
            }

            // Returning false lets the EditText still handle the touch for focus and cursor
            // placement.
            false
        }

        root.ed_start.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The value is trimmed, so text made only of spaces counts as empty and hides the
                // clear icon.
                startPoint = text.toString().trim()
                if (startPoint.isNotEmpty()) {
                    root.ed_start.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.close_gray, 0)
                } else {
                    root.ed_start.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                // The lambda reads startPoint, endPoint and the presenter's range when it runs,
                // not when it is posted, so it sees the latest values.
                val runnable = Runnable { presenter.fetchTripList(startPoint, endPoint, presenter.start, presenter.end) }

                // Debounce the search while the user is typing
                handler.removeCallbacksAndMessages(null)
                // Three keystrokes 300 ms apart lead to one fetch, 1000 ms after the last
                // keystroke.
                handler.postDelayed(runnable, 1000)
            }
        })

        root.ed_finish.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                endPoint = text.toString().trim()
                if (endPoint.isNotEmpty()) {
                    root.ed_finish.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.close_gray, 0)
                } else {
                    root.ed_finish.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }

                val runnable = Runnable { presenter.fetchTripList(startPoint, endPoint, presenter.start, presenter.end) }

                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(runnable, 1000)
            }
        })

        // Mirrors the start field: a tap near the clear icon empties the destination and closes
        // the keyboard.
        root.ed_finish.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (root.ed_finish.compoundDrawables[2] != null && event.x >= (root.ed_finish.width - root.ed_finish.compoundDrawables[2].bounds.width() * 2)) {
                    root.ed_finish.text!!.clear()
                    root.ed_finish.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    UiUtils.hideKeyboard(requireActivity(), root.ed_finish)
                    root.ed_finish.clearFocus()
                }
            }

            false
        }

        // Only the Done action is consumed; any other action returns false and keeps its default
        // handling.
        root.ed_finish.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtils.hideKeyboard(requireContext(), root.ed_finish)
                root.ed_finish.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        root.change_depart.setOnClickListener {
            val dialog = DateSelectionDialog(
                    selectedStart,
                    selectedEnd,
                    object : DateSelectionDialog.OnDateUpdatedListener {
                        override fun onDateUpdated(start: Long, end: Long, startPosition: Int, endPosition: Int) {
                            selectedStart = startPosition
                            selectedEnd = endPosition

                            // The loading overlay goes on refresh_view, so only the list area
                            // changes while the new range loads.
                            showPartialState(ScreenState.Loading)

                            // When both ends fall on today the label reads the taxi_today string;
                            // otherwise it shows a range such as "05 Mar — 12 Mar".
                            if (DateUtils.isToday(start) && DateUtils.isToday(end)) {
                                tv_depart_time.text = getString(R.string.taxi_today)
                            } else {
                                tv_depart_time.text = "${dateFormat.format(Date(start))} — ${dateFormat.format(Date(end))}"
                            }

                            // Stored on the presenter so later debounced searches from the text
                            // fields use this range.
                            presenter.start = start
                            presenter.end = end

                            presenter.fetchTripList(startPoint, endPoint, start, end)
                        }
                    })
            dialog.show(requireActivity().supportFragmentManager, DateSelectionDialog::class.java.simpleName)
        }

        // The adapter starts with the empty tripList and later receives data through setItems. A
        // tap asks the presenter for trip details, which comes back through showTrip.
        adapter = TripListAdapter(requireContext(), tripList, true, object : TripListAdapter.TripListListener {
            override fun onTripSelected(trip: Trip) {
                presenter.requestTripInfo(requireContext(), trip.tripId)
            }
        })
        root.rv_trips.adapter = adapter
        root.rv_trips.addItemDecoration(DividerItemDecorator(requireActivity(), false, false, null, null, true))

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (dy > 0) close the keyboard.
                if (dy > 0) {
                    UiUtils.hideKeyboard(requireActivity(), null)
                }
            }
        }
        root.rv_trips.addOnScrollListener(onScrollListener)

        root.swipe.setOnRefreshListener {
            // When a field holds text, clearing it runs its watcher, which can post a debounced
            // fetchTripList one second after the immediate tripListRequest below.
            root.ed_start.text!!.clear()
            root.ed_start.clearFocus()
            root.ed_finish.text!!.clear()
            root.ed_finish.clearFocus()

            UiUtils.hideKeyboard(requireActivity(), root)

            presenter.tripListRequest(requireActivity())
        }
    }


    /**
     * The profile argument is not used here; the call only starts the first list request.
     */
    override fun initVars(profile: Profile) {
        presenter.tripListRequest(requireActivity())
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * Any call stops the pull-to-refresh spinner. Loading makes the list INVISIBLE, Warning hides
     * it through hide() and shows screenState.info, and every other state, Success included, hides
     * the overlay.
     */
    override fun showScreenState(screenState: ScreenState) {
        root.swipe.isRefreshing = false

        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
                rv_trips.visibility = View.INVISIBLE
            }

            is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "WARNING", null, screenState.info)
                rv_trips.hide()
            }

            else -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
                rv_trips.show()
            }
        }
    }

    /**
     * Same state handling as showScreenState, but it drives refresh_view instead of
     * fullscreen_dialog; date changes and list results use it.
     */
    fun showPartialState(screenState: ScreenState) {
        root.swipe.isRefreshing = false

        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
                UiUtils.changeFullscreenDialogState(refresh_view, "LOADING", null, null)
                rv_trips.visibility = View.INVISIBLE
            }

            is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(refresh_view, "WARNING", null, screenState.info)
                rv_trips.hide()
            }

            else -> {
                UiUtils.changeFullscreenDialogState(refresh_view, "HIDDEN", null, null)
                rv_trips.show()
            }
        }
    }


    override fun showTripList(tripList: List<Trip>) {
        // The adapter gets the list first, so an empty result leaves the adapter empty behind the
        // warning.
        adapter.setItems(tripList)
        if (tripList.isEmpty()) {
            showPartialState(ScreenState.Warning(getString(R.string.taxi_empty_list)))
        } else {
            showPartialState(ScreenState.Success())
        }
    }


    /**
     * A reserved trip opens TrackingActivity with NEW_TASK and CLEAR_TOP and the type "TRIP". Any
     * other trip opens TripInfoActivity with a slide-up transition.
     */
    override fun showTrip(tripId: String, tripNumber: String, title: String, isReserved: Boolean) {
        if (isReserved) {
            startActivity(Intent(requireActivity(), TrackingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("id", tripId)
                    .putExtra("number", tripNumber)
                    .putExtra("title", title)
                    .putExtra("type", "TRIP")
                    .putExtra("arg_allow_back_action", true)
                    .putExtra("arg_is_back_to_main", false))
        } else {
            startActivity(Intent(requireActivity(), TripInfoActivity::class.java)
                    .putExtra("id", tripId)
                    .putExtra("number", tripNumber)
                    .putExtra("title", title))
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }
    }
}
