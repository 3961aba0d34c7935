/*
 * Binds one Cafe to an item_food_cafe row: its image, title, special, work time, formatted average
 * order and max discount percentage. A cafe that is not working shows the unavailable overlay, and
 * a zero discount hides the badge. The status label shows either best or new, and recycle clears
 * the image so that a reused row does not keep the previous picture.
 */
package app.cafe.layout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.food.cafe.Cafe
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

/**
 * @suppress
 * View holder for [Cafe] model.
 *
 * @see Cafe
 */
class CafeViewHolder(
    parent: ViewGroup,
    onItemClickListener: (Cafe) -> Unit
) : ItemViewHolder<Cafe>(R.layout.item_food_cafe, parent, onItemClickListener) {

    private val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
    private val discountTextView: TextView = itemView.findViewById(R.id.discountTextView)
    private val statusTextView: TextView = itemView.findViewById(R.id.statusTextView)
    private val topTextView: TextView = itemView.findViewById(R.id.topTextView)
    private val bottomTextView: TextView = itemView.findViewById(R.id.bottomTextView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
    private val averageCheckTextView: TextView = itemView.findViewById(R.id.averageCheckTextView)
    private val unavailableGroup: Group = itemView.findViewById(R.id.unavailableGroup)

    override fun bindItem(item: Cafe) {
        imageView.clipToOutline = true
        imageView.loadImage(item.image, disablePlaceholderOnError = true)

        topTextView.text = item.title
        bottomTextView.text = item.special
        timeTextView.text = item.workTime
        averageCheckTextView.text = item.averageOrder.format().toString()
        // The discount is truncated, not rounded, so 15.9 shows as 15%.
        discountTextView.text = "${item.maxDiscount.value.toInt()}%"

        unavailableGroup.visibility = if (item.isWork) View.GONE else View.VISIBLE
        discountTextView.visibility = if (item.maxDiscount.isZero()) View.GONE else View.VISIBLE
        // The when block below sets this visibility again in every branch, so its result is what
        // the row finally shows.
        statusTextView.visibility = if (item.isBest && item.isNew) View.VISIBLE else View.INVISIBLE

        // Best takes priority: a cafe that is both best and new shows the green best label. The
        // orange new label appears only for new cafes that are not best.
        when {
            item.isBest -> {
                with(statusTextView) {
                    setBackgroundResource(R.color.primaryGreen)
                    setText(R.string.food_best)
                    visibility = View.VISIBLE
                }
            }
            item.isNew -> {
                with(statusTextView) {
                    setBackgroundResource(R.color.primaryOrange)
                    setText(R.string.food_new)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                statusTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun recycle() {
        imageView.clearImage()
    }
}
