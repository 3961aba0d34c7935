/*
 * Checks turning on fingerprint for login and for payments from the security settings, with the
 * sensor replaced by a Robolectric shadow that the test can see waiting and can touch. Each test
 * turns on one switch and waits for AuthManager to report ENABLED. It then shows that the next
 * sign-in or payment confirmation completes with a touch alone.
 */
package veldalin.wallet.nambaone.jobs

import app.analytics.replaceScreen
import app.auth.AuthManager
import app.auth.fingerprint.FingerprintEnableFragment
import app.auth.pin.change.PayFingerprintEnableFragment
import app.jalrafen.presenter.PaymentPinFragment
import app.signin.pin.coroutine.SignInPinFragment
import app.ui.main.nav.HomeFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import stubs.device.FingerprintSensorStandIn
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R

/** Fingerprint for login and for payments, turned on from the security settings. */
@Config(shadows = [FingerprintSensorStandIn::class])
class FingerprintJobTest : PaymentPinTest() {

    /**
     * Resolved from Koin on each access rather than stored, so it follows whichever Koin context
     * is current.
     */
    private val auth get() = GlobalContext.get().get<AuthManager>()

    /** Turns switch [id] on, types [pin] on the screen it opens and touches the sensor. */
    private fun MainActivity.turnOn(id: Int, pin: String) {
        val switch = top()!!.requireView().findViewById<SwitchMaterial>(id)
        // The switch is clicked only once it is enabled.
        waitFor("the switch ready") { switch.isEnabled }
        switch.performClick() // toggles; a switch has no click listener to report
        waitFor("the PIN screen") { top() is FingerprintEnableFragment || top() is PayFingerprintEnableFragment }
        typePin(pin)
        // The touch is sent only after the sensor is waiting for it.
        waitFor("the prompt") { FingerprintSensorStandIn.isWaiting() }
        FingerprintSensorStandIn.touch()
        waitFor("the screen closed") { top() !is FingerprintEnableFragment && top() !is PayFingerprintEnableFragment }
    }

    @Test
    fun fingerprintForLogin() {
        val app = signUp(freshPhone(), "1234")
        app.openSecurity().turnOn(R.id.touchLoginLayout, "1234")
        waitFor("fingerprint login on") { auth.getBiometricStatus() == BiometricStatus.ENABLED }

        // The next start signs in with the fingerprint.
        val again = startApp()
        again.waitScreen<SignInPinFragment>()
        waitFor("the prompt") { FingerprintSensorStandIn.isWaiting() }
        FingerprintSensorStandIn.touch()
        again.waitScreen<HomeFragment>()
    }

    @Test
    fun fingerprintForPayments() {
        val phone = freshPhone()
        // The payment PIN 135790 differs from the login PIN 1234, and the payment switch is
        // confirmed with the payment PIN.
        val app = signUp(phone, "1234").createPaymentPin("1234", "135790")
        app.openSecurity().turnOn(R.id.touchPaymentLayout, "135790")
        waitFor("fingerprint payments on") { auth.getPaymentBiometricStatus() == BiometricStatus.ENABLED }

        // A payment confirmation then takes the fingerprint instead of the PIN.
        app.top()!!.replaceScreen(PaymentPinFragment())
        app.waitScreen<PaymentPinFragment>()
        waitFor("the prompt") { FingerprintSensorStandIn.isWaiting() }
        FingerprintSensorStandIn.touch()
        waitFor("the payment confirmed") { app.top() !is PaymentPinFragment }
        // A fingerprint confirmation leaves the server's wrong-attempt count at zero.
        assertEquals(0, server.state.byPhone[phone]!!.wrongAttempts)
    }
}
