/*
 * Passport details serialised with Gson under the SerializedName keys; only tin and passportNumber
 * must be given, the rest default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PassportRequest(
    @SerializedName("tin") val tin: String?,
    @SerializedName("passportNumber") val passportNumber: String?,
    @SerializedName("passportIssuedAt") val passportIssuedAt: String? = null,
    @SerializedName("passportAuthority") val passportAuthority: String? = null,
    @SerializedName("passportExpiresAt") val passportExpiresAt: String? = null,
    @SerializedName("citizenship") val citizen: String? = null,
    @SerializedName("passportPhotoFront") val passportPhotoFront: String? = null,
    @SerializedName("passportPhotoBack") val passportPhotoBack: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
)
