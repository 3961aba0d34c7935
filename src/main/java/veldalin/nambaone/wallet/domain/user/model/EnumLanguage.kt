/*
 * Lists the supported app languages, each linking string resources for its name and description to
 * a Locale; Gson names match the language codes.
 */
package veldalin.nambaone.wallet.domain.user.model

import java.util.Locale

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class EnumLanguage(
    val title: Int,
    val description: Int,
    val locale: Locale,
    var isActive: Boolean = false
) {
    @SerializedName("ru")
    RU(
        R.string.profile_settings_language_ru,
        R.string.about_language_ru,
        Locale("ru")
    ),
    @SerializedName("en")
    EN(
        R.string.profile_settings_language_en,
        R.string.about_language_en,
        Locale("en")
    ),
    @SerializedName("ky")
    KY(
        R.string.profile_settings_language_kg,
        R.string.about_language_kg,
        Locale("ky")
    )
}
