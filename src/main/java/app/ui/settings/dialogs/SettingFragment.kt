/*
 * Settings screen that titles its toolbar and wires its rows to security, language, agreement and
 * logout actions. It also starts loading the notification switch state when its view is created.
 * The presenter comes lazily from Koin through FragmentViewModelProvider. A separate lazy value
 * from SettingPresenterFactory is cast to EnvironmentFragmentHost to navigate and to read the
 * agreement URL. Jobs reach back through presenter.view to call showLoading and requireView, so
 * their view calls depend on the view still existing.
 */
package app.ui.settings.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.fragment.hosts.EnvironmentFragmentHost
import app.html.args.WebViewFragment
import app.language.ui.LanguageFragment
import app.profile.security.SecurityFragment
import app.ui.dialog2.showAutoCancel
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch

internal class SettingFragment : BaseFragment(R.layout.fragment_setting), SettingScreenView {
    /**
     * NONE skips synchronisation, so first access must stay on one thread; the view model is only
     * resolved then.
     */
    private val presenterLazy: Lazy<SupportSetupViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelProvider(this, null, null, FragmentStoreOwnerProvider(this), null)
    )

    /**
     * The observer gets the Lazy itself, not its value, so registering it here does not resolve
     * the view model during construction.
     */
    init {
        // Ties the presenter to this fragment's lifecycle
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    val presenter: SupportSetupViewModel by presenterLazy

    /**
     * Built on first use by presenterOf, independent of presenterLazy.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, SettingPresenterFactory(this))

    /**
     * Click handler that does nothing, keeping the region row clickable without an action.
     */
    private object ViewIgnoreClick : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        /**
         * Every navigation click casts this result to EnvironmentFragmentHost; any other type
         * throws ClassCastException at click time.
         */
        fun presenterOf(fragment: SettingFragment): SettingPresenterContract =
                fragment.viewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<Toolbar>(R.id.toolbar).apply {
            // The title must be set before it is read back below.
            setTitle(R.string.settings)
            setNavigationOnClickListener { this@SettingFragment.popFragment() }
            (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<Toolbar>(R.id.toolbar).title.let {
                (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<TextView>(
                    R.id.toolbarTitle
                ).setText(it)
            }
            // Clearing the Toolbar's own title leaves the text shown only in the toolbarTitle
            // view.
            setTitle("")
        }

        requireView().findViewById<View>(R.id.regionTextView).setClickListener(ViewIgnoreClick)
        requireView().findViewById<View>(R.id.securityTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                (it as EnvironmentFragmentHost).fragment.replaceScreen(
                    SecurityFragment(), replaceCurrent = false, addToBackStack = false
                )
            }
        }

        requireView().findViewById<View>(R.id.languageTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                (it as EnvironmentFragmentHost).fragment.replaceScreen(
                    LanguageFragment(), replaceCurrent = false, addToBackStack = false
                )
            }
        }

        // The agreement URL comes from the host's environment and opens with slide-up and
        // slide-down animations.
        requireView().findViewById<View>(R.id.agreementTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                (it as EnvironmentFragmentHost).fragment.replaceScreen(
                    WebViewFragment.newInstance(
                        (it as EnvironmentFragmentHost).environment.agreementUrl,
                        null, null, 0, 0, 0, false, false, false, false
                    ),
                    replaceCurrent = false,
                    addToBackStack = false,
                    animEnter = R.anim.slide_up, animPopExit = R.anim.slide_down
                )
            }
        }

        // Logout runs only from the positive button; the negative button has no listener and just
        // closes the dialog.
        requireView().findViewById<View>(R.id.logoutTextView).setClickListener {
            requireContext().let {
                AlertDialog.Builder(it, R.style.AppTheme_AlertDialog_NegativePositive)
            }.setTitle(R.string.auth_logout).setMessage(R.string.auth_logout_message).setPositiveButton(R.string.auth_logout) { _, _ ->
                presenter.logout()
            }.setNegativeButton(R.string.action_cancel, null).showAutoCancel(viewLifecycleOwner)
        }

        this@SettingFragment.let {
            // Runs on the presenter's coroutine scope, so each new view reloads the notification
            // setting.
            presenter.launch { NotificationSettingJob(presenter).run() }
        }
    }

    /**
     * Jobs call this with true before their work and with false in finally, so the spinner hides
     * after both success and failure.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(kg.nambaway.client.R.id.progressBar).setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }
}
