package veldalin.wallet.nambaone.jobs

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import app.analytics.replaceScreen
import app.auth.pin.ChangePinFragment
import app.auth.pin.reset.PaymentResetPinFragment
import app.jalrafen.presenter.PaymentPinFragment
import app.profile.security.SecurityFragment
import app.ui.main.nav.HomeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R

/** The payment PIN from the security settings: create it, change it, go back to the single PIN. */
class PaymentPinJobTest : PaymentPinTest() {

    @Test
    fun createsAPaymentPinBesideTheLoginPin() {
        val phone = freshPhone()
        signUp(phone, "1234").createPaymentPin("1234", "135790")
        val customer = server.state.byPhone[phone]!!
        assertFalse(customer.useSinglePin)
        assertNotEquals(customer.pin, customer.paymentPin)
    }

    @Test
    fun changesThePaymentPin() {
        val phone = freshPhone()
        val app = signUp(phone, "1234").createPaymentPin("1234", "135790")
        val first = server.state.byPhone[phone]!!.paymentPin
        app.openSecurity().click(R.id.changeJalraFenCodeTextView)
        app.waitScreen<PaymentResetPinFragment>()
        app.typePin("135790")
        app.typePin("246801")
        app.typePin("246801")
        waitFor("the new payment PIN") { server.state.byPhone[phone]!!.paymentPin != first }
        waitFor("the success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        waitFor("the flow closed") { app.top() !is PaymentResetPinFragment }
    }

    @Test
    fun confirmingThePaymentPinTurnsTheSinglePinOn() {
        val phone = freshPhone()
        val app = signUp(phone, "1234").createPaymentPin("1234", "135790")
        app.openSecurity().click(R.id.userPinPaymentLayout)
        app.waitScreen<PaymentPinFragment>()
        app.typePin("135790")
        waitFor("the single PIN on the server") { server.state.byPhone[phone]!!.useSinglePin }
        app.waitScreen<SecurityFragment>()
        waitFor("the row checked") { app.top()!!.requireView().findViewById<CheckedTextView>(R.id.userPinPaymentLayout).isChecked }
    }

    @Test
    fun theKeypadRestsWhileTheSignInPinIsChecked() {
        val app = signUp(freshPhone(), "1234").openSecurity()
        app.click(R.id.userPinPaymentLayout)
        val screen = app.waitScreen<ChangePinFragment>()
        val view = screen.requireView()
        waitFor("the keypad") { view.findViewWithTag<View>("1").isEnabled }
        "1234".forEach { view.findViewWithTag<View>(it.toString()).performClick() }
        idle(150) // the code is handed on; the server's answer lands later
        // a digit typed now would be wiped when the check lands, so the keypad takes none
        assertTrue(screen.presenter.pinVerified || !view.findViewWithTag<View>("5").isEnabled)
        waitFor("the login PIN checked") { screen.presenter.pinVerified && view.findViewWithTag<View>("5").isEnabled }
    }
}

/** Helpers of the payment PIN tests: the security screen and a payment PIN made through it. */
abstract class PaymentPinTest : WalletJobTest() {

    /** The security screen, opened from home as the profile opens it. */
    fun MainActivity.openSecurity(): MainActivity {
        waitFor("home or security") { top() is HomeFragment || top() is SecurityFragment }
        if (top() !is SecurityFragment) top()!!.replaceScreen(SecurityFragment())
        waitScreen<SecurityFragment>()
        idle(500)
        return this
    }

    /** Security, the single-PIN row, the login PIN, then the new payment PIN twice. */
    fun MainActivity.createPaymentPin(loginPin: String, paymentPin: String): MainActivity {
        openSecurity()
        assertTrue(top()!!.requireView().findViewById<CheckedTextView>(R.id.userPinPaymentLayout).isChecked)
        click(R.id.userPinPaymentLayout)
        val screen = waitScreen<ChangePinFragment>()
        typePin(loginPin)
        waitFor("the login PIN checked") { screen.presenter.pinVerified }
        typePin(paymentPin)
        typePin(paymentPin)
        waitFor("the flow closed") { top() is HomeFragment || top() is SecurityFragment }
        return this
    }
}
