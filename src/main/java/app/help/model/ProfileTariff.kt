/*
 * Groups four Int fields with a TariffType; equality compares all five.
 */
package app.help.model

import app.ui.profile.limits.TariffType

data class ProfileTariff(
    val titleResId: Int,
    val messageResId: Int,
    val backgroundTint: Int,
    val imageResId: Int,
    val type: TariffType
)
