/*
 * Rebuilds a Payload by reading two strings and then an Amount, in writeToParcel's order; any null
 * read throws IllegalArgumentException.
 */
package e0.b.a.g0.spp

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount

class PayloadCreator : Parcelable.Creator<Payload> {
    override fun createFromParcel(parcel: Parcel): Payload {
        // Payload's class loader is used to resolve the parcelled Amount class.
        val payloadClass = Payload::class.java
        return Payload(
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readParcelable<Amount>(payloadClass.classLoader))
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<Payload>(size)
}
