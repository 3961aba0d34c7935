package kg.nambaway.client.data

/**
 * A generic class that holds either a value or an exception.
 */
sealed class Result<out T> {
    /**
     * T : Any keeps success data non-null.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Nothing lets one Error serve as any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
