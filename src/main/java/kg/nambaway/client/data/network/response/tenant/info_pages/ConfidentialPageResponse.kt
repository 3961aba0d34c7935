package kg.nambaway.client.data.network.response.tenant.info_pages

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ConfidentialPageResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    /**
     * Unlike AgreementPageResponse, result is nullable rather than lateinit, so reading never
     * throws.
     */
    @b("result")
    var result: ConfidentialPageResult? = null
        private set
}
