/*
 * Makes a card choice Parcelable so Android can pass it between components. The values are written
 * in a fixed order and read back in that same order.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import android.os.Parcel
import android.os.Parcelable

import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider

data class CardItem(
    val type: EnumCardProvider,
    val provider: EnumPspProvider,
    val title: Int,
    val icon: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by name and rebuilt later with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(provider.name)
        parcel.writeInt(title)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<CardItem> {
        override fun createFromParcel(parcel: Parcel): CardItem {
            return CardItem(
                EnumCardProvider.valueOf(parcel.readString()!!),
                EnumPspProvider.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardItem?> {
            return arrayOfNulls(size)
        }
    }
}
