/*
 * Holds an identity check's state as Gson reads it, lets it pass between Android components as a
 * Parcelable, and maps it to the domain IdentityApplication. writeToParcel and createFromParcel
 * must handle the fields in the same order. Each nullable enum is written as an int flag (0
 * absent, 1 present) followed by its constant name. Both ZonedDateTime fields travel as
 * Serializable.
 */
package veldalin.nambaone.wallet.data.identify.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyStatus
import veldalin.nambaone.wallet.domain.identify.model.EnumSelfieScanPosition
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import org.threeten.bp.ZonedDateTime

data class IdentityProcessResponse(
    @SerializedName("customerGuid") val customerGuid: String?,
    @SerializedName("status") val status: EnumIdentifyStatus?,
    @SerializedName("identificationPhoto") val identificationPhoto: String?,
    @SerializedName("passportPosition") val selfieScanPosition: EnumSelfieScanPosition?,
    @SerializedName("reviewedAt") val reviewedAt: ZonedDateTime?,
    @SerializedName("reviewedBy") val reviewedBy: String?,
    @SerializedName("declineReasons") val declineReason: List<String>?,
    @SerializedName("updatedAt") val updatedAt: ZonedDateTime?,
) : Parcelable {
    /**
     * True as soon as any single field is set, even an empty declineReason list. When every field
     * is null, as with an empty JSON object, toIdentityApplication returns Absent.
     */
    fun isNotNull() = customerGuid != null || status != null || identificationPhoto != null || selfieScanPosition != null || reviewedAt != null || reviewedBy != null || declineReason != null || updatedAt != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerGuid)
        // The flag lets the reader skip readString for a null status. A written name must match an
        // existing constant, because valueOf rejects unknown names.
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeString(identificationPhoto)
        if (selfieScanPosition == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(selfieScanPosition.name)
        }
        // Written as Serializable, so the reader must cast readSerializable back to ZonedDateTime
        // in this same slot.
        parcel.writeSerializable(reviewedAt)
        parcel.writeString(reviewedBy)
        // createStringArrayList reads a null list back as null, which keeps the null versus empty
        // distinction that isNotNull depends on.
        parcel.writeStringList(declineReason)
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static Parcelable creator it requires.
     */
    companion object CREATOR : Parcelable.Creator<IdentityProcessResponse> {
        override fun createFromParcel(parcel: Parcel): IdentityProcessResponse {
            // Each argument reads one slot in writeToParcel's order. Each readInt consumes a
            // presence flag before any enum name is read.
            return IdentityProcessResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else EnumIdentifyStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EnumSelfieScanPosition.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readSerializable() as ZonedDateTime?
            )
        }

        override fun newArray(size: Int): Array<IdentityProcessResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Absent when every field is null (see isNotNull); otherwise Active, with missing texts as "",
 * missing times as now, a missing scan position as LEFT and missing reasons as an empty list.
 */
fun IdentityProcessResponse.toIdentityApplication(): IdentityApplication =
    if (!isNotNull()) IdentityApplication.Absent
    else IdentityApplication.Active(
        customerId = customerGuid.orEmpty(),
        status = status,
        identificationPhoto = identificationPhoto.orEmpty(),
        selfieScanPosition = selfieScanPosition ?: EnumSelfieScanPosition.LEFT,
        reviewedAt = reviewedAt ?: ZonedDateTime.now(),
        reviewedBy = reviewedBy.orEmpty(),
        declineReason = declineReason ?: emptyList(),
        updatedAt = updatedAt ?: ZonedDateTime.now()
    )
