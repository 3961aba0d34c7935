package app.network.errorhandling

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

/**
 * Error codes the server sends, each with the message shown for it (null: the server's own
 * message is shown). Callers match some codes by position, so new codes go at the end.
 */
enum class ErrorCode(@StringRes val messageRes: Int?) {
    Error(null),
    Unauthorized(null),
    Forbidden(null),
    NotFound(null),
    InvalidCode(R.string.error_invalid_code),
    CodeExpired(R.string.error_code_expired),
    TooManyAttempts(R.string.error_too_many_attempts),
    PermanentlyBlocked(R.string.error_permanently_blocked),
    TemporarilyBlocked(R.string.error_temporarily_blocked),
    KYC_WRONG_OTP(R.string.error_invalid_code)
}
