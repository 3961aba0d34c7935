/*
 * Shows driver offers as rows with avatar, name, car, rating, distance, arrival time and price,
 * each with a countdown bar that runs from 100 to 0 over the offer's remaining seconds. The
 * listener given at construction gets accept, reject and countdown-end events, and after addItem
 * or removeItem it also gets the whole current list. Each ViewHolder keeps its running animator so
 * that a rebind or recycle can stop it without firing the end event. The secondary constructor
 * must be used, since context and listener are lateinit, and profile must be set before the first
 * bind because the price reads its currency.
 */
package kg.nambaway.client.ui.tracking.offers.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.WorkerOffer
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.item_driver_offer.view.*

class DriverOfferAdapter() : RecyclerView.Adapter<DriverOfferAdapter.ViewHolder>() {

    private lateinit var context: Context
    // Assigned from outside the adapter; reading it in onBindViewHolder before it is set throws.
    lateinit var profile: Profile
    private var offerList = mutableListOf<WorkerOffer>()
    private lateinit var listener: OfferListener

    interface OfferListener {
        fun onOfferAccepted(offer: WorkerOffer)
        fun onOfferRejected(offer: WorkerOffer)
        fun onOfferEnd(offer: WorkerOffer)
        fun onUpdatedList(list: List<WorkerOffer>)
    }

    // Copies the given list, so later changes to the caller's list do not reach the adapter;
    // setItems copies in the same way.
    constructor(context: Context, offerList: List<WorkerOffer>, listener: OfferListener) :
        this() {
        this.context = context
        this.listener = listener
        this.offerList = offerList.toMutableList()
    }

    // New offers go to position 0, so every existing row shifts down by one.
    fun addItem(offer: WorkerOffer) {
        offerList.add(0, offer)
        notifyItemInserted(0)
        listener.onUpdatedList(offerList)
    }

    // Finding and removing the offer relies on WorkerOffer's equals, and remove drops only the
    // first match.
    fun removeItem(offer: WorkerOffer) {
        notifyItemRemoved(offerList.indexOf(offer))
        offerList.remove(offer)
        listener.onUpdatedList(offerList)
    }

    // Replaces the whole list without calling onUpdatedList, unlike addItem and removeItem.
    fun setItems(offerList: List<WorkerOffer>) {
        this.offerList = offerList.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = offerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offer = offerList[position]
        GlideApp.with(context).load(Uri.parse(offer.workerPhotoUrl))
            .placeholder(R.drawable.placeholder_profile)
            .circleCrop()
            .into(holder.itemView.iv_avatar)
        // Shows the first name, then the last name's first letter and a dot: "A" and "Bcd" give "A
        // B.".
        holder.itemView.tv_name.text =
            "${offer.workerName} ${offer.workerLastName?.substring(0, 1)}."
        holder.itemView.tv_car.text = offer.carInfo
        holder.itemView.tv_rating.text = offer.rating.toString()

        if (offer.distance == null)
            holder.itemView.tv_dis.hide()
        else {
            holder.itemView.tv_dis.show()
            // Distances above 1000 m go through the kilometre conversion with the kilometre unit,
            // and the rest stay in metres. So 1000 shows as metres, while 1500 is converted.
            holder.itemView.tv_dis.text =
                if ((offer.distance ?: 0) > 1000) "${RoundUtils.convertMeterToKilometer(offer.distance!!)} ${
                    context.getString(
                        R.string.taxi_unit_kilometer
                    )
                }" else "${offer.distance} ${context.getString(R.string.taxi_unit_meter)}"
        }
        holder.itemView.tv_time.text =
            "${offer.timeToClient} ${context.getString(R.string.taxi_unit_minute)}"
        // The price is rounded by RoundUtils.getCostInteger and followed by the symbol for the
        // profile's balance currency.
        holder.itemView.tv_sum.text =
            "${RoundUtils.getCostInteger(offer.orderPrice?.toDouble())} ${BusinessUtils.getCurrencySymbol(context, profile.balanceCurrency)}"
        holder.itemView.btn_reject.setOnClickListener {
            listener.onOfferRejected(offer)
        }
        // The label is swapped for a spinner and the button is disabled before the listener is
        // told, so further taps on this row do nothing while it stays disabled.
        holder.itemView.btn_accept.setOnClickListener {
            holder.itemView.loading_dialog.visibility = View.VISIBLE
            holder.itemView.text_view_button.visibility = View.GONE
            holder.itemView.btn_accept.isEnabled = false
            listener.onOfferAccepted(offer)
        }
        // The countdown is restarted on every bind, from the remaining seconds converted to
        // milliseconds: 30 s gives 30000 ms. The row's earlier countdown is stopped first, without
        // reporting its offer as ended.
        holder.progressAnimator?.run { removeAllListeners(); cancel() }
        holder.progressAnimator = startProgress(offer, holder.itemView.progress_bar, offer.remainingTimeSec * 1000L)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // A recycled row's countdown is stopped too, so it no longer ends an offer it left.
        holder.progressAnimator?.run { removeAllListeners(); cancel() }
    }

    // Rows are inflated without attaching them to the parent, because RecyclerView attaches them
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_driver_offer,
            parent,
            false
        )
    )

    // Only onAnimationEnd reports the offer. Android also calls onAnimationEnd after cancel(),
    // which is why callers remove the listeners before cancelling.
    private fun startProgress(offer: WorkerOffer, progressBar: ProgressBar, duration: Long): Animator {
        return ObjectAnimator.ofInt(progressBar, "progress", 100, 0)
            .setDuration(duration).apply {
                // Sets progress to each animated value, the same property the animator targets by
                // name.
                addUpdateListener { progressBar.progress = it.animatedValue as Int }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        listener.onOfferEnd(offer)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                })
                start()
            }
    }

    // Runs the bar from its current value up to its max with the default duration, and reports
    // nothing when it finishes.
    private fun completeFast(progressBar: ProgressBar) {
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progressBar.max)
            .apply {
                addUpdateListener { progressBar.progress = it.animatedValue as Int }
                start()
            }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The countdown for the offer bound to this row, or null before the first bind.
         */
        var progressAnimator: Animator? = null
    }
}
