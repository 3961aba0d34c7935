package app.identity

import android.os.Parcel
import android.os.Parcelable

/**
 * The advanced level is being filled in anew (AdvancedLevel restarted from the mode dialog);
 * it opens the personal info step.
 */
object SubmittedLevel : IdentityLevelBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker int; the creator reads and discards it, returning this singleton.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubmittedLevel> = object : Parcelable.Creator<SubmittedLevel> {
        override fun createFromParcel(parcel: Parcel): SubmittedLevel {
            parcel.readInt()
            return SubmittedLevel
        }

        override fun newArray(size: Int): Array<SubmittedLevel?> = arrayOfNulls(size)
    }
}
