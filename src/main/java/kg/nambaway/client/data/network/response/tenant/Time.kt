/*
 * Holds a single Long time that stays 0 until deserialization writes it.
 */
package kg.nambaway.client.data.network.response.tenant

class Time {

    var time: Long = 0L
        private set

    override fun toString(): String {
        return "Time(time=$time)"
    }
}
