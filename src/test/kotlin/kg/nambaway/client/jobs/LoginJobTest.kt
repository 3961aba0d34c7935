/*
 * Drives LoginActivity from the phone fragment to the code fragment. It reads the SMS code the
 * server recorded for that phone and enters it. The first test checks that the main screen is
 * started and that the stored profile is authorized with the server's client id. The second checks
 * that typing after tapping a later box still fills the code in order. Each test uses its own
 * phone number, so their codes are looked up separately.
 */
package kg.nambaway.client.jobs

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.Button
import kg.nambaway.client.R
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.login.code.LoginCodeFragment
import kg.nambaway.client.ui.login.phone.LoginPhoneFragment
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.view.PinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in by phone and the SMS code the stand-in sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginJobTest : TaxiJobTest() {

    @Test
    fun signInByPhoneAndSmsCodeOpensTheMainScreen() {
        newProfile()
        val activity = open(LoginActivity::class.java, Intent()).get()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.login_container)

        (screen() as LoginPhoneFragment).setPhoneNumber("996700123456")
        // Both the fragment switch and the server's recorded code must be in place before the code
        // can be read.
        waitFor("the code screen") { screen() is LoginCodeFragment && server.state.smsCodes.isNotEmpty() }

        val code = server.state.smsCodes.getValue("996700123456")
        val view = screen()!!.requireView()
        // The first test sets the whole code on the PinView at once instead of typing it.
        view.findViewById<PinView>(R.id.code_view).value = code
        view.findViewById<Button>(R.id.btn_continue).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still take it.
        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(MainTaxiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val profile = koin.get<ProfileRepository>().profile
        assertTrue(profile.authorized)
        assertEquals("996700123456", profile.phone)
        // The profile's clientId must be the server's numeric client id as a string.
        assertEquals(server.state.clients.getValue("996700123456").id.toString(), profile.clientId)
    }

    @Test
    fun theCodeTypedAfterATapOnALaterBoxFillsTheBoxesInOrder() {
        newProfile()
        val activity = open(LoginActivity::class.java, Intent()).get()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.login_container)

        (screen() as LoginPhoneFragment).setPhoneNumber("996700123457")
        waitFor("the code screen") { screen() is LoginCodeFragment && server.state.smsCodes.containsKey("996700123457") }

        val code = server.state.smsCodes.getValue("996700123457")
        val pin = screen()!!.requireView().findViewById<PinView>(R.id.code_view)
        // The tap goes to the fourth box as a down and then an up 50 ms later, at a point inside
        // it.
        val box = pin.getChildAt(3)
        val t = SystemClock.uptimeMillis()
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Each digit is appended to whichever box holds focus, so focus has to move on after every
        // digit. The assertion requires the code to read back in order even though the tap was on
        // a later box.
        code.forEach { (pin.findFocus() as EditText).append(it.toString()) }
        assertEquals(code, pin.value)
    }
}
