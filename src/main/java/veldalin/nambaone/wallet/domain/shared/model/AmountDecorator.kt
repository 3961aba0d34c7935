package veldalin.nambaone.wallet.domain.shared.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Display form of an [Amount]: digits grouped by threes with spaces, two fraction digits only
 * when the sum has kopecks ("1 234", "1 234.50"). [showPlusSign] prefixes "+" to positive sums,
 * [showAbsoluteValue] drops the minus, [decorate] appends the currency sign. Each call returns
 * a new decorator; the text is read through CharSequence / toString().
 */
class AmountDecorator private constructor(
    val amount: Amount,
    private val plusSign: Boolean,
    private val absolute: Boolean,
    private val currencySign: Boolean
) : CharSequence {

    constructor(amount: Amount) : this(amount, false, false, false)

    private val text: String by lazy { build() }

    fun showPlusSign(): AmountDecorator = AmountDecorator(amount, true, absolute, currencySign)

    fun showAbsoluteValue(): AmountDecorator = AmountDecorator(amount, plusSign, true, currencySign)

    fun decorate(): AmountDecorator = AmountDecorator(amount, plusSign, absolute, true)

    /** The text with its whole-unit digits in bold. */
    fun boldUnits(): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, unitsLength().coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun unitsLength(): Int {
        val number = number()
        val dot = number.indexOf('.')
        return prefix().length + if (dot < 0) number.length else dot
    }

    private fun value(): BigDecimal = if (absolute) amount.value.abs() else amount.value

    private fun prefix(): String = if (plusSign && value().signum() > 0) "+" else ""

    private fun number(): String {
        val value = value()
        val symbols = DecimalFormatSymbols(Amount.locale).apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
            minusSign = '-'
        }
        val pattern = if (value.stripTrailingZeros().scale() > 0) "#,##0.00" else "#,##0"
        return DecimalFormat(pattern, symbols).format(value)
    }

    private fun build(): String {
        val builder = StringBuilder(prefix()).append(number())
        if (currencySign) builder.append(' ').append(Amount.currencySymbol)
        return builder.toString()
    }

    override val length: Int get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    override fun toString(): String = text

    override fun equals(other: Any?): Boolean = other is AmountDecorator && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
