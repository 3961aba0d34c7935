/*
 * Shows payment methods as checkable rows for the filter dialog. Each row's text and icon come
 * from its item in bindItem. The checkbox comes from the selectedItems map, which the dialog
 * assigns before it calls notifyDataSetChanged.
 */
package app.ui.history.checkbox

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.getItemContext
import ui.list.ItemViewHolder as BaseViewHolder
import ui.list.MultiTypeAdapter
import app.wallet.icons.WalletIcons
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox

internal class PaymentMethodAdapter(listener: (PaymentMethod.Item) -> Unit) : MultiTypeAdapter<PaymentMethod.Item>() {

  init {
    // Every PaymentMethod.Item row uses ItemViewHolder, which is given the click listener passed
    // in by the dialog.
    registerHolder(itemClass = PaymentMethod.Item::class.java) {
      ItemViewHolder(parent = it, onItemClickListener = listener)
    }
  }

  var selectedItems = mapOf<PaymentMethod.Item, Boolean>()

  override fun onBindViewHolder(holder: BaseViewHolder<PaymentMethod.Item>, position: Int) {
    super.onBindViewHolder(holder, position)
    when (holder) {
      is ItemViewHolder -> {
        // Runs after the base binding, and an item that is missing from the map shows as
        // unchecked.
        val isChecked = selectedItems[items[position]] ?: false
        holder.checkBox.isChecked = isChecked
      }
    }
  }

  inner class ItemViewHolder(parent: ViewGroup, onItemClickListener: (PaymentMethod.Item) -> Unit)
    : BaseViewHolder<PaymentMethod.Item>(R.layout.item_payment_method_filter, parent, onItemClickListener) {
    val topTextView: TextView = itemView.findViewById(R.id.topTextView)
    val bottomTextView: TextView = itemView.findViewById(R.id.bottomTextView)
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val checkBox: VeldalinCheckBox = itemView.findViewById(R.id.checkBox)

    override fun bindItem(item: PaymentMethod.Item) {
      // The generic title, description and icon are set first. They are replaced below for balance
      // accounts and bank cards, and any other kind keeps them.
      topTextView.text = item.getTitle(getItemContext())
      bottomTextView.text = item.getDesc(getItemContext())
      imageView.setImageResource(WalletIcons.paymentMethodIcon(item))
      when (val info = item.info) {
        is PaymentMethodInfo.Balance -> {
          topTextView.setText(R.string.bill)
          bottomTextView.text = info.publicId.value
        }
        is PaymentMethodInfo.BankCard -> {
          topTextView.text = info.name
          bottomTextView.text = info.cardNumber
          // A card row shows its name, its card number and a provider icon instead of the generic
          // method icon.
          imageView.setImageResource(WalletIcons.cardProviderIcon(info.provider))
        }
        else -> Unit
      }
    }
  }
}
