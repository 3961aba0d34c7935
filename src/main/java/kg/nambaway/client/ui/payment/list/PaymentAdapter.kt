/*
 * Binds payment options to RecyclerView rows. The secondary constructor or setItems supplies the
 * list and the profile. onBindViewHolder derives each row's icon, label, secondary text, cash hint
 * and selected mark from the option's paymentType compared with the profile. Clicks and long
 * clicks go back through PaymentSelectedListener with the option and its position.
 */
package kg.nambaway.client.ui.payment.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.util.BusinessUtils

class PaymentAdapter() : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {
	private var paymentList: List<PaymentType> = emptyList()
	/**
	 * source, context and listener are read during binding and are set only by the secondary
	 * constructor.
	 */
	private lateinit var source: String
	private lateinit var context: Context
	private var profile: Profile? = null
	private lateinit var listener: PaymentSelectedListener

	constructor(
		context: Context,
		paymentList: List<PaymentType>,
		profile: Profile?,
		source: String,
		listener: PaymentSelectedListener
	) : this() {
		this.source = source
		this.context = context
		this.profile = profile
		this.listener = listener
		this.paymentList = paymentList
	}

	override fun getItemCount(): Int {
		return paymentList.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val payment = paymentList[position]
		var paymentType: String
		// Only the label changes: in SOURCE_SHOP a CARD_TERMINAL option reads as
		// CARD_TERMINAL_ON_RECEIVE, while the icon below still uses the raw type.
		if ("CARD_TERMINAL" == payment.paymentType) {
			// In shop orders the card terminal is used on receipt of the goods
			paymentType = if (SOURCE_SHOP == source) {
				"CARD_TERMINAL_ON_RECEIVE"
			} else {
				payment.paymentType
			}
		} else {
			paymentType = payment.paymentType
		}
		try {
			(holder.itemView.findViewById<View>(R.id.iv_icon) as ImageView).setImageDrawable(
				BusinessUtils.getPaymentIcon(
					context,
					payment.paymentType
				)
			)
			(holder.itemView.findViewById<View>(R.id.tv_payment) as TextView).setText(
				BusinessUtils.getPaymentLabel(
					context,
					paymentType
				)
			)
			// CARD, PERSONAL_ACCOUNT and CORP_BALANCE rows show a second text line; every other
			// type hides it.
			if ("CARD" == payment.paymentType
				|| "PERSONAL_ACCOUNT" == payment.paymentType
				|| "CORP_BALANCE" == payment.paymentType
			) {
				(holder.itemView.findViewById<View>(R.id.tv_payment_type) as TextView).visibility =
					View.VISIBLE
				if ("CARD" == payment.paymentType) {
					(holder.itemView.findViewById<View>(R.id.tv_payment_type) as TextView)
						.setText(payment.paymentId)
					// Only card rows react to a long press, which asks the listener to delete that
					// saved card.
					holder.itemView.setOnLongClickListener {
						listener.onPaymentDelete(payment, position)
						true
					}
				} else if ("CORP_BALANCE" == payment.paymentType) {
					// Rows are recycled, so non-card branches clear any long-click listener a card
					// row left behind. A corporate row shows its description as the label and its
					// balance followed by the profile's currency symbol; for example, balance
					// 150.0 gives "150.0 " plus the symbol.
					holder.itemView.setOnLongClickListener(null)
					(holder.itemView.findViewById<View>(R.id.tv_payment)as TextView)
						.setText(payment.description)
					(holder.itemView.findViewById<View>(R.id.tv_payment_type) as TextView)
						.setText(
							payment.balance.toString()
									+ " "
									+ BusinessUtils.getCurrencySymbol(
								context, profile?.balanceCurrency ?: ""
							)
						)
				} else {
					holder.itemView.setOnLongClickListener(null)
					(holder.itemView.findViewById<View>(R.id.tv_payment_type) as TextView)
						.setText(
							payment.balance.toString()
									+ " "
									+ BusinessUtils.getCurrencySymbol(
								context, profile?.balanceCurrency ?: ""
							)
						)
				}
			} else {
				holder.itemView.setOnLongClickListener(null)
				(holder.itemView.findViewById<View>(R.id.tv_payment_type) as TextView).visibility =
					View.GONE
			}
			if ("CASH" == payment.paymentType) {
				(holder.itemView.findViewById<View>(R.id.tv_payment_hint) as TextView).visibility =
					View.VISIBLE
				(holder.itemView.findViewById<View>(R.id.tv_payment_hint) as TextView).setText(
					R.string.taxi_payment_cash_hint
				)
			} else {
				(holder.itemView.findViewById<View>(R.id.tv_payment_hint) as TextView).visibility =
					View.GONE
			}
			// The check mark needs the option's type to equal the profile's type. For CARD the
			// profile pan must also equal paymentId, and for CORP_BALANCE the profile company
			// must. For example, profile type CARD with pan P marks only the card row whose
			// paymentId is P. A null profile throws here, and the rest of the row is not bound.
			if (profile!!.paymentType == payment.paymentType) {
				if (profile!!.paymentType == "CARD") {
					if (profile!!.pan != payment.paymentId) {
						(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
							View.GONE
					} else {
						(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
							View.VISIBLE
					}
				} else if (profile!!.paymentType == "CORP_BALANCE") {
					if (profile!!.company != payment.paymentId) {
						(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
							View.GONE
					} else {
						(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
							View.VISIBLE
					}
				} else {
					(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
						View.VISIBLE
				}
			} else {
				(holder.itemView.findViewById<View>(R.id.iv_selected) as ImageView).visibility =
					View.GONE
			}
			// The listener receives the adapter position captured at bind time.
			holder.itemView.setOnClickListener { v: View? ->
					listener.onPaymentSelected(
						payment,
						position
					)
				}
		} catch (e: Exception) {
			// Any binding failure is only printed, and the row keeps whatever was bound before the
			// failure.
			e.printStackTrace()
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_payment_type, parent, false)
		return ViewHolder(view)
	}

	class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

	/**
	 * Fades a view in from fully transparent to opaque over FADE_DURATION, 1000 ms.
	 */
	private fun setFadeAnimation(view: View) {
		val anim = AlphaAnimation(0.0f, 1.0f)
		anim.duration = FADE_DURATION
		view.startAnimation(anim)
	}

	/**
	 * Replaces the list and profile together; notifyDataSetChanged rebinds every row, so selection
	 * marks follow the new profile.
	 */
	fun setItems(paymentList: List<PaymentType>, profile: Profile) {
		this.profile = profile
		this.paymentList = paymentList
		notifyDataSetChanged()
	}

	interface PaymentSelectedListener {
		fun onPaymentSelected(payment: PaymentType, position: Int)
		fun onPaymentDelete(payment: PaymentType, position: Int)
	}

	companion object {
		const val FADE_DURATION: Long = 1000
		/**
		 * Of the source values, only SOURCE_SHOP changes how a row is labelled.
		 */
		const val SOURCE_DEFAULT = "SOURCE_DEFAULT"
		const val SOURCE_SHOP = "SOURCE_SHOP"
	}
}
