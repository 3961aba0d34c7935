package kg.nambaway.client.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.login.code.LoginCodeFragment
import kg.nambaway.client.ui.login.phone.LoginPhoneFragment
import kg.nambaway.client.ui.main.provider.MainProviderActivity
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.util.ui.UiUtils
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Sign-in by phone: [LoginPhoneFragment] takes the number (with the country picker) and asks for
 * an SMS code, then [LoginCodeFragment] checks the code. The fragments keep the typed number here
 * ([phone]) and report their results through [onAccept] with the navigation action ids their
 * presenters give.
 *
 * Started with "arg_allow_back_action" = true, back on the phone screen closes sign-in; without it
 * sign-in cannot be left by back.
 */
class LoginActivity : MvpLocalizedCompatActivity(), LoginView {

    companion object {
        const val ARG_ALLOW_BACK_ACTION = "arg_allow_back_action"
    }

    val presenter: LoginPresenter by moxyPresenter { get<LoginPresenter>() }

    private var typedPhone: String = ""

    /** Digits of the phone number typed on the phone screen, country code included, no "+". */
    val phone: String
        get() = typedPhone

    fun setPhone(phone: String) {
        typedPhone = phone
    }

    var profile: Profile? = null
        private set

    private var allowBackAction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        allowBackAction = intent.getBooleanExtra(ARG_ALLOW_BACK_ACTION, false)
        savedInstanceState?.getString("phone")?.let { typedPhone = it }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.login_container, LoginPhoneFragment())
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phone", phone)
    }

    override fun initVars(profile: Profile) {
        this.profile = profile
    }

    override fun showScreenState(screenState: ScreenState) {
        if (screenState is ScreenState.Error || screenState is ScreenState.Warning) {
            screenState.errorMessage?.let { UiUtils.showSnackBar(it, this) }
        }
    }

    /**
     * Moves sign-in on after a screen's step succeeded: from the phone to the code screen, and
     * from the code screen to the profile form or to the taxi or shop main screen.
     */
    fun onAccept(action: Int) {
        when (action) {
            R.id.action_nav_phone_to_nav_code -> show(LoginCodeFragment())
            R.id.action_nav_code_to_fillProfileFragment -> {
                // The profile form is the code screen's dialog.
                val current = supportFragmentManager.findFragmentById(R.id.login_container)
                if (current is LoginCodeFragment) {
                    current.onAccept(LoginCodeFragment.ACTION_FILING_PROFILE)
                }
            }
            R.id.action_nav_code_to_mainActivityTaxi -> openMain(MainTaxiActivity::class.java)
            R.id.action_nav_code_to_mainActivityProvider -> openMain(MainProviderActivity::class.java)
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_up)
            .replace(R.id.login_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openMain(activity: Class<*>) {
        startActivity(Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (allowBackAction) {
            super.onBackPressed()
        }
    }
}
