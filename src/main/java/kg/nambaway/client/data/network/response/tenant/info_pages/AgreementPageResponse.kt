package kg.nambaway.client.data.network.response.tenant.info_pages

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class AgreementPageResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    /**
     * Because it is lateinit, reading result before assignment throws
     * UninitializedPropertyAccessException.
     */
    @b("result")
    lateinit var result: AgreementPageResult
}
