package veldalin.wallet.nambaone.jobs

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.agent.ProfileFragment
import app.auth.enterphone.EnterPhoneFragment
import app.signin.pin.coroutine.SignInPinFragment
import app.ui.main.nav.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import veldalin.wallet.nambaone.R

/** Log out from the profile, then sign in again: phone, SMS code, login PIN; and sign in with the PIN at start. */
class SignInJobTest : WalletJobTest() {

    @Test
    fun logOutThenSignInWithPhoneCodeAndPin() {
        val phone = freshPhone()
        val app = signUp(phone, "2468")
        val home = app.top() as HomeFragment
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemProfile
        waitFor("profile") { home.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = home.childFragmentManager.fragments.first { it is ProfileFragment }
        profile.requireView().findViewById<View>(R.id.logoutTextView).performClick()
        clickDialog(AlertDialog.BUTTON_POSITIVE)

        // Logged out: the data is gone, the app starts again at the phone number.
        pointAtServer()
        val again = startApp().enterPhone(phone)
        again.enterCode(smsCode(phone))
        again.waitScreen<SignInPinFragment>()
        again.typePin("2468")
        again.waitScreen<HomeFragment>()
        startApp().waitScreen<SignInPinFragment>() // signed in again: the next start asks for the PIN only
    }

    @Test
    fun pinAtStartOpensHome() {
        signUp(pin = "1111")
        val app = startApp()
        app.waitScreen<SignInPinFragment>()
        app.typePin("1111")
        app.waitScreen<HomeFragment>()
        assertTrue(app.top() !is EnterPhoneFragment)
    }

    @Test
    fun aCustomerSigningInOnANewPhoneGetsTheirProfile() {
        val app = startApp().enterPhone("+996555000111")
        app.enterCode(smsCode("+996555000111"))
        app.waitScreen<SignInPinFragment>()
        app.typePin("1111")
        app.waitScreen<HomeFragment>()
        waitFor("the profile") { org.koin.core.context.GlobalContext.get().get<user.interactor.UserInteractor>().getProfile() != null }
    }
}
