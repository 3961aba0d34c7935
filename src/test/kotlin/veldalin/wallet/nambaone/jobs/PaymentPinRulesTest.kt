/*
 * Checks which PIN the payment confirmation screen accepts. The screen is opened over the current
 * screen with replaceScreen, and PaymentPinTest's helpers create the payment PIN. The hint text
 * above the keypad and the server's wrongAttempts counter show which PIN is expected and whether
 * the one typed was accepted.
 */
package veldalin.wallet.nambaone.jobs

import android.widget.TextView
import app.analytics.replaceScreen
import app.jalrafen.presenter.PaymentPinFragment
import app.profile.security.SecurityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import veldalin.wallet.nambaone.R

/** The rules the payment confirmation rests on: which PIN it takes with the single PIN on and off. */
class PaymentPinRulesTest : PaymentPinTest() {

    /**
     * The hint text is the signal of which PIN the screen is asking for.
     */
    private fun PaymentPinFragment.info() = requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).text.toString()

    /**
     * 999999 matches neither PIN. The server counts exactly one wrong attempt, and a second later
     * PaymentPinFragment is still on top.
     */
    @Test
    fun wrongPaymentPinIsCountedAndKeepsTheScreen() {
        val phone = freshPhone()
        val app = signUp(phone, "1234").createPaymentPin("1234", "135790")
        app.top()!!.replaceScreen(PaymentPinFragment())
        app.waitScreen<PaymentPinFragment>()
        app.typePin("999999")
        waitFor("a wrong PIN counted") { server.state.byPhone[phone]!!.wrongAttempts == 1 }
        idle(1000)
        assertEquals(PaymentPinFragment::class, app.top()!!::class)
    }

    /**
     * Before any payment PIN exists, the screen shows auth_enter_pin and accepts the login PIN
     * 1234. After createPaymentPin it shows security_change_payment_enter_old_pin and accepts
     * 135790.
     */
    @Test
    fun singlePinOnTakesTheLoginPinAndOffThePaymentPin() {
        val phone = freshPhone()
        val app = signUp(phone, "1234")
        app.openSecurity().top()!!.replaceScreen(PaymentPinFragment())
        var screen = app.waitScreen<PaymentPinFragment>()
        assertEquals(app.getString(R.string.auth_enter_pin), screen.info())
        app.typePin("1234")
        waitFor("the login PIN taken") { app.top() is SecurityFragment }

        app.createPaymentPin("1234", "135790")
        app.top()!!.replaceScreen(PaymentPinFragment())
        screen = app.waitScreen<PaymentPinFragment>()
        assertEquals(app.getString(R.string.security_change_payment_enter_old_pin), screen.info())
        app.typePin("135790")
        waitFor("the payment PIN taken") { app.top() !is PaymentPinFragment }
        // A wrongAttempts of 0 means neither of the two PINs typed in this test was rejected.
        assertEquals(0, server.state.byPhone[phone]!!.wrongAttempts)
    }
}
