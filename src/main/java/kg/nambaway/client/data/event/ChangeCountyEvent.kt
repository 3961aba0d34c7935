/*
 * Holds a country code, which stays empty unless the one-argument constructor sets it.
 */
package kg.nambaway.client.data.event

class ChangeCountyEvent() {
    var countryCode = ""

    constructor(countryCode: String) : this() {
        this.countryCode = countryCode
    }
}
