/*
 * RecyclerView adapter that shows each segment as "first street - second street" and puts a
 * checkmark on the row whose position equals index. Tapping a row does not change the mark itself;
 * it passes the position to the listener, which must call setIndex and refresh the list. setItems
 * swaps the segments and profile and redraws every row.
 */
package kg.nambaway.client.ui.dialog.trip_route_selection.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.trip.Segment

class TripSegmentAdapter() : RecyclerView.Adapter<TripSegmentAdapter.ViewHolder>() {
    private lateinit var context: Context
    /**
     * A value outside 0 until getItemCount() leaves every checkmark hidden.
     */
    private var index: Int = 0
    private var segmentList: List<Segment> = emptyList()
    private lateinit var profile: Profile
    private lateinit var listener: SegmentSelectionListener

    /**
     * Only this constructor sets context, profile and listener. An adapter built with the empty
     * one would fail on the first row tap.
     */
    constructor(
        context: Context,
        index: Int,
        segmentList: List<Segment>,
        profile: Profile,
        listener: SegmentSelectionListener
    ) : this() {
        this.context = context
        this.index = index
        this.segmentList = segmentList
        this.profile = profile
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_segment, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = segmentList.size

    /**
     * Does not notify by itself, so the caller must refresh afterwards, as the dialog does with
     * notifyDataSetChanged.
     */
    fun setIndex(index: Int) {
        this.index = index
    }

    fun setItems(segmentList: List<Segment>, profile: Profile) {
        this.profile = profile
        this.segmentList = segmentList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Each segment needs at least two addresses, or indexing throws. Only the first two are
        // shown: streets A, B, C give "A - B".
        val segment = segmentList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_label).text =
            segment.addressList[0].street +
                    " - " +
                    segment.addressList[1].street

        // INVISIBLE rather than GONE keeps the icon's space in every row.
        holder.itemView.findViewById<ImageView>(R.id.iv_selected).visibility =
            if (position != index) View.INVISIBLE
            else View.VISIBLE

        // The position is captured at bind time. Every refresh here goes through
        // notifyDataSetChanged, which rebinds the rows, so the captured value matches the row.
        holder.itemView.setOnClickListener {
            listener.onSegmentSelected(position)
        }
    }

    interface SegmentSelectionListener {
        fun onSegmentSelected(segmentIndex: Int)
    }
}
