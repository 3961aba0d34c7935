/*
 * An address point that adds order, route-position and delivery details to the inherited Point
 * fields, and travels between Android components as a Parcelable. Serialization has two halves:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Booleans go through as single bytes. Identity rests on position, orderId and
 * hash alone, and equals and hashCode both use exactly that triple. The companion object is the
 * Parcelable CREATOR that rebuilds instances, and it also holds the string constants.
 */
package kg.nambaway.client.data.model

import android.os.Parcel
import android.os.Parcelable
import kg.nambaway.client.data.model.base.Point

class Address() : Point(), Parcelable {

    var id: Long = 0

    var position = 0

    var orderId: Long = 0

    var type = ""

    var hash = ""

    var apt = ""

    var isGps = false

    var isEmpty = false

    var hasIntercom = false

    var floor = ""

    var useType = ""

    var responsiblePhone = ""

    var refinement = ""

    /**
     * Has no storage of its own: it reads and writes the inherited isChecked under the JVM names
     * getCheckedAddress and setCheckedAddress. It is not written to the parcel, so it resets after
     * a round trip.
     */
    var checked: Boolean
        @JvmName("getCheckedAddress") get() = isChecked
        @JvmName("setCheckedAddress") set(value) { isChecked = value }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field shifts. A null
     * string becomes "" for every field except lat and lon, which may stay null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        position = parcel.readInt()
        orderId = parcel.readLong()
        label = parcel.readString() ?: ""
        city = parcel.readString() ?: ""
        street = parcel.readString() ?: ""
        house = parcel.readString() ?: ""
        housing = parcel.readString() ?: ""
        porch = parcel.readString() ?: ""
        lat = parcel.readString()
        lon = parcel.readString()
        comment = parcel.readString() ?: ""
        useType = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        hash = parcel.readString() ?: ""
        apt = parcel.readString() ?: ""
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isGps = parcel.readByte().toInt() != 0
        isEmpty = parcel.readByte().toInt() != 0
        hasIntercom = parcel.readByte().toInt() != 0
        floor = parcel.readString() ?: ""
        responsiblePhone = parcel.readString() ?: ""
        refinement = parcel.readString() ?: ""
    }

    constructor(useType: String, type: String) : this() {
        this.useType = useType
        this.type = type
    }

    constructor(city: String, street: String, house: String, housing: String, porch: String, lat: String?, lon: String?, label: String) : this() {
        this.city = city
        this.street = street
        this.house = house
        this.housing = housing
        this.porch = porch
        this.lat = lat
        this.lon = lon
        this.label = label
    }

    /**
     * Both isEmpty constructors leave every other field at its default, so city, street and the
     * coordinates come only from Point's own defaults.
     */
    constructor(isEmpty: Boolean, useType: String) : this() {
        this.isEmpty = isEmpty
        this.useType = useType
    }

    constructor(isEmpty: Boolean, useType: String, label: String) : this() {
        this.isEmpty = isEmpty
        this.useType = useType
        this.label = label
    }

    override fun describeContents(): Int {
        return 0
    }

    // Two addresses are equal when position, order and hash match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // Address.
        if (other == null || this::class.java != other.javaClass) return false

        val address = other as Address

        // Label, street, id and coordinates are ignored, so two addresses with different streets
        // but the same position, orderId and hash compare equal.
        if (position != address.position) return false
        if (orderId != address.orderId) return false
        if (hash != address.hash) return false

        return true
    }

    /**
     * Hashes the same three fields as equals, so equal addresses hash alike; position 2, orderId
     * 5, hash "a" gives 2, then 31*2+5=67, then 31*67+97=2174.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + orderId.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        return "Address(id=$id, position=$position, orderId=$orderId, label='$label', city='$city', street='$street', house='$house', housing='$housing', porch='$porch', lat=$lat, lon=$lon, comment='$comment', type='$type', hash='$hash', apt='$apt', isGps=$isGps, isEmpty=$isEmpty, hasIntercom=$hasIntercom, floor='$floor', useType='$useType', responsiblePhone='$responsiblePhone', refinement='$refinement')"
    }

    /**
     * A field added here must be added at the same position in the Parcel constructor. The checked
     * flag is deliberately not carried.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(position)
        dest.writeLong(orderId)
        dest.writeString(label)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(house)
        dest.writeString(housing)
        dest.writeString(porch)
        dest.writeString(lat)
        dest.writeString(lon)
        dest.writeString(comment)
        dest.writeString(useType)
        dest.writeString(type)
        dest.writeString(hash)
        dest.writeString(apt)
        dest.writeByte((if (isGps) 1 else 0).toByte())
        dest.writeByte((if (isEmpty) 1 else 0).toByte())
        dest.writeByte((if (hasIntercom) 1 else 0).toByte())
        dest.writeString(floor)
        dest.writeString(responsiblePhone)
        dest.writeString(refinement)
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable.Creator; the TYPE_ and ADDRESS_TYPE_
     * strings are two separate sets of constants kept here.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        const val TYPE_CURRENT = "CURRENT"
        const val TYPE_REVERSE = "REVERSE"
        const val TYPE_AUTOCOMPLETE = "AUTOCOMPLETE"
        const val TYPE_HISTORY = "HISTORY"
        const val TYPE_SAVED = "SAVED"
        const val TYPE_ROUTE = "ROUTE"
        const val TYPE_FAKE = "FAKE"
        const val TYPE_MAP_FAKE = "SELECT_ON_THE_MAP"

        const val ADDRESS_TYPE_USER = "other"
        const val ADDRESS_TYPE_WORK = "work"
        const val ADDRESS_TYPE_HOME = "home"

        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill with createFromParcel results.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

}
