package app.help.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a Faq in the order Faq.writeToParcel writes it: title, type name, then message and image,
 * each preceded by a presence flag (0 absent, 1 present).
 */
class FaqCreator : Parcelable.Creator<Faq> {
    override fun createFromParcel(parcel: Parcel): Faq {
        val title = parcel.readInt()
        val type = HelpType.valueOf(parcel.readString()!!)
        val message = if (parcel.readInt() == 0) null else parcel.readInt()
        val image = if (parcel.readInt() == 0) null else parcel.readInt()
        return Faq(title, type, message, image)
    }

    override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
}
