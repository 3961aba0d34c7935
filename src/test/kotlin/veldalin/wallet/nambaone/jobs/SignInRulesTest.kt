package veldalin.wallet.nambaone.jobs

import app.auth.AuthManager
import app.auth.blocked.TemporaryBlockFragment
import app.dialog.confirm.EnterCodeFragment
import app.signin.pin.coroutine.SignInPinFragment
import e0.b.a.g0.c.e0.a.block.PermanentBlockFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import stubs.wallet.Otp
import java.time.Instant

/** The rules sign-in rests on: wrong PIN, temporary and permanent block, wrong and expired SMS code. */
class SignInRulesTest : WalletJobTest() {

    /** Clears the app's data as logging out does, and points it at the server again. */
    private fun clearData() {
        GlobalContext.get().get<AuthManager>().clearAllData(true)
        pointAtServer()
    }

    @Test
    fun wrongPinsBlockTheUserAndTheCodeThenOpensTheBlockScreen() {
        val phone = freshPhone()
        signUp(phone, "1234")
        val app = startApp()
        app.waitScreen<SignInPinFragment>()
        val customer = server.state.byPhone[phone]!!
        app.typePin("9999")
        waitFor("a wrong PIN counted") { customer.wrongAttempts == 1 }
        app.typePin("9999")
        app.typePin("9999")
        waitFor("the block") { customer.blockedUntil != null }

        clearData()
        val again = startApp().enterPhone(phone)
        again.enterCode(smsCode(phone))
        again.waitScreen<TemporaryBlockFragment>()
    }

    @Test
    fun permanentlyBlockedUserGetsTheBlockScreen() {
        val phone = freshPhone()
        signUp(phone)
        synchronized(server.state) { server.state.byPhone[phone]!!.permanentlyBlocked = true }
        clearData()
        val app = startApp().enterPhone(phone)
        app.enterCode(smsCode(phone))
        app.waitScreen<PermanentBlockFragment>()
    }

    @Test
    fun wrongAndExpiredCodesKeepTheCodeScreen() {
        val phone = freshPhone()
        val app = startApp().enterPhone(phone)
        val code = smsCode(phone)
        app.enterCode(if (code == "000000") "111111" else "000000")
        waitFor("wrong code counted") { server.state.otps[phone]?.attempts == 1 }
        idle(1000)
        assertEquals(EnterCodeFragment::class, app.top()!!::class)

        synchronized(server.state) { server.state.otps[phone] = Otp(code, Instant.now().minusSeconds(1)) }
        app.enterCode(code)
        waitFor("expired code dropped") { server.state.otps[phone] == null }
        idle(1000)
        assertEquals(EnterCodeFragment::class, app.top()!!::class)
        assertFalse(ShadowDialog.getLatestDialog() == null)
    }
}
