/*
 * Hosts the authentication screens in one container and picks the first child screen from a launch
 * mode stored in its arguments. In onCreate it registers navigators in its delegated
 * NavigatorRegistry. Each navigator is built lazily on first lookup and keyed by the name of its
 * marker interface, and several of them share the host activity's CardFeatureContract navigator.
 * The back button is routed to popFragment while the fragment is alive. When the view is created
 * and no content screen is present, the launch mode decides which screen fills the container; AUTH
 * further branches on stored PIN and onboarding state.
 */
package app.privanex.wiring

import app.analytics.tracker.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import veldalin.wallet.nambaone.R
import app.network.config.EnvironmentHolder
import app.analytics.findMarkerInterface
import app.analytics.getFeatureContentFragment
import app.navigation.ArgumentProperty
import android.os.Looper
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.ui.focus.BaseFragment
import app.dialog.cipher.second.ScreenRouterContract
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.analytics.withArguments
import app.ui.fragment.locator.FragmentLocator
import e0.b.a.g0.c.fragments.AuthNavigatorRouter
import e0.b.a.g0.c.fragments.DialogFragmentRouter
import e0.b.a.g0.c.fragments.EnvironmentFragmentRouter
import e0.b.a.g0.c.fragments.NavigatorRouter
import e0.b.a.g0.c.fragments.ProfileFragmentRouter
import e0.b.a.g0.c.fragments.ScreenFragmentRouter
import e0.b.a.g0.c.fragments.SecondaryFragmentRouter
import app.auth.fingerprint.FingerprintEnableFragment
import app.auth.enterphone.EnterPhoneFragment
import app.auth.pin.change.PayFingerprintEnableFragment
import app.auth.pin.ChangePinFragment
import app.auth.pin.reset.PaymentResetPinFragment
import app.auth.resetpin.ResetPinFragment
import app.signin.pin.coroutine.SignInPinFragment
import app.onboarding.OnboardingFragment
import app.ui.dialog.setupInsetsListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FeatureAuthFragment :
    BaseFragment(R.layout.fragment_container),
    NavigatorRegistry by NavigatorRegistryImpl(),
    ScreenRouterContract {

    /**
     * Read from the arguments by LaunchModeReader with no default, so an instance must carry the
     * key, as create sets it; a missing value fails on first access.
     */
    private val launchMode: LaunchMode by ArgumentProperty(LaunchModeReader(LAUNCH_MODE_KEY, null))
    /**
     * The observer is attached while the property initializer runs, at construction, and receives
     * the Lazy itself, so the view model does not exist yet at that point.
     */
    private val authViewModel: FeatureAuthViewModel by viewModel<FeatureAuthViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Resolved lazily because the activity exists only after attach: the host activity's
     * registered CardFeatureContract navigator.
     */
    private val activityState: CardFeatureContract by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as NavigatorRegistry).getNavigator(findMarkerInterface(CardFeatureContract::class.java).name)
    }
    private val profileHolder: EnvironmentHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback only takes back presses while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popFragment()
        }
        // Factories run only on the first getNavigator call for their key; those given
        // activityState resolve the host navigator at that moment, which needs the fragment
        // attached.
        registerNavigator<DialogFragmentRouter> {
            DialogFragmentRouter(this)
        }
        registerNavigator<EnvironmentFragmentRouter> {
            EnvironmentFragmentRouter(this, profileHolder.legacy)
        }
        registerNavigator<ProfileFragmentRouter> {
            ProfileFragmentRouter(this, activityState)
        }
        registerNavigator<SecondaryFragmentRouter> {
            SecondaryFragmentRouter(this, activityState)
        }
        registerNavigator<ScreenFragmentRouter> {
            ScreenFragmentRouter(this)
        }
        registerNavigator<NavigatorRouter> {
            NavigatorRouter(activityState)
        }
        registerNavigator<FragmentLocator> {
            FragmentLocator(this)
        }
        registerNavigator<AuthNavigatorRouter> {
            AuthNavigatorRouter(activityState)
        }
    }

    // Registers a lazily created navigator under the name of its base navigator interface.
    private inline fun <reified T : NavigationListener> registerNavigator(noinline factory: () -> T) {
        // The lazy holders use LazyThreadSafetyMode.NONE, so registration is confined to the main
        // thread; a call from any other thread throws IllegalStateException from check.
        check(Looper.getMainLooper().isCurrentThread) { "Navigator has to be registered from main thread" }
        // Keying by the marker interface name lets a lookup through the same interface find the
        // entry, as activityState does with CardFeatureContract on the activity.
        val name = findMarkerInterface(T::class.java).name
        registerNavigator(name, lazy(LazyThreadSafetyMode.NONE, factory))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Insets handling is set on the parent container before inflating; with a null container
        // this step is skipped.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A content screen that is already present is left in place rather than replaced by a new
        // initial screen.
        if (getFeatureContentFragment() != null) return
        when (launchMode) {
            LaunchMode.AUTH -> with(authViewModel) {
                // Trace: no PIN salt stored and the onboarding flag true or unset goes to
                // onboarding; no salt and the flag false goes to phone entry; a stored salt goes
                // to PIN validation.
                if (!auth.secureStorage.contains("KEY_PIN_CODE_SALT") &&
                    auth.authStorage.getBoolean("KEY_SHOW_ON_BOARDING", true)
                ) {
                    // The event is logged only on the onboarding branch. Inside with, this.view is
                    // the view model's attached view cast to FeatureAuthFragment, not the
                    // fragment's Android View; when it is null no screen is shown.
                    analytics.analytics.logEvent("launch_first_time", "category" to "SingUp")
                    (this.view as FeatureAuthFragment?)?.replaceScreen(OnboardingFragment())
                } else if (!auth.secureStorage.contains("KEY_PIN_CODE_SALT")) {
                    (this.view as FeatureAuthFragment?)?.replaceScreen(EnterPhoneFragment())
                } else {
                    (this.view as FeatureAuthFragment?)?.replaceScreen(
                        SignInPinFragment.newInstance(
                            authMode = SignInPinFragment.AuthMode.Validation
                        )
                    )
                }
            }
            LaunchMode.RESET_PIN -> replaceScreen(ResetPinFragment().withArguments())
            LaunchMode.RESET_PAYMENT_PIN ->
                replaceScreen(PaymentResetPinFragment())
            LaunchMode.ATTACH_BIOMETRIC ->
                replaceScreen(FingerprintEnableFragment())
            LaunchMode.ATTACH_PAYMENT_BIOMETRIC ->
                replaceScreen(PayFingerprintEnableFragment())
            LaunchMode.CREATE_PAYMENT_PIN ->
                replaceScreen(ChangePinFragment())
            // SIGN_UP places no screen, leaving the container empty here.
            LaunchMode.SIGN_UP -> Unit
        }
    }

    companion object {
        private const val LAUNCH_MODE_KEY = "EXTRA_LAUNCH_MODE"

        /**
         * Stores the launch mode under LAUNCH_MODE_KEY, where launchMode reads it back.
         */
        fun create(launchMode: LaunchMode): FeatureAuthFragment =
            FeatureAuthFragment().withArguments(LAUNCH_MODE_KEY to launchMode)
    }

    enum class LaunchMode {
        AUTH, RESET_PIN, RESET_PAYMENT_PIN, ATTACH_BIOMETRIC,
        ATTACH_PAYMENT_BIOMETRIC, CREATE_PAYMENT_PIN, SIGN_UP
    }
}
