package veldalin.nambaone.wallet.domain.shared.model

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.io.Serializable

/**
 * A phone number as typed or received, e.g. "+996555123456".
 * [raw] is the E.164 form ("+996555123456"), [value] the international display form
 * ("+996 555 123 456"; spaces are stripped when sent), [rawWithoutCountryCode] the national
 * digits ("555123456"). Numbers without a leading '+' are read as Kyrgyz ones.
 */
class PhoneNumber(input: String) : Parcelable, Serializable {

    @Transient
    private var parsedCache: Phonenumber.PhoneNumber? = null

    private val source: String = input.trim()

    private val parsed: Phonenumber.PhoneNumber?
        get() {
            if (parsedCache == null && source.isNotEmpty()) {
                parsedCache = try {
                    UTIL.parse(source, DEFAULT_REGION)
                } catch (e: NumberParseException) {
                    null
                }
            }
            return parsedCache
        }

    /** E.164 form, or the input without spaces when it cannot be parsed. */
    val raw: String
        get() = parsed?.let { UTIL.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
            ?: source.replace(" ", "")

    /** International display form, or the input when it cannot be parsed. */
    val value: String
        get() = parsed?.let { UTIL.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) } ?: source

    /** National digits without the country code, e.g. "555123456". */
    val rawWithoutCountryCode: String
        get() = parsed?.let { UTIL.getNationalSignificantNumber(it) }
            ?: source.filter(Char::isDigit).removePrefix(DEFAULT_COUNTRY_CODE.toString())

    /** The same digits as [rawWithoutCountryCode]. */
    val valueWithoutCountryCode: String
        get() = rawWithoutCountryCode

    val validation: PhoneNumberValidation
        get() {
            if (source.isEmpty() || source.any { !it.isDigit() && it !in "+ -()" }) {
                return PhoneNumberValidation.WRONG_FORMAT
            }
            val number = try {
                UTIL.parse(source, DEFAULT_REGION)
            } catch (e: NumberParseException) {
                return when (e.errorType) {
                    // Still being typed, e.g. "+996" alone.
                    NumberParseException.ErrorType.TOO_SHORT_NSN,
                    NumberParseException.ErrorType.TOO_SHORT_AFTER_IDD -> PhoneNumberValidation.SPAM
                    NumberParseException.ErrorType.INVALID_COUNTRY_CODE -> PhoneNumberValidation.INVALID_COUNTRY_CODE
                    NumberParseException.ErrorType.TOO_LONG -> PhoneNumberValidation.WRONG_LENGTH
                    else -> PhoneNumberValidation.WRONG_FORMAT
                }
            }
            return when (UTIL.isPossibleNumberWithReason(number)) {
                PhoneNumberUtil.ValidationResult.INVALID_COUNTRY_CODE -> PhoneNumberValidation.INVALID_COUNTRY_CODE
                PhoneNumberUtil.ValidationResult.TOO_SHORT -> PhoneNumberValidation.SPAM
                PhoneNumberUtil.ValidationResult.TOO_LONG,
                PhoneNumberUtil.ValidationResult.INVALID_LENGTH -> PhoneNumberValidation.WRONG_LENGTH
                else -> when {
                    UTIL.isValidNumber(number) -> PhoneNumberValidation.VALID
                    else -> {
                        // Compared with a mobile number of the region: shorter is still being
                        // typed, longer is too long, the same length has an unknown prefix.
                        val region = UTIL.getRegionCodeForCountryCode(number.countryCode)
                        val sample = UTIL.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE)
                        val length = UTIL.getNationalSignificantNumber(number).length
                        val sampleLength = sample?.let { UTIL.getNationalSignificantNumber(it).length } ?: length
                        when {
                            length < sampleLength -> PhoneNumberValidation.SPAM
                            length > sampleLength -> PhoneNumberValidation.WRONG_LENGTH
                            else -> PhoneNumberValidation.INVALID_COUNTRY_CODE
                        }
                    }
                }
            }
        }

    /** True when [validation] is VALID. */
    fun isValid(): Boolean = validation == PhoneNumberValidation.VALID

    fun isEmpty(): Boolean = source.isEmpty()

    override fun equals(other: Any?): Boolean = other is PhoneNumber && other.raw == raw

    override fun hashCode(): Int = raw.hashCode()

    override fun toString(): String = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        private val UTIL: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

        private const val DEFAULT_REGION = "KG"
        private const val DEFAULT_COUNTRY_CODE = 996

        @JvmField
        val EMPTY = PhoneNumber("")

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber = PhoneNumber(parcel.readString() ?: "")

            override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls(size)
        }
    }
}
