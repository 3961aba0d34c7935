/*
 * Gson reads a user JSON object into this holder: names, passport details and photos, two
 * residence addresses, gender, civil status, occupation and a lock flag. Every property is
 * nullable, so callers must check each one before use.
 */
package veldalin.nambaone.wallet.data.user.model

import java.util.Calendar
import veldalin.nambaone.wallet.domain.user.model.Gender
import veldalin.nambaone.wallet.domain.user.model.OtherInfo
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("gender") val gender: Gender?,
    @SerializedName("passportPlaceOfResidence") val passportPlaceOfResidence: AddressResponse?,
    @SerializedName("passportIssuedAt") val passportIssuedAt: Calendar?,
    @SerializedName("passportAuthority") val passportAuthority: String?,
    @SerializedName("passportExpiresAt") val passportExpiresAt: Calendar?,
    @SerializedName("passportPhotoFront") val passportPhotoFront: String?,
    @SerializedName("passportPhotoBack") val passportPhotoBack: String?,
    @SerializedName("tin") val tin: String?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: Calendar?,
    @SerializedName("passportNumber") val passportNumber: String?,
    @SerializedName("citizenship") val citizen: String?,
    @SerializedName("createdAt") val createdAt: ZonedDateTime?,
    @SerializedName("updatedAt") val updatedAt: ZonedDateTime?,
    @SerializedName("factualPlaceOfResidence") val factualPlaceOfResidence: AddressResponse?,
    @SerializedName("civilStatus") val civilStatus: OtherInfo?,
    @SerializedName("occupation") val occupation: OtherInfo?,
    @SerializedName("isLocked") val isLocked: Boolean?
)
