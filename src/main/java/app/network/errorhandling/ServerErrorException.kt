package app.network.errorhandling

import veldalin.wallet.nambaone.common.network.errors.ErrorCode
import veldalin.wallet.nambaone.common.network.errors.ServerError
import v.i.c.s_2
import java.io.IOException

/**
 * Extends IOException so it can be thrown through OkHttp's interceptor chain.
 */
class ServerErrorException(statusCode: Int, serverError: ServerError) : IOException("statusCode: $statusCode, errorMessage: $serverError") {
    val serverError = serverError
    /**
     * Falls back to ErrorCode.Error when the server sent no error detail.
     */
    val errorCode: ErrorCode = serverError.error?.code ?: ErrorCode.Error
    val errorMessage: String? = serverError.error?.message
    val errorDetails: s_2? = serverError.error?.errors
}
