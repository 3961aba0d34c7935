/*
 * One support row, given as resource IDs; prefix, phone and url default to null when a channel
 * does not use them.
 */
package profile.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SupportItem(
    @DrawableRes val icon: Int,
    @StringRes val prefix: Int? = null,
    @StringRes val title: Int,
    @StringRes val phone: Int? = null,
    val type: ContactType,
    @StringRes val url: Int? = null
)
