/*
 * Holds a car's map position as lat/lon doubles, its bearing, its number, its class and a free
 * flag. Equality and hashing cover position, bearing, number and isFree. carClass and description
 * play no part in them.
 */
package kg.nambaway.client.data.model

class Car() {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var bearing: Float = 0.0f
    var number: String = ""
    var carClass: String = ""
    var description: String = ""
    var isFree: Boolean = false

    constructor(lat: Double, lon: Double, bearing: Float) : this() {
        this.lat = lat
        this.lon = lon
        this.bearing = bearing
    }

    constructor(lat: Double, lon: Double, bearing: Float, number: String, carClass: String, isFree: Boolean) : this() {
        this.lat = lat
        this.lon = lon
        this.bearing = bearing
        this.number = number
        this.carClass = carClass
        this.isFree = isFree
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so this check also returns false for null.
        if (other?.javaClass != javaClass) return false
        other as Car
        // Two cars of different classes or descriptions still compare equal here.
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (bearing != other.bearing) return false
        if (number != other.number) return false
        if (isFree != other.isFree) return false
        return true
    }

    /**
     * Combines exactly the fields that equals compares, in the same 31-multiplier chain.
     */
    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + isFree.hashCode()
        return result
    }

    override fun toString(): String {
        return "Car(lat=$lat, lon=$lon, bearing=$bearing, number='$number', carClass=$carClass, isFree=$isFree)"
    }


}
