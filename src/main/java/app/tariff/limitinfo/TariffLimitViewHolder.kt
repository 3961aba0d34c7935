/*
 * Holds one tariff limit row. Its three child views are found once when the holder is built, and
 * bindItem fills them from each entity. The icon and title come from resource ids and the value is
 * plain text. Visibility is set on every bind, because a recycled holder keeps the previous row's
 * state, so both the shown and the hidden case must be written.
 */
package app.tariff.limitinfo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.profile.limits.TariffLimitEntity
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class TariffLimitViewHolder(parent: ViewGroup) : ItemViewHolder<TariffLimitEntity>(R.layout.item_tariff_limit_info, parent) {

    val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    val titleView: TextView = itemView.findViewById(R.id.titleTextView)
    val valueView: TextView = itemView.findViewById(R.id.valueTextView)

    override fun bindItem(item: TariffLimitEntity) {
        iconView.setImageResource(item.iconResId)
        titleView.setText(item.titleResId)
        valueView.text = item.value
        // The icon is hidden when the item has no icon resource
        iconView.visibility = if (item.iconResId != 0) View.VISIBLE else View.GONE
    }

}
