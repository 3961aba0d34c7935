/*
 * Rejected identity state with mode 0 that carries the rejection reasons; only the reasons list is
 * parcelled, and RejectedLevelCreator reads it back into a new instance.
 */
package app.identity

import android.os.Parcel
import android.os.Parcelable

data class RejectedLevel(val reasons: List<String>) : IdentifyMode {
    override fun getMode(): Int = 0
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(reasons)
    }

    override fun toString(): String = "Reject(reasons=$reasons)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RejectedLevel> = RejectedLevelCreator()
    }
}
