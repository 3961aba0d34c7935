/*
 * Holds a card-list server reply: a time string and a list of strings.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse

class CardListResponse : BaseResponse() {

    var currentTime: String? = null
        private set

    val result: List<String> = emptyList()
        get() = field
}
