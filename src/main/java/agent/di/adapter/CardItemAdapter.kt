/*
 * Shows card types as rows of one holder type and marks one row selected; a row click passes its
 * CardItem to the constructor's callback.
 */
package agent.di.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.wallet.nambaone.R

/**
 * The card types to choose from; the row at [selectedPosition] is shown selected.
 */
class CardItemAdapter(
    onItemClick: (CardItem) -> Unit
) : MultiTypeAdapter<CardItem>() {

    /**
     * Starts at NO_POSITION, which matches no row; assigning it rebinds nothing, so shown rows
     * update only on their next bind.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    init {
        registerHolder(CardItem::class.java) { parent -> CardItemViewHolder(parent, onItemClick) }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<CardItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set both ways on every bind, so a recycled holder that was selected is cleared when it
        // shows another position.
        holder.itemView.isSelected = selectedPosition == position
    }

    class CardItemViewHolder(parent: ViewGroup, onItemClick: (CardItem) -> Unit) :
        ItemViewHolder<CardItem>(R.layout.item_card_type, parent, onItemClick) {

        private val iconView = itemView.findViewById<ImageView>(R.id.imageView)
        private val titleView = itemView.findViewById<TextView>(R.id.topTextView)

        override fun bindItem(item: CardItem) {
            iconView.setImageResource(item.icon)
            titleView.setText(item.title)
        }
    }
}
