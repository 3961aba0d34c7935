/*
 * Checks how PhoneNumber turns free-form input into a compact raw form, a spaced display form and
 * a national part, that equality and hashing follow the parsed number, and which
 * PhoneNumberValidation each kind of bad input yields.
 */
package veldalin.nambaone.wallet.domain.shared.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneNumberTest {

    @Test
    fun parsesInternationalNumberIntoItsForms() {
        // Spaces and dashes are removed, the display form groups the nine national digits in
        // threes after +996, and the national part drops the country code.
        val number = PhoneNumber(" +996 555-123-456 ")
        assertEquals("+996555123456", number.raw)
        assertEquals("+996 555 123 456", number.value)
        assertEquals("555123456", number.rawWithoutCountryCode)
    }

    @Test
    fun readsNumbersWithoutPlusAsKyrgyz() {
        // A leading 0 with no plus is replaced by +996.
        assertEquals("+996555123456", PhoneNumber("0555123456").raw)
    }

    @Test
    fun equalityFollowsTheParsedNumber() {
        assertEquals(PhoneNumber("+996555123456"), PhoneNumber("0555 123 456"))
        assertEquals(PhoneNumber("+996555123456").hashCode(), PhoneNumber("0555 123 456").hashCode())
        assertNotEquals(PhoneNumber("+996555123456"), PhoneNumber("+996555123457"))
    }

    @Test
    fun unparseableInputIsKeptWithoutSpaces() {
        // Input that cannot be parsed loses only its spaces in raw and is displayed as typed.
        val number = PhoneNumber("12 ab")
        assertEquals("12ab", number.raw)
        assertEquals("12 ab", number.value)
    }

    @Test
    fun validNumberIsValid() {
        assertEquals(PhoneNumberValidation.VALID, PhoneNumber("+996 700 123 456").validation)
    }

    @Test
    fun nonPhoneCharactersOrEmptyInputAreWrongFormat() {
        assertEquals(PhoneNumberValidation.WRONG_FORMAT, PhoneNumber("+996 700 12a 456").validation)
        assertEquals(PhoneNumberValidation.WRONG_FORMAT, PhoneNumber("  ").validation)
    }

    @Test
    fun incompleteNumberIsSpam() {
        assertEquals(PhoneNumberValidation.SPAM, PhoneNumber("+996").validation)
        // A country code alone, or too few national digits, counts as SPAM rather than as a length
        // error.
        assertEquals(PhoneNumberValidation.SPAM, PhoneNumber("+996 700 123").validation)
    }

    @Test
    fun tooLongNumberIsWrongLength() {
        // Ten national digits, one more than a full number, give WRONG_LENGTH.
        assertEquals(PhoneNumberValidation.WRONG_LENGTH, PhoneNumber("+996 700 123 4567").validation)
    }

    @Test
    fun unknownCountryCodeIsReported() {
        assertEquals(PhoneNumberValidation.INVALID_COUNTRY_CODE, PhoneNumber("+999 700 123 456").validation)
        // An unknown code (999) and a 100 prefix after +996 are both reported as
        // INVALID_COUNTRY_CODE.
        assertEquals(PhoneNumberValidation.INVALID_COUNTRY_CODE, PhoneNumber("+996 100 123 456").validation)
    }
}
