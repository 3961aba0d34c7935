/*
 * Checks AmountTypeAdapter registered with Gson: amounts are written as integer minor units and
 * read back from JSON numbers or numeric strings, and JSON null reads as null.
 */
package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmountTypeAdapterTest {

    private class Holder(val sum: Amount?)

    private val gson = GsonBuilder().registerTypeAdapter(Amount::class.java, AmountTypeAdapter).create()

    @Test
    fun writesMinorUnits() {
        assertEquals("""{"sum":1234}""", gson.toJson(Holder(Amount.parse("12.34"))))
    }

    @Test
    fun readsMinorUnits() {
        assertEquals(Amount.parse("12.34"), gson.fromJson("""{"sum":1234}""", Holder::class.java).sum)
        // A string of 1234.5 minor units is 12.345, which rounds half up to 12.35.
        assertEquals(Amount.parse("12.35"), gson.fromJson("""{"sum":"1234.5"}""", Holder::class.java).sum)
    }

    @Test
    fun readsJsonNullAsNull() {
        assertNull(AmountTypeAdapter.deserialize(JsonNull.INSTANCE, Amount::class.java, null))
    }

    @Test
    fun readsMinorUnitsFromText() {
        // The text overload trims the spaces around the value and reads -7 minor units as -0.07.
        assertEquals(Amount.parse("-0.07"), AmountTypeAdapter.deserialize(" -7 "))
    }
}
