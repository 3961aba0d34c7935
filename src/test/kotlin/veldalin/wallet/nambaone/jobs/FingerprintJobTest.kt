package veldalin.wallet.nambaone.jobs

import app.auth.AuthManager
import app.auth.fingerprint.FingerprintEnableFragment
import app.auth.pin.change.PayFingerprintEnableFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowBiometricPrompt
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R

/** Fingerprint for login and for payments, turned on from the security settings. */
class FingerprintJobTest : PaymentPinTest() {

    private val auth get() = GlobalContext.get().get<AuthManager>()

    /** Turns switch [id] on, types [pin] on the screen it opens and touches the sensor. */
    private fun MainActivity.turnOn(id: Int, pin: String) {
        waitFor("the switch ready") { top()!!.requireView().findViewById<SwitchMaterial>(id).isEnabled }
        click(id)
        waitFor("the PIN screen") { top() is FingerprintEnableFragment || top() is PayFingerprintEnableFragment }
        typePin(pin)
        waitFor("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("the screen closed") { top() !is FingerprintEnableFragment && top() !is PayFingerprintEnableFragment }
    }

    @Test
    fun fingerprintForLogin() {
        val app = signUp(freshPhone(), "1234")
        app.openSecurity().turnOn(R.id.touchLoginLayout, "1234")
        waitFor("fingerprint login on") { auth.getBiometricStatus() == BiometricStatus.ENABLED }
    }

    @Test
    fun fingerprintForPayments() {
        val app = signUp(freshPhone(), "1234").createPaymentPin("1234", "135790")
        app.openSecurity().turnOn(R.id.touchPaymentLayout, "135790")
        waitFor("fingerprint payments on") { auth.getPaymentBiometricStatus() == BiometricStatus.ENABLED }
    }
}
