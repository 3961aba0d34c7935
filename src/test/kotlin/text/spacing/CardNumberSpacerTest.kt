/*
 * Checks that CardNumberSpacer, attached as a text watcher to a real EditText under Robolectric,
 * turns a 16-digit entry into four groups of four split by single spaces, with no space after the
 * last group.
 */
package text.spacing

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardNumberSpacerTest {

    @Test
    fun groupsDigitsByFourWithoutTrailingSpace() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(CardNumberSpacer())
        field.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", field.text.toString())
    }
}
