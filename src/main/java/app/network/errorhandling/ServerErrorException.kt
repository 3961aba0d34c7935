/*
 * IOException that carries a ServerError and exposes its code, message and field errors directly.
 * The message text combines the status code and the error.
 */
package app.network.errorhandling

import com.google.gson.JsonObject
import java.io.IOException

class ServerErrorException(statusCode: Int, serverError: ServerError) : IOException("statusCode: $statusCode, errorMessage: $serverError") {
    val serverError = serverError
    /**
     * Falls back to ErrorCode.Error when the ServerError has no error detail.
     */
    val errorCode: ErrorCode = serverError.error?.code ?: ErrorCode.Error
    val errorMessage: String? = serverError.error?.message
    val errorDetails: JsonObject? = serverError.error?.errors
}
