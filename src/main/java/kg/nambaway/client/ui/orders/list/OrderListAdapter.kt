/*
 * Binds orders to rows of a RecyclerView list and reports taps on a row through OrderListListener.
 * Each row shows the tariff, formatted time, cost, status, payment method and up to two addresses.
 * The four-argument constructor supplies the context, listener, initial orders and profile used in
 * binding. setItems later swaps in a new list and profile, derives the currency symbol and
 * refreshes every row. Since currency is set only in setItems, that call must come before any
 * order with a summary cost is bound.
 */
package kg.nambaway.client.ui.orders.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.MapHelper
import kg.nambaway.client.util.RoundUtils

class OrderListAdapter() :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
    private lateinit var context: Context
    private var orderList: List<Order> = listOf()
    private var profile: Profile? = null
    private lateinit var listener: OrderListListener
    /**
     * Set only by setItems; reading it before then throws because it is lateinit.
     */
    private lateinit var currency: String

    constructor(
        context: Context,
        profile: Profile?,
        orderList: List<Order>,
        listener: OrderListListener
    ) : this() {
        this.context = context
        this.orderList = orderList
        this.profile = profile
        this.listener = listener
    }

    override fun getItemCount() = orderList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orderList[position]

        // Only an order type of exactly SHOP hides the tariff; null or any other type shows it.
        if (order.orderType != "SHOP") {
            holder.itemView.findViewById<TextView>(R.id.tv_tariff).text = order.tariffName
            holder.itemView.findViewById<TextView>(R.id.tv_tariff).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_tariff).visibility = View.GONE
        }

        // Converts orderTime from day.month.year with seconds into day, full month name and time
        // in the default locale; parse throws ParseException if the text does not match the first
        // pattern.
        val simpleDateFormatFrom = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        val simpleDateFormatTo = SimpleDateFormat("dd MMMM в HH:mm", Locale.getDefault())
        holder.itemView.findViewById<TextView>(R.id.tv_date).text =
            simpleDateFormatTo.format(simpleDateFormatFrom.parse(order.orderTime))

        // Cleared first because holders are reused, so a row without summaryCost would otherwise
        // keep the previous order's cost.
        holder.itemView.findViewById<TextView>(R.id.tv_summary_cost).text = ""
        order.summaryCost?.let { summaryCost ->
            holder.itemView.findViewById<TextView>(R.id.tv_summary_cost).text =
                "${RoundUtils.normalizeCost(summaryCost)} $currency"
        }

        // Status id "38" is shown as completed but not paid
        when {
            // The branches are checked in order, so statusId 38 wins even when status is rejected
            // or completed; any other status shows statusLabel as given.
            order.statusId == "38" -> holder.itemView.findViewById<TextView>(R.id.tv_status).setText(
                R.string.taxi_status_completed_not_paid
            )
            order.status == "rejected" -> holder.itemView.findViewById<TextView>(R.id.tv_status).setText(
                R.string.taxi_status_rejected
            )
            order.status == "completed" -> holder.itemView.findViewById<TextView>(R.id.tv_status).setText(
                R.string.taxi_status_completed
            )
            else -> holder.itemView.findViewById<TextView>(R.id.tv_status).text = order.statusLabel
        }

        // The payment icon is set for every order, even one without addresses.
        holder.itemView.findViewById<TextView>(R.id.tv_payment_type)
            .setCompoundDrawablesWithIntrinsicBounds(
                BusinessUtils.getPaymentIcon(context, order.paymentType),
                null,
                null,
                null
            )

        if (order.addresses.isNotEmpty()) {
            // Here any order type containing SHOP counts, and paymentType must then be non-null or
            // the !! throws.
            if (order.orderType != null && order.orderType!!.contains("SHOP")) {
                holder.itemView.findViewById<TextView>(R.id.tv_payment_type).text =
                    if (order.paymentType!!.contains("CARD_TERMINAL")) {
                        context.getString(R.string.taxi_payment_type_terminal_delivery)
                    } else {
                        BusinessUtils.getPaymentLabel(context, order.paymentType)
                    }
                holder.itemView.findViewById<FrameLayout>(R.id.shimmer).visibility = View.GONE
            } else {
                // Non-shop orders need a non-null profile to build the static map URI.
                holder.itemView.findViewById<FrameLayout>(R.id.shimmer).visibility = View.GONE

                GlideApp
                    .with(context)
                    .load(
                        MapHelper.getStaticMapUri(
                            context,
                            profile!!,
                            order.addresses,
                            order,
                            ""
                        )
                    )
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_map))

                holder.itemView.findViewById<ImageView>(R.id.iv_map).visibility = View.GONE

                holder.itemView.findViewById<TextView>(R.id.tv_payment_type).text =
                    BusinessUtils.getPaymentLabel(context, order.paymentType)
            }

            // Shows label alone when it equals house, else both: label Main St with house 12 gives
            // Main St, 12, while 12 with 12 gives 12.
            val addressFirst = order.addresses[0]
            holder.itemView.findViewById<TextView>(R.id.tv_search_address_block_1).text =
                if (!addressFirst.label.equals(addressFirst.house)) {
                    "${addressFirst.label}, ${addressFirst.house}"
                } else addressFirst.label

            // Reset for reused holders so a one-address order shows no stale second address.
            holder.itemView.findViewById<TextView>(R.id.tv_add_address_block_2).text = ""
            if (order.addresses.size > 1) {
                val addressSecond = order.addresses[1]
                holder.itemView.findViewById<TextView>(R.id.tv_add_address_block_2).text =
                    if (!addressSecond.label.equals(addressSecond.house)) {
                        "${addressSecond.label}, ${addressSecond.house}"
                    } else addressSecond.label
            }
        } else {
            // The shimmer placeholder is hidden on every path, with or without addresses.
            holder.itemView.findViewById<FrameLayout>(R.id.shimmer).visibility = View.GONE
        }

        // Replaced on each bind so a tap reports the order now in this row.
        holder.itemView.setOnClickListener { listener.onOrderSelected(order) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_list, parent, false)
        )

    /**
     * Replaces the whole list and redraws every row; the profile's balanceCurrency decides the
     * symbol appended to costs.
     */
    fun setItems(orderList: List<Order>, profile: Profile) {
        currency = BusinessUtils.getCurrencySymbol(context, profile.balanceCurrency)
        this.profile = profile
        this.orderList = orderList
        notifyDataSetChanged()
    }

    interface OrderListListener {
        fun onOrderSelected(order: Order)
    }

    /**
     * A null itemView throws at construction because of the !!.
     */
    class ViewHolder(
        itemView: View?
    ) : RecyclerView.ViewHolder(itemView!!)
}
