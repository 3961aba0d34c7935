/*
 * Wraps a wallet number string, makes it Parcelable by writing and reading that single string, and
 * derives a status once at construction.
 */
package veldalin.wallet.nambaone.model

import android.os.Parcel
import android.os.Parcelable

class WalletNumber(val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletNumber> = object :
            Parcelable.Creator<WalletNumber> {
            override fun createFromParcel(parcel: Parcel): WalletNumber {
                return WalletNumber(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WalletNumber?> = arrayOfNulls(size)
        }

        val EMPTY: WalletNumber = WalletNumber("")
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    /**
     * A 12-character value starting with 'T' is SUCCESS. Any other non-empty value except a lone
     * "T" is INCOMPLETE, e.g. "T123". Both "" and "T" are EMPTY.
     */
    val status: WalletNumberStatus =
        if (value.startsWith('T') && value.length == 12)
            WalletNumberStatus.SUCCESS
        else if (value.isNotEmpty() && value != "T")
            WalletNumberStatus.INCOMPLETE
        else
            WalletNumberStatus.EMPTY

    enum class WalletNumberStatus {
        INCOMPLETE,
        EMPTY,
        SUCCESS
    }
}
