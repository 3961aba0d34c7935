/*
 * Singleton identity mode that reports mode 0, parcels as a single int, and is restored through an
 * IdentifyModeCreator.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

object BasicLevel : IdentifyMode {
    override fun getMode(): Int = 0
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BasicLevel> = IdentifyModeCreator()
}
