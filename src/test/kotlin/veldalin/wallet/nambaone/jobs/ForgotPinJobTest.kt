package veldalin.wallet.nambaone.jobs

import androidx.appcompat.app.AlertDialog
import app.auth.forgot.ForgotPasswordFragment
import app.auth.pin.create.CipherPromptFragment
import app.signin.pin.coroutine.SignInPinFragment
import app.ui.main.nav.HomeFragment
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import veldalin.wallet.nambaone.R

/** Forgot PIN: from the PIN screen, the phone and SMS code again, then a new PIN. */
class ForgotPinJobTest : WalletJobTest() {

    @Test
    fun forgotPinSetsANewOneThroughTheCode() {
        val phone = freshPhone()
        signUp(phone, "1234")
        val oldPin = server.state.byPhone[phone]!!.pin
        val app = startApp()
        app.waitScreen<SignInPinFragment>()
        app.click(R.id.forgotPinTextView)
        app.waitScreen<ForgotPasswordFragment>()
        app.click(R.id.progressButton)

        pointAtServer()
        val again = startApp().enterPhone(phone)
        again.enterCode(smsCode(phone))
        again.waitScreen<CipherPromptFragment>()
        again.typePin("5678")
        again.typePin("5678")
        // The agreement was accepted at sign-up, so home opens without it (the fingerprint offer declined).
        if (ShadowDialog.getLatestDialog()?.isShowing == true) clickDialog(AlertDialog.BUTTON_NEGATIVE)
        again.waitScreen<HomeFragment>()
        assertNotEquals(oldPin, server.state.byPhone[phone]!!.pin)
    }
}
