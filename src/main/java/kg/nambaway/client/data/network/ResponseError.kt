/*
 * Throwable that carries a server message and a numeric error code, both mutable.
 */
package kg.nambaway.client.data.network

class ResponseError(var info: String, var errorCode: Int) : Throwable() {
    override fun toString(): String {
        return "ResponseError(info='$info', errorCode=$errorCode)"
    }

}
