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
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import u.b.c.n
import v.n.a.u_2

/**
 * Settings screen. Each row opens a sub-screen or dialog, and notification settings load each time
 * the view is created.
 */
internal class SettingFragment : BaseFragment(R.layout.fragment_setting), SettingView2 {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access should stay on the main thread.
     */
    private val presenterLazy: Lazy<SupportSetupViewModel> = u_2.B0(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelProvider(this, null, null, FragmentStoreOwnerProvider(this), null)
    )

    init {
        // Ties the presenter to this fragment's lifecycle
        lifecycle.a(FragmentLifecycleObserver(presenterLazy, this))
    }

    val presenter: SupportSetupViewModel by presenterLazy

    /**
     * Kept apart from presenterLazy. presenterOf reads this one for navigation.
     */
    private val viewModelLazy = u_2.B0(LazyThreadSafetyMode.NONE, SettingPresenterFactory(this))

    /**
     * The region row gets a no-op handler, so clicking it does nothing.
     */
    private object ViewIgnoreClick : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        fun presenterOf(fragment: SettingFragment): SettingPresenterContract =
                fragment.viewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.settings)
            setNavigationOnClickListener { popFragment(this@SettingFragment) }
            (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<Toolbar>(R.id.toolbar).title.let {
                (requireView().findViewById<View>(R.id.actionBar) as VeldalinToolbar).findViewById<TextView>(
                    R.id.toolbarTitle
                ).setText(it)
            }
            // Cleared only after the text is copied into toolbarTitle, so the title is not drawn
            // twice.
            setTitle("")
        }

        requireView().findViewById<View>(R.id.regionTextView).setClickListener(ViewIgnoreClick)
        // Each navigation row casts the presenter to EnvironmentFragmentHost. Any other presenter
        // type throws ClassCastException on click.
        requireView().findViewById<View>(R.id.securityTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                replaceScreen(
                    (it as EnvironmentFragmentHost).fragment, SecurityFragment(),
                    false, false, null, null, 0, 0, 0, 0, null
                )
            }
        }

        requireView().findViewById<View>(R.id.languageTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                replaceScreen(
                    (it as EnvironmentFragmentHost).fragment, LanguageFragment(),
                    false, false, null, null, 0, 0, 0, 0, null
                )
            }
        }

        requireView().findViewById<View>(R.id.agreementTextView).setClickListener {
            presenterOf(this@SettingFragment).let {
                // Only this row passes animations (slide_up, slide_down). The other rows pass
                // zeros.
                replaceScreen(
                    (it as EnvironmentFragmentHost).fragment,
                    WebViewFragment.newInstance(
                        (it as EnvironmentFragmentHost).environment.agreementUrl,
                        null, null, 0, 0, 0, false, false, false, false
                    ),
                    false,
                    false,
                    null,
                    null,
                    R.anim.slide_up, 0, 0, R.anim.slide_down, null
                )
            }
        }

        // Logout runs only after the user confirms. Cancel just dismisses the dialog, which is
        // tied to viewLifecycleOwner and not to the fragment.
        requireView().findViewById<View>(R.id.logoutTextView).setClickListener {
            requireContext().let {
                n.a(it, R.style.AppTheme_AlertDialog_NegativePositive)
            }.g(R.string.auth_logout).b(R.string.auth_logout_message).e(R.string.auth_logout) { _, _ ->
                presenter.logout()
            }.c(R.string.action_cancel, null).showDialogWithLifecycle(viewLifecycleOwner)
        }

        this@SettingFragment.let {
            // Runs on every view creation, so the switch shows the server value again after the
            // view is recreated.
            u_2.A0(presenter, null, null, { NotificationSettingJob(presenter).run() }, 3, null)
        }
    }

    /**
     * Jobs call this with true before network work and with false in finally.
     */
    public override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(kg.nambaway.client.R.id.progressBar).setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }
}
