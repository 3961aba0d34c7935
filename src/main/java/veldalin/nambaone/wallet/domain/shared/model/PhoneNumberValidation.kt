package veldalin.nambaone.wallet.domain.shared.model

/**
 * Result of checking a [PhoneNumber]. Callers switch on the ordinal, so the order is fixed:
 * WRONG_FORMAT (not a phone number), INVALID_COUNTRY_CODE (no operator/region for the
 * prefix), WRONG_LENGTH (too long, or a length no number of the region has), SPAM (not yet
 * complete: no error is shown, but it cannot be used), VALID.
 */
enum class PhoneNumberValidation {
    WRONG_FORMAT,
    INVALID_COUNTRY_CODE,
    WRONG_LENGTH,
    SPAM,
    VALID
}
