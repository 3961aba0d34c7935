package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class UpdateProfileResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    @b("result")
    var result: UpdateProfileResult? = null
        private set
}
