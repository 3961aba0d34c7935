/*
 * Checks how sign-in reacts to server-side rules by changing customer and OTP records in the
 * shared server state, clearing local data, and walking the app through the phone, code and PIN
 * screens. Writes to server.state happen inside synchronized blocks on that state. Waits poll the
 * server's counters before the next step, so each input is counted in order.
 */
package veldalin.wallet.nambaone.jobs

import app.auth.AuthManager
import app.auth.blocked.TemporaryBlockFragment
import app.dialog.confirm.EnterCodeFragment
import app.signin.pin.coroutine.SignInPinFragment
import e0.b.a.g0.c.e0.a.block.PermanentBlockFragment
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import stubs.wallet.Otp
import veldalin.wallet.nambaone.R
import java.time.Instant

/** The rules sign-in rests on: wrong PIN, temporary and permanent block, wrong and expired SMS code. */
class SignInRulesTest : WalletJobTest() {

    /** Clears the app's data as logging out does, and points it at the server again. */
    private fun clearData() {
        // pointAtServer runs after the clear, so the server address it sets is not wiped by the
        // clear.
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
        // Waiting for the first wrong attempt makes sure the server counted it before the next
        // two; three wrong PINs must end in a block.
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
    fun aTemporaryBlockEndsOnTheCodeScreenWithAFreshCode() {
        val phone = freshPhone()
        signUp(phone)
        clearData()
        val app = startApp().enterPhone(phone)
        val customer = server.state.byPhone[phone]!!
        // Sets a three-second block under the state's lock, so the server's threads see blockedAt
        // and blockedUntil change together.
        synchronized(server.state) { customer.blockedAt = Instant.now(); customer.blockedUntil = Instant.now().plusSeconds(3) }
        app.enterCode(smsCode(phone))
        app.waitScreen<TemporaryBlockFragment>()
        // The SMS count is taken once the block screen shows, so a later rise proves the app asked
        // for a new code after leaving that screen.
        val sent = server.state.sms.size
        app.waitScreen<EnterCodeFragment>()
        waitFor("a fresh code") { server.state.sms.size > sent }
        // The code is entered only after blockedUntil has passed, so the server no longer counts
        // the customer as blocked.
        waitFor("the block's end on the server") { Instant.now().isAfter(customer.blockedUntil) }
        app.enterCode(smsCode(phone))
        app.waitScreen<SignInPinFragment>()
    }

    @Test
    fun eachCodeDigitHasItsOwnCell() {
        val app = startApp().enterPhone(freshPhone())
        // With two digits typed, the second cell must show 7, and each of the six cells must be
        // wider than zero yet narrower than a third of the row.
        app.enterCode("57")
        idle(200)
        val cells = app.top()!!.requireView().findViewById<LinearLayout>(R.id.pinContainer)
        assertEquals(6, cells.childCount)
        assertEquals("7", cells.getChildAt(1).findViewById<TextView>(R.id.textView).text.toString())
        assertTrue((0 until 6).all { cells.getChildAt(it).width in 1 until cells.width / 3 })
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
        // Any six-digit value other than the real code serves as a wrong one; 111111 is used only
        // when the real code is 000000.
        app.enterCode(if (code == "000000") "111111" else "000000")
        waitFor("wrong code counted") { server.state.otps[phone]?.attempts == 1 }
        idle(1000)
        assertEquals(EnterCodeFragment::class, app.top()!!::class)

        // Replacing the OTP with one that expired a second ago makes the real code fail by age;
        // the server must drop it, and the app must show an error while staying on the code
        // screen.
        synchronized(server.state) { server.state.otps[phone] = Otp(code, Instant.now().minusSeconds(1)) }
        app.enterCode(code)
        waitFor("expired code dropped") { server.state.otps[phone] == null }
        waitFor("the error dialog") { ShadowDialog.getLatestDialog() != null }
        assertEquals(EnterCodeFragment::class, app.top()!!::class)
    }
}
