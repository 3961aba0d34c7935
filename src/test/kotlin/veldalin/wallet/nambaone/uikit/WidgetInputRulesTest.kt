/*
 * Checks the input rules of three widgets, SMS code entry, PIN dots and masked text fields, by
 * building each against a themed application context and driving it through its public setters.
 * Each test reads back the widget's text, drawables or callback values, and Koin is stopped after
 * each test.
 */
package veldalin.wallet.nambaone.uikit

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.auth.screen.code.CodeView
import veldalin.wallet.nambaone.uikit.pincode.PinCodeView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

/** The input rules of the core widgets: SMS code entry, PIN dots, masked text fields. */
@RunWith(RobolectricTestRunner::class)
class WidgetInputRulesTest {

    /**
     * The views are built against the application wrapped in AppTheme, as an activity's theme
     * would wrap them.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @After
    fun stop() = stopKoin() // the manifest's App starts Koin for each test

    @Test
    fun codeViewReportsTheCodeOnlyWhenFullAndCapsItsLength() {
        val codes = mutableListOf<String>()
        // With six cells, five digits report nothing. Seven digits report once, cut to "123456",
        // and the edit text holds the cut code.
        val view = CodeView(context, null).apply { setupCodeView(6); onTextChanged = { codes += it.value } }
        view.setInputText("12345")
        assertEquals(emptyList<String>(), codes)
        view.setInputText("1234567")
        assertEquals(listOf("123456"), codes)
        assertEquals("123456", view.findViewById<EditText>(R.id.inputEditText).text.toString())
    }

    @Test
    fun pinCodeViewFillsOneDotPerDigitAndALengthChangeClearsThem() {
        val view = PinCodeView(context, null).apply { setPinLength(4); updateCurrentLength(2) }
        // The dots are the drawables of the first child row. With two of four filled, the first
        // two share one drawable and the third has another.
        val dots = (view.getChildAt(0) as LinearLayout).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as ImageView).drawable } }
        assertEquals(4, dots.size)
        assertSame(dots[0], dots[1])
        assertNotSame(dots[1], dots[2])
        // Changing the length resets the entered count to 0.
        view.setPinLength(6)
        assertEquals(0, view.currentLength)
    }

    @Test
    fun maskedFieldFormatsThePhoneAndReportsItsValue() {
        var value = ""
        val field = VeldalinTextField(context, null)
        // Typing 700123456 shows "+996(700)123456", and the callback gets the digits alone:
        // "996700123456".
        field.setMask("+{996}([000])[00][00][00]") { value = it }
        field.editText.setText("700123456")
        assertEquals("+996(700)123456", field.editText.text.toString())
        assertEquals("996700123456", value)
    }
}
