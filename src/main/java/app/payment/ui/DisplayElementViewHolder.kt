/*
 * Binds one DisplayDetailElement into a label and value row. Values of amount types are
 * deserialized and formatted. The value view's original style is restored before each bind.
 */
package app.payment.ui

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.payment.model.DisplayDetailElement
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import veldalin.wallet.nambaone.R

class DisplayElementViewHolder(parent: ViewGroup) :
    ItemViewHolder<DisplayDetailElement>(R.layout.item_payload_display_element, parent) {

    val labelView = itemView.findViewById<TextView>(R.id.leftTextView)
    var valueView = itemView.findViewById<TextView>(R.id.rightTextView)
    /**
     * Captured once at construction, so each bind can undo styling that a recycled row kept from
     * an earlier item, such as the emphasized title appearance.
     */
    private val defaultTextColors = valueView.textColors
    private val defaultTextSize = valueView.textSize
    private val defaultTypeface = valueView.typeface

    override fun bindItem(item: DisplayDetailElement) {
        val detailElement = item as DisplayDetailElement

        labelView.text = detailElement.label

        valueView.setTextColor(defaultTextColors)
        // Size is restored in pixels because textSize reports pixels; the default unit would
        // rescale it.
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
        valueView.typeface = defaultTypeface

        // Element types at positions 1 and 2 carry a serialized amount; position 2 is also emphasized
        val value = when (detailElement.type.ordinal) {
            1 -> AmountTypeAdapter.deserialize(detailElement.value).format().decorate()
            2 -> {
                // This appearance may change color, size and typeface; the resets above restore
                // them when the row is reused.
                valueView.setTextAppearance(R.style.AppTheme_Label_Title_Small)
                AmountTypeAdapter.deserialize(detailElement.value).format().decorate()
            }
            else -> detailElement.value
        }

        valueView.text = value
    }
}
