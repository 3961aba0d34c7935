/*
 * Checks an SMS code once, when the object is built, and keeps the result.
 */
package veldalin.nambaone.wallet.domain.auth.model

class SmsCode(val value: String) {

    val validation: Validation = validate(value)

    val isValid: Boolean = validation == Validation.SUCCESS

    private fun validate(value: String): Validation {
        // Only the length is checked: "123456" gives SUCCESS and "12345" gives INCORRECT.
        return if (value.length == SMS_CODE_LENGTH) Validation.SUCCESS else Validation.INCORRECT
    }

    enum class Validation {
        SUCCESS,
        INCORRECT
    }
}
