package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * The flow started from the beginning (IdentityNavigator.openStartScreen); a basic-level mode
 * without state. Read back by [BasicLevelCreator].
 */
object StartLevel : IdentifyMode {
    override fun getMode(): Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker int; BasicLevelCreator reads and discards it.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StartLevel> = BasicLevelCreator()
}
