/*
 * Gender codes M and F as Gson reads them, each carrying a display string resource.
 */
package veldalin.nambaone.wallet.domain.user.model

import veldalin.wallet.nambaone.R

import com.google.gson.annotations.SerializedName

enum class Gender(val genderRes: Int) {
    @SerializedName("M")
    M(R.string.profile_male),

    @SerializedName("F")
    F(R.string.profile_female)
}
