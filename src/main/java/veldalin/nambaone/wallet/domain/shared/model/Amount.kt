package veldalin.nambaone.wallet.domain.shared.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * A sum of money in major units (som) with two fraction digits. The wire form (see
 * AmountTypeAdapter) carries minor units (tyiyn), a hundredth of the major unit.
 */
class Amount(value: BigDecimal, val currency: Currency = Currency.KGS) : Comparable<Amount>, Parcelable, Serializable {

    val value: BigDecimal = value.setScale(SCALE, RoundingMode.HALF_UP)

    @JvmOverloads
    constructor(value: Long, currency: Currency = Currency.KGS) : this(BigDecimal.valueOf(value), currency)

    constructor(value: Double) : this(BigDecimal.valueOf(value))

    /** True when the sum is above zero; the same as [isPositive()]. */
    val isPositive: Boolean
        @JvmName("isPositiveValue") get() = value.signum() > 0

    fun isPositive(): Boolean = value.signum() > 0

    fun isNegative(): Boolean = value.signum() < 0

    fun isZero(): Boolean = value.signum() == 0

    operator fun plus(other: Amount): Amount = Amount(value.add(other.value), currency)

    operator fun minus(other: Amount): Amount = Amount(value.subtract(other.value), currency)

    operator fun times(count: Int): Amount = Amount(value.multiply(BigDecimal(count)), currency)

    operator fun times(factor: BigDecimal): Amount = Amount(value.multiply(factor), currency)

    operator fun unaryMinus(): Amount = Amount(value.negate(), currency)

    fun abs(): Amount = Amount(value.abs(), currency)

    override fun compareTo(other: Amount): Int = value.compareTo(other.value)

    /** The sum in minor units, e.g. 12.34 -> 1234. */
    fun toMinorUnits(): Long = value.movePointRight(SCALE).setScale(0, RoundingMode.HALF_UP).longValueExact()

    /** The sum in minor units as text, e.g. 12.34 -> "1234". */
    fun asMinorUnitsString(): String = toMinorUnits().toString()

    fun toBigDecimal(): BigDecimal = value

    fun toDouble(): Double = value.toDouble()

    /** Starts the display form of the sum; see [AmountDecorator]. */
    fun format(): AmountDecorator = AmountDecorator(this)

    override fun equals(other: Any?): Boolean =
        other is Amount && value.compareTo(other.value) == 0 && currency == other.currency

    override fun hashCode(): Int = value.stripTrailingZeros().hashCode() * 31 + currency.hashCode()

    override fun toString(): String = value.toPlainString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value.toPlainString())
        parcel.writeString(currency.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val SCALE = 2

        @JvmField
        val ZERO = Amount(BigDecimal.ZERO)

        /** Locale of the country set by [init]; drives the currency sign. */
        @JvmStatic
        var locale: Locale = Locale("ru", "KG")
            private set

        /** Sign shown after a decorated sum, worked out from the country given to [init]. */
        @JvmStatic
        var currencySymbol: String = "сом"
            private set

        /** Sets the country (ISO 3166 code, e.g. "KG") whose currency sums are shown in. */
        @JvmStatic
        fun init(countryCode: String) {
            locale = Locale("ru", countryCode)
            currencySymbol = try {
                val currency = java.util.Currency.getInstance(locale)
                if (currency.currencyCode == "KGS") "сом" else currency.getSymbol(locale)
            } catch (e: IllegalArgumentException) {
                countryCode
            }
        }

        /** Reads a sum written in major units, e.g. "12.5" or "1 234,50"; throws NumberFormatException. */
        @JvmStatic
        fun parse(text: String): Amount =
            Amount(BigDecimal(text.replace(" ", "").replace("\u00a0", "").replace(',', '.')))

        /** Builds a sum from minor units, e.g. 1234 -> 12.34. */
        @JvmStatic
        fun fromMinorUnits(minor: Long): Amount = Amount(BigDecimal.valueOf(minor, SCALE))

        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount =
                Amount(BigDecimal(parcel.readString() ?: "0"), Currency.valueOf(parcel.readString() ?: Currency.KGS.name))

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}
