/*
 * Holds a country code and title that Android can pass through a Parcel, written and read back in
 * the same field order.
 */
package veldalin.nambaone.wallet.domain.user.model

import android.os.Parcel
import android.os.Parcelable

data class Country(val code: String, val title: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
    }

    /**
     * Gives the title's first character, or an empty string for an empty title, so first() never
     * throws here.
     */
    val initial
        get() = if (title.isEmpty()) ""
        else title.first().toString()

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads code and then title, matching the writeToParcel order; the !! throws if either
            // string is null in the parcel.
            return Country(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
