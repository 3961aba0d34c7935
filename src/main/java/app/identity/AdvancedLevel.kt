/*
 * Singleton advanced identity level that parcels as one int, which AdvancedLevelCreator reads and
 * discards before returning this object.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

object AdvancedLevel : IdentityLevelBase() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AdvancedLevel> = AdvancedLevelCreator()
}
