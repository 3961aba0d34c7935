/*
 * Response envelope carrying the server time and a SpecializationResult.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse

class SpecializationResponse : BaseResponse() {

    /**
     * Unannotated, so Gson reads the key currentTime, and the field stays 0 when that key is
     * absent.
     */
    var currentTime: Long = 0
        private set

    var result: SpecializationResult? = null
        private set
}
