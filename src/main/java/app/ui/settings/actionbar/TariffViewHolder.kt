/*
 * Binds one ProfileTariff card: title and message text, a placeholder icon tinted with the
 * on-primary colour except for AGENT tariffs, and a background tinted with the item's own colour.
 * The card background is clipped to its outline once, when the holder is created.
 */
package app.ui.settings.actionbar

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.help.model.ProfileTariff
import app.ui.profile.limits.TariffType
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class TariffViewHolder(
    parent: ViewGroup,
    listener: (ProfileTariff) -> Unit,
) : ItemViewHolder<ProfileTariff>(
    R.layout.item_profile_tariff,
    parent,
    listener,
) {

    private val backgroundView: FrameLayout = itemView.findViewById(R.id.backgroundView)
    private val iconView: ImageWithPlaceholderView = itemView.findViewById(R.id.iconLayout)
    private val topTextView: TextView = itemView.findViewById(R.id.topTextView)
    private val bottomTextView: TextView = itemView.findViewById(R.id.bottomTextView)

    // View life cycle

    init {
        // Clips child content to the background's outline, so the content follows that shape.
        backgroundView.clipToOutline = true
    }

    // ItemViewHolder

    override fun bindItem(item: ProfileTariff) {
        with(item as ProfileTariff) {
            topTextView.setText(titleResId)
            bottomTextView.setText(messageResId)
            with(iconView) {
                // Holds a resolved colour value, not a resource id, and is 0 for AGENT.
                val tintResourceId =
                    if (type == TariffType.AGENT) {
                        // No tint
                        0
                    } else {
                        ContextCompat.getColor(itemView.context, R.color.colorOnPrimary)
                    }
                setPlaceholderResource(resId = imageResId, tint = tintResourceId)
                background?.let { drawable ->
                    drawable.mutate().setTint(ContextCompat.getColor(itemView.context, backgroundTint))
                    background = drawable
                }
            }
        }
    }
}
