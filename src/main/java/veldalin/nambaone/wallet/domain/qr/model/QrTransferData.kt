/*
 * Makes a transfer record parcelable. writeToParcel stores the four strings and two Amount
 * parcelables in a fixed order, and CREATOR rebuilds the record by reading them back in that same
 * order.
 */
package veldalin.nambaone.wallet.domain.qr.model

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class QrTransferData(
    val receiverId: String,
    val name: String,
    val comment : String,
    val amount : Amount,
    val fee : Amount,
    val data : String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrTransferData> {
            // Reads must follow writeToParcel's order exactly. A null string or Amount read here
            // fails with a NullPointerException from the !! operator.
            override fun createFromParcel(parcel: Parcel): QrTransferData = QrTransferData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(QrTransferData::class.java.classLoader)!!,
                parcel.readParcelable(QrTransferData::class.java.classLoader)!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<QrTransferData?> = arrayOfNulls(size)
        }
    }

    /**
     * Any change to this order needs the same change in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiverId)
        parcel.writeString(name)
        parcel.writeString(comment)
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(fee, flags)
        parcel.writeString(data)
    }

    override fun describeContents(): Int = 0
}
