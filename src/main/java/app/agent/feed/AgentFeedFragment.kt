/*
 * Shows the steps for becoming an agent: a toolbar with back navigation, three step buttons and a
 * full-screen progress bar. Each button reads state the presenter holds, namely the wallet tier
 * and agent status written by the profile and status collectors in this package, along with the
 * user profile. It then opens a dialog, shows a message or replaces the screen, either directly on
 * this fragment or on the fragment of the injected router cast to FragmentHost.
 */
package app.agent.feed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import agent.agreement.presenter.AgentAgreementFragment
import agent.identify.dialog.IdentifyTypeDialog
import agent.patentconfirm.util.PatentPayloadFragment
import agent.patentpay.process.PatentPayProcessFragment
import app.di.DependencyResolver
import app.fragment.hosts.FragmentHost
import app.ui.focus.injectNavigator as fragmentHostLazyInject
import app.ui.dialog2.showMessageDialog
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.analytics.withArguments
import app.ui.dialog.setupInsetsListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * The handlers cast the presenter's view back to this class to reach its child fragment manager
 * and navigator.
 */
class AgentFeedFragment : BaseFragment(R.layout.fragment_agent_feed), AgentFeedView
{
    // the presenter is resolved lazily and bound to the fragment lifecycle
    private val presenter: AgentFeedPresenter by lazy(LazyThreadSafetyMode.NONE) {
        DependencyResolver.getPresenter(this, null, null, { ViewModelOwner.from(this, this) }, AgentFeedPresenter::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    // Injected lazily, and used only after a cast to FragmentHost, whose fragment performs the
    // screen replacement.
    private val navigator: AgentFeedRouter by fragmentHostLazyInject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.agent_become)
            setNavigationOnClickListener { popFragment() }
        }

        // move the title from the toolbar into the title view
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<TextView>(R.id.toolbarTitle).text =
            view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title
        // Cleared after copying so the Toolbar does not draw the same title beside the custom
        // title view.
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title = ""

        view.findViewById<View>(R.id.firstStepButton).setClickListener {
            // Keeps only tiers whose enum ordinal is above the current tier: with three tiers and
            // the wallet at ordinal 1, only ordinal 2 is offered. At the top tier the list is
            // empty, and the success message is shown instead.
            val tiers = WalletTier.values().filter { tier -> tier.ordinal > presenter.walletTier.ordinal }
            if (tiers.isNotEmpty())
            {
                val feedView = presenter.view
                if (feedView != null)
                {
                    // A dialog already shown under the same tag is dismissed first, so repeated
                    // clicks leave one dialog. Nothing opens while the presenter has no view.
                    val fragmentManager = (feedView as AgentFeedFragment).childFragmentManager
                    (fragmentManager.findFragmentByTag(IdentifyTypeDialog::class.java.name) as? BottomSheetDialogFragment)?.dismiss()
                    val dialog = IdentifyTypeDialog()
                    dialog.withArguments(Pair("EXTRA_TIER_ITEMS", tiers))
                    dialog.show(fragmentManager, IdentifyTypeDialog::class.java.name)
                }
            }
            else
            {
                (presenter.view as BaseFragment?)?.showMessageDialog(R.string.identify_success, null)
            }
        }
        view.findViewById<View>(R.id.secondStepButton).setClickListener {
            // Checked in this order: a processing patent opens the payment process screen, an
            // identified profile opens the payload screen, and anything else shows the
            // identification error.
            if (presenter.agentStatus?.lastPatent?.isProcessing == true)
            {
                (presenter.view as AgentFeedFragment?)?.replaceScreen(PatentPayProcessFragment())
            }
            else if (presenter.userInteractor.getProfile()?.isIdentified == true)
            {
                (presenter.view as AgentFeedFragment?)?.let { feedFragment ->
                    (feedFragment.navigator as FragmentHost).fragment.replaceScreen(PatentPayloadFragment())
                }
            }
            else
            {
                (presenter.view as BaseFragment?)?.showMessageDialog(R.string.agent_error_pass_identification, null)
            }
        }
        view.findViewById<View>(R.id.thirdStepButton).setClickListener {
            (presenter.view as AgentFeedFragment?)?.let { feedFragment ->
                (feedFragment.navigator as FragmentHost).fragment.replaceScreen(AgentAgreementFragment())
            }
        }

        setupInsetsListener(view.findViewById(R.id.container))
        // A view holds a single apply-insets listener, so this call replaces any listener set on
        // the container before it.
        view.findViewById<ConstraintLayout>(R.id.container).setOnApplyWindowInsetsListener(ActionBarInsetsListener(this))

        presenter.loadAgentStatus()
    }

    // Relies on requireView(), so it throws if called while the fragment has no view.
    fun showLoading(isLoading: Boolean)
    {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (isLoading)
            View.VISIBLE
        else
            View.GONE
    }

    companion object
    {
        const val DEFAULT_VALUE = 0
    }
}
