/*
 * Binds PaymentMethod entries into rows of the picker list. Each holder receives the same
 * listener, and each row gets a PaymentMethodClickListener for its holder and method. The title,
 * description, tick and type icon come from the method, then the enabled state decides text
 * colours and which of the info and state icons is shown.
 */
package app.wallet.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.getItemContext
import app.ui.util.resolveThemeColor
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R

internal class PaymentMethodAdapter(
    private val listener: (method: PaymentMethod, proceed: Boolean) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {

    /**
     * Replaced wholesale by the picker before notifyDataSetChanged; the adapter never notifies on
     * its own.
     */
    var items: List<PaymentMethod> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(parent, listener)

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val method = items[position]
        holder.titleText.text = method.getTitle(holder.getItemContext())
        holder.descText.text = method.getDesc(holder.getItemContext())
        // Resource 0 clears the image, so only wallet methods show a tick.
        holder.stateIcon.setImageResource(if (method.isWallet()) R.drawable.ic_tick else 0)
        holder.typeIcon.setPlaceholderResource(
            when (val info = method.info) {
                is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                // Card icon by the provider's position in EnumCardProvider
                is PaymentMethodInfo.BankCard -> when (info.provider.ordinal) {
                    // For example a provider with ordinal 1 gets the Mastercard icon; an ordinal
                    // above 3 throws while binding.
                    0 -> R.drawable.ic_bank_card_visa
                    1 -> R.drawable.ic_bank_card_mastercard
                    2 -> R.drawable.ic_bank_card_elcart
                    3 -> R.drawable.ic_bank_card_disabled
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> R.drawable.ic_placeholder_card
            },
            0
        )

        holder.infoIcon.visibility = if (method.isEnabled()) View.GONE else View.VISIBLE
        holder.stateIcon.visibility = if (method.isEnabled()) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener(PaymentMethodClickListener(holder, method))
        when {
            method.isEnabled() -> {
                holder.titleText.setTextColor(holder.getItemContext().resolveThemeColor(R.attr.colorHighEmphasisOnPrimary))
            }
            // This branch replaces the type icon chosen above with the disabled card icon and
            // greys both texts.
            !method.isEnabled() -> {
                holder.titleText.setTextColor(holder.getItemContext().resolveThemeColor(R.attr.elementColorOnPrimary))
                holder.descText.setTextColor(holder.getItemContext().resolveThemeColor(R.attr.elementColorOnPrimary))
                holder.typeIcon.setPlaceholderResource(R.drawable.ic_bank_card_disabled, 0)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
