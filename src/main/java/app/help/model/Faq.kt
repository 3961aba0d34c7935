/*
 * Defines a help entry that Android can parcel, writing its fields in a fixed order. FaqCreator
 * rebuilds it, so reading must follow the same sequence.
 */
package app.help.model

import android.os.Parcel
import android.os.Parcelable

data class Faq(
    val title: Int,
    val type: HelpType,
    val message: Int? = null,
    val image: Int? = null
) : Parcelable {

    override fun describeContents(): Int =
        CHECK_VALUE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // The type is stored by constant name, so renaming a HelpType constant changes the
        // parceled form.
        parcel.writeString(type.name)
        // Nullable values are preceded by a presence flag: 0 when absent, 1 when present
        if (message == null) {
            parcel.writeInt(CHECK_VALUE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(message)
        }
        if (image == null) {
            parcel.writeInt(CHECK_VALUE)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
    }

    companion object {
        /**
         * Zero means no special contents for describeContents, and also marks an absent value. For
         * example, message=null and image=5 produce title, name, 0, 1, 5.
         */
        private const val CHECK_VALUE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = FaqCreator()
    }
}
