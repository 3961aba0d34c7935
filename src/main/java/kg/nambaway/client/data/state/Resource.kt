package kg.nambaway.client.data.state

/**
 * Each factory declares its own T and ignores this instance's fields, so the result's type is
 * unrelated to the receiver's T.
 */
open class Resource<T>(
    val status: ResourceState,
    val data: T?,
    val message: String?
) {

    fun <T> loading(): Resource<T> {
        return Resource(ResourceState.LOADING, null, null)
    }

    /**
     * The message is always null on success, and data is stored exactly as passed, including null
     * when T is nullable.
     */
    fun <T> success(data: T): Resource<T> {
        return Resource(ResourceState.SUCCESS, data, null)
    }

    // The error state carries the message together with the passed data.
    fun <T> error(message: String, data: T?): Resource<T> {
        return Resource(ResourceState.ERROR, data, message)
    }
}
