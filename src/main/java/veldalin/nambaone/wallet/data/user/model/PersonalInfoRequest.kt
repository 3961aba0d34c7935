/*
 * Request body carrying names, civil status, gender and occupation, the last three as domain types
 * rather than strings.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.user.model.Gender
import veldalin.nambaone.wallet.domain.user.model.OtherInfo

/**
 * All fields default to null, so a caller can fill only some of them; with Gson's default
 * settings, null fields are left out of the JSON.
 */
data class PersonalInfoRequest(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("civilStatus")
    val civilStatus: OtherInfo? = null,
    @SerializedName("gender")
    val gender: Gender? = null,
    @SerializedName("occupation")
    val occupation: OtherInfo? = null,
)
