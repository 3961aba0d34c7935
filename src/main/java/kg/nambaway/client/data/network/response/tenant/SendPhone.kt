/*
 * Payload of SendPhoneResponse. Gson matches passwordResult by its field name and leaves it 0 when
 * the key is absent.
 */
package kg.nambaway.client.data.network.response.tenant

class SendPhone {
    val passwordResult: Int = 0
}
