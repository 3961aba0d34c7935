package veldalin.wallet.nambaone.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.analytics.getActivityContentFragment
import app.analytics.getFeatureContentFragment
import app.auth.pin.create.CipherPromptFragment
import app.auth.agreement.AgreementFragment
import app.dialog.confirm.EnterCodeFragment
import app.feature.main.NavigationFragment
import app.ui.main.nav.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import stubs.device.AndroidKeyStoreStandIn
import stubs.wallet.WalletServer
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.auth.screen.code.CodeView
import veldalin.wallet.nambaone.uikit.widget.PinView
import java.io.File
import java.time.Duration

/**
 * Base of the wallet job tests: the wallet server stand-in (one per JVM), the app's settings
 * pointed at it, and helpers that drive the real screens as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WalletJobTest {
    lateinit var server: WalletServer

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        server = shared.first
        pointAtServer()
        // FileProvider keeps each authority's roots in a static map, made with the first test's cache directory.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stop() = stopKoin()

    /** The app's server settings (host, port, no TLS) as its EnvironmentHolder reads them, and the card processor's keys. */
    fun pointAtServer() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("environment_api_host", "127.0.0.1").putInt("environment_api_port", shared.second)
            .putBoolean("environment_api_ssl", false).commit()
        app.getSharedPreferences("elcard_settings", Context.MODE_PRIVATE).edit()
            .putString("elcard_transport_public_key", cardKeys[0]).putString("elcard_app_key", cardKeys[2]).commit()
    }

    companion object {
        val shared by lazy {
            WalletServer(File("stubs/server/wallet-data.json"), File("stubs/server/server-key.txt")).let { it to it.start() }
        }
        /** The card processor's keys the wallet stand-in holds (transport public key, private key, app key). */
        val cardKeys = File("stubs/server/card-keys.txt").readLines().filter { !it.startsWith("#") }
        private var nextPhone = 100000 + (System.nanoTime() % 800000).toInt()
    }

    lateinit var controller: ActivityController<MainActivity>

    fun startApp(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    /** Clicks button [which] (AlertDialog.BUTTON_*) of the dialog on top. */
    fun clickDialog(which: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val button = (dialog as? AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)
        button.performClick()
        idle(100) // the dialog hands the click on through the main looper
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (where the app's answers land) until [done] holds, 60 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** The innermost screen: the activity's feature, then each host's featureContent child. */
    fun MainActivity.top(): Fragment? {
        var f: Fragment? = getActivityContentFragment()
        while (true) f = f?.getFeatureContentFragment()?.takeIf { it.isAdded } ?: return f
    }

    inline fun <reified F : Fragment> MainActivity.waitScreen(): F {
        waitFor(F::class.java.simpleName) { top() is F }
        return top() as F
    }

    fun MainActivity.click(id: Int) = assertTrue(top()!!.requireView().findViewById<View>(id).performClick())

    fun MainActivity.type(id: Int, text: String) = top()!!.requireView().findViewById<EditText>(id).setText(text)

    /** Taps [pin] on the PIN keypad of the top screen. */
    fun MainActivity.typePin(pin: String) {
        val view = top()!!.requireView()
        val pinView = view.findViewById<PinView>(R.id.pinView)
        waitFor("the keypad") { view.findViewWithTag<View>("1").isEnabled && pinView.pinCode.isEmpty() }
        pin.forEach { view.findViewWithTag<View>(it.toString()).performClick() }
        idle(600)
    }

    /** The last SMS code the server sent to [phone]. */
    fun smsCode(phone: String): String = server.state.sms.last { it.first == phone }.second.takeLast(6)

    /** Onboarding, then the phone: ends on the SMS code screen. */
    fun MainActivity.enterPhone(phone: String): MainActivity {
        waitFor("onboarding or phone") { top() is app.onboarding.OnboardingFragment || top() is app.auth.enterphone.EnterPhoneFragment }
        // The toolbar's exit item ends the onboarding (paging it scrolls frame by frame on the looper).
        (top() as? app.onboarding.OnboardingFragment)?.requireView()
            ?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.menu?.performIdentifierAction(R.id.itemExit, 0)
        waitScreen<app.auth.enterphone.EnterPhoneFragment>()
        type(R.id.editText, phone.removePrefix("+996"))
        click(R.id.progressButton)
        waitScreen<EnterCodeFragment>()
        return this
    }

    fun MainActivity.enterCode(code: String) =
        top()!!.requireView().findViewById<CodeView>(R.id.codeView).setInputText(code)

    fun freshPhone() = "+996555${nextPhone++}"

    /** Signs a new user up through the real screens and ends on the home screen. */
    fun signUp(phone: String = freshPhone(), pin: String = "1234"): MainActivity {
        val activity = startApp().enterPhone(phone)
        activity.enterCode(smsCode(phone))
        activity.waitScreen<CipherPromptFragment>()
        activity.typePin(pin)
        activity.typePin(pin)
        finishSignUp(activity)
        return activity
    }

    /** After the new PIN: the fingerprint offer declined, the agreement accepted, home. */
    fun finishSignUp(activity: MainActivity) {
        // The device stand-in has a sensor, so the fingerprint is offered.
        if (ShadowDialog.getLatestDialog()?.isShowing == true) clickDialog(AlertDialog.BUTTON_NEGATIVE)
        activity.waitScreen<AgreementFragment>()
        // Tapped again after 3 s: a tap too soon after the PIN's last one is dropped by the click debounce.
        var tapped = 0L
        waitFor("home after the agreement") {
            val top = activity.top()
            if (top is AgreementFragment && top.view != null && System.currentTimeMillis() - tapped > 3000) {
                tapped = System.currentTimeMillis(); top.requireView().findViewById<View>(R.id.acceptButton).performClick()
            }
            top is HomeFragment && top.view != null
        }
        assertTrue(activity.getActivityContentFragment() is NavigationFragment)
    }
}
