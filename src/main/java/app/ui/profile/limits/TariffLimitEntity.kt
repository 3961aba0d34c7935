/*
 * Describes one service row with a title, an icon and fee text ready for display.
 */
package app.ui.profile.limits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TariffLimitEntity(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val value: String
)
