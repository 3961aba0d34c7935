package app.parse

/**
 * Base of the exceptions raised while reading text.
 */
open class TextException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
