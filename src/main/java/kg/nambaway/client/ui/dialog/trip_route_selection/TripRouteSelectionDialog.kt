/*
 * Bottom sheet that lists a trip's segments, lets the user mark one, and reports the chosen
 * position back to the caller. The caller supplies the starting index, the segments and the
 * listener through the secondary constructor. The presenter then delivers the profile through
 * showProfile, which builds the adapter around those fields and attaches it to the list.
 * showProfile reads root, so it relies on setupDialog having inflated the layout first. Row taps
 * only move the dialog's index; the listener hears about it only when the save card is pressed.
 */
package kg.nambaway.client.ui.dialog.trip_route_selection

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.ui.dialog.trip_route_selection.list.TripSegmentAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

class TripRouteSelectionDialog() : MvpBottomSheetDialogFragment(), TripRouteSelectionView {
    lateinit var listener: OnTripRouteSelectedListener

    /**
     * Resolved from Koin through Moxy's delegate, which creates the presenter when first needed.
     */
    val presenter: TripRouteSelectionPresenter by moxyPresenter { get<TripRouteSelectionPresenter>() }

    /**
     * Position of the highlighted segment: it starts as the caller's value, changes on every row
     * tap and is what the save card reports.
     */
    var index: Int = 0
    lateinit var segmentList: List<Segment>
    lateinit var profile: Profile
    lateinit var adapter: TripSegmentAdapter

    lateinit var root: View

    /**
     * Only this constructor fills the lateinit fields. When the system recreates the dialog
     * through the no-argument one, they stay unset, which showProfile checks for.
     */
    constructor(
        index: Int,
        segmentList: List<Segment>,
        listener: OnTripRouteSelectedListener
    ) : this() {
        this.index = index
        this.listener = listener
        this.segmentList = segmentList
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_trip_route_selection, null)
        // Once the content is set, root has a parent container, and the next step paints that
        // container transparent.
        dialog.setContentView(root)

        (root.parent as View).setBackgroundColor(
            this.resources.getColor(
                android.R.color.transparent,
                requireActivity().theme
            )
        )

        // Dismiss when the back key is released
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                // Returning true consumes the back release. The matching ACTION_DOWN and all other
                // keys fall through to false and get default handling.
                return@OnKeyListener true
            }
            false
        })

        // Reports the current index even when the user never tapped a row, so the caller then
        // receives back the value it passed in.
        root.findViewById<CardView>(R.id.btn_save).setOnClickListener {
            listener.onTripSelected(index)
            dismiss()
        }
    }

    override fun showProfile(profile: Profile) {
        // Recreated by the system without the caller's data; nothing to show or report.
        if (!::segmentList.isInitialized || !::listener.isInitialized) {
            dismiss()
            return
        }
        this.profile = profile

        adapter = TripSegmentAdapter(
            requireActivity(), index, segmentList, profile, object: TripSegmentAdapter.SegmentSelectionListener {
                override fun onSegmentSelected(segmentIndex: Int) {
                    // For example, with index 0, tapping the third row stores 2 here, copies it
                    // into the adapter and rebinds every row so the checkmark moves.
                    this@TripRouteSelectionDialog.index = segmentIndex
                    adapter.setIndex(this@TripRouteSelectionDialog.index)
                    adapter.notifyDataSetChanged()
                }
            }
        )

        root.findViewById<RecyclerView>(R.id.rv_trip_route).adapter = adapter
        root.findViewById<RecyclerView>(R.id.rv_trip_route).addItemDecoration(
            DividerItemDecorator(
                requireActivity(),
                false,
                true,
                this.resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start),
                this.resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start),
                false
            )
        )
    }

    /**
     * Receives the final segment position once, when the save card is pressed.
     */
    interface OnTripRouteSelectedListener {
        fun onTripSelected(index: Int)
    }
}
