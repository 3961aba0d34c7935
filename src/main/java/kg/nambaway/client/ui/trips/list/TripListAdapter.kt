/*
 * Binds a list of trips to rows of a RecyclerView, each showing car name, departure time, the
 * route through all trip points and either a seat count or an arrow, and reports taps through
 * TripListListener. onCreateViewHolder inflates the row layout and onBindViewHolder fills it from
 * tripList by position, looking child views up by id on each bind. setItems swaps the list and
 * redraws every row. context and listener are set only by the four-argument constructor and are
 * read on every bind.
 */
package kg.nambaway.client.ui.trips.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.util.DateUtils

class TripListAdapter : RecyclerView.Adapter<TripListAdapter.ViewHolder> {

    private var currency: String? = null
    private var tripList: List<Trip> = emptyList()
    private lateinit var context: Context
    private lateinit var listener: TripListListener
    /**
     * Set once at construction; decides for every row between the occupied/total seat text and an
     * arrow icon.
     */
    private var withShowSeats: Boolean = false


    interface TripListListener {
        fun onTripSelected(trip: Trip)
    }

    constructor(context: Context, tripList: List<Trip>, withShowSeats: Boolean, listener: TripListListener) : super() {
        this.context = context
        this.tripList = tripList
        this.listener = listener
        this.withShowSeats = withShowSeats
    }

    constructor() : super() {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trip = tripList[position]

        // Rows are recycled, so both branches set visibility; INVISIBLE hides the car name but
        // keeps its layout space.
        if (trip.carName.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_car).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_car).text = trip.carName
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_car).visibility = View.INVISIBLE
        }

        // departureTime is multiplied by 1000 before being used as milliseconds for Date and
        // isToday, e.g. 90 becomes 90000.
        val departureTime = trip.departureTime * 1000
        // Today's trips show the localized today label followed by the time only, e.g. label plus
        // ", 14:05"; other days show day, month, year and time in the default locale.
        if (DateUtils.isToday(departureTime)) {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = "${context.getString(R.string.taxi_today)}, ${sdf.format(Date(departureTime))}"
        } else {
            val sdf = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = sdf.format(Date(departureTime))
        }

        var index = 0
        var pathText = ""
        // Joins each point as "city, street" with " — " between points and none after the last;
        // two points give "c1, s1 — c2, s2", and an empty point list leaves the route blank.
        for (point in trip.pointList) {
            pathText += point.city + ", " + point.street + if (index == trip.pointList.size - 1) "" else " — "
            index++
        }

        holder.itemView.findViewById<TextView>(R.id.tv_route).text = pathText

        // Each branch sets both text and drawable so a recycled row carries nothing over from the
        // other mode; with 2 of 4 seats occupied the resource string receives "2/4".
        if (withShowSeats) {
            holder.itemView.findViewById<TextView>(R.id.tv_seats).text = context.getString(R.string.taxi_trip_seats, "${trip.occupiedSeats}/${trip.seatsCount}")
            holder.itemView.findViewById<TextView>(R.id.tv_seats).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_seats).text = ""
            holder.itemView.findViewById<TextView>(R.id.tv_seats).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.arrow_right, context.theme), null)
        }

        // The lambda captures this row's trip, and each rebind replaces the listener with the
        // newly bound trip.
        holder.itemView.setOnClickListener { listener.onTripSelected(trip) }
    }

    override fun getItemCount(): Int {
        return tripList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trip_list, parent, false))
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, as no per-item difference is computed.
     */
    fun setItems(tripList: List<Trip>) {
        this.tripList = tripList
        notifyDataSetChanged()
    }

    /**
     * Holds only the inflated row; its child views are found by id in onBindViewHolder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
