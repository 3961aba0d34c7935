/*
 * Open base that gives each response subclass a numeric code and an info text, next to that
 * subclass's own payload.
 */
package kg.nambaway.client.data.network.response.base

open class BaseResponse {
    var code : Int = 0
    var info : String = ""
    override fun toString(): String {
        return "BaseResponse(code=$code, info='$info')"
    }
}
