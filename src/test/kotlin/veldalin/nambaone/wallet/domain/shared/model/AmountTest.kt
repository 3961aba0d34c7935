/*
 * Checks Amount as a money value kept to two decimals: rounding, arithmetic, equality and ordering
 * that ignore scale, sign tests, minor-unit conversion, lenient parsing, the chainable formatter
 * and a Parcel round trip. Robolectric supplies the Android Parcel and Spanned classes these tests
 * use.
 */
package veldalin.nambaone.wallet.domain.shared.model

import android.os.Parcel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmountTest {

    @Test
    fun roundsToTwoFractionDigitsHalfUp() {
        // 1.005 lies exactly halfway, so half-up rounding goes away from zero: 1.01, and -1.005
        // gives -1.01.
        assertEquals("1.01", Amount(BigDecimal("1.005")).toString())
        assertEquals("-1.01", Amount(BigDecimal("-1.005")).toString())
    }

    @Test
    fun arithmeticKeepsExactCents() {
        val a = Amount.parse("0.10")
        assertEquals(Amount.parse("0.30"), a + a + a)
        assertEquals(Amount.parse("-0.20"), a - Amount.parse("0.30"))
        assertEquals(Amount.parse("0.70"), a * 7)
        // 0.10 × 0.25 = 0.025, which rounds half up to 0.03.
        assertEquals(Amount.parse("0.03"), a * BigDecimal("0.25"))
        assertEquals(Amount.parse("0.10"), (-a).abs())
    }

    @Test
    fun equalityAndOrderIgnoreScale() {
        // 5 and 5.000 differ in BigDecimal scale, yet they must compare equal and hash alike.
        assertEquals(Amount(5L), Amount.parse("5.000"))
        assertEquals(Amount(5L).hashCode(), Amount.parse("5.000").hashCode())
        assertTrue(Amount.parse("-0.01") < Amount.ZERO && Amount.ZERO < Amount.parse("0.01"))
    }

    @Test
    fun signPredicates() {
        assertTrue(Amount.parse("0.01").isPositive() && Amount.parse("0.01").isPositive)
        assertTrue(Amount.parse("-0.01").isNegative())
        // 0.004 rounds to 0.00, so it counts as zero.
        assertTrue(Amount.parse("0.004").isZero())
    }

    @Test
    fun minorUnitsConvertBothWays() {
        assertEquals(1234L, Amount.parse("12.34").toMinorUnits())
        // -0.05 is -5 minor units, written with no padding and no decimal point.
        assertEquals("-5", Amount.parse("-0.05").asMinorUnitsString())
        assertEquals(Amount.parse("12.34"), Amount.fromMinorUnits(1234))
    }

    @Test
    fun parseAcceptsGroupingSpacesAndDecimalComma() {
        // Spaces, the no-break space among them, are dropped, and a comma is read as the decimal
        // point.
        assertEquals(Amount.parse("1234.50"), Amount.parse(" 1 234,50"))
        assertEquals(Amount.parse("1234.50"), Amount.parse("1\u00a0234.5"))
    }

    @Test
    fun formatGroupsThousandsAndShowsCentsOnlyWhenPresent() {
        assertEquals("1 234 567", Amount(1234567L).format().toString())
        // Thousands are split by spaces, and cents show only when present: 1234.5 becomes "1
        // 234.50".
        assertEquals("1 234.50", Amount.parse("1234.5").format().toString())
        assertEquals("-1 234.05", Amount.parse("-1234.05").format().toString())
    }

    @Test
    fun formatOptionsAddPlusDropMinusAndAppendCurrency() {
        assertEquals("+10", Amount(10L).format().showPlusSign().toString())
        assertEquals("0", Amount.ZERO.format().showPlusSign().toString())
        // -10 made absolute and then given a plus sign reads +10; decorate appends the currency
        // name after a space.
        assertEquals("+10 сом", Amount(-10L).format().showAbsoluteValue().showPlusSign().decorate().toString())
    }

    @Test
    fun boldUnitsCoversWholeUnitsOnly() {
        val text = Amount.parse("-1234.50").format().boldUnits() as android.text.Spanned
        // Exactly one bold span must exist, covering the sign and the whole units but not the
        // cents.
        val span = text.getSpans(0, text.length, android.text.style.StyleSpan::class.java).single()
        assertEquals("-1 234", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }

    @Test
    fun survivesParcel() {
        val parcel = Parcel.obtain()
        Amount.parse("12.34").writeToParcel(parcel, 0)
        // Rewinding to 0 makes CREATOR read from the point where writeToParcel began.
        parcel.setDataPosition(0)
        assertEquals(Amount.parse("12.34"), Amount.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
