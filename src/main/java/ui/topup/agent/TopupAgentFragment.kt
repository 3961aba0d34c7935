/*
 * Entry screen of the agent top-up, where the user types the payee's phone number and the amount.
 * Each edit writes the value into TopupAgentPresenter and asks it to re-evaluate whether the
 * submit button is enabled. Submitting builds AgentTopupPreviewFragment with the payee and amount
 * as arguments, then replaces the current screen with it through the navigator, cast to
 * TopupAgentRouter.
 */
package ui.topup.agent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.requestFocusSafely
import app.analytics.setClickListener
import app.analytics.withArguments
import app.ui.focus.BaseFragment
import app.fragment.hosts.dialog.TopupAgentScreenHost as TopupAgentRouter
import app.wallet.topup.agent.preview.AgentTopupPreviewFragment
import kotlinx.android.synthetic.main.fragment_topup_agent.*
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TopupAgentFragment : BaseFragment(R.layout.fragment_topup_agent),
    TopupAgentScreen {

    /**
     * The lifecycle observer is attached to the lazy delegate while the fragment is constructed,
     * before the presenter itself exists.
     */
    private val presenter: TopupAgentPresenter by viewModel<TopupAgentPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * The navigator registered above this fragment, looked up on first use; NONE skips locking, so access must stay
     * on the main thread.
     */
    private val navigator: TopupAgentNavigator by lazy(LazyThreadSafetyMode.NONE) {
        lookupNavigator(TopupAgentNavigator::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionBar.apply {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setTitle(R.string.action_topup)
            toolbar.setNavigationOnClickListener {
                popFragment()
            }
        }

        // The title is shown by the separate title view, not by the toolbar itself
        val toolbarTitle = actionBar.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        serviceView.bind(
            getString(R.string.action_topup_client_bill),
            getString(R.string.agent_topup_client_bill_subtitle),
            R.drawable.ic_person_add,
            0
        )

        // The callback's text gets a leading plus before it becomes the presenter's payee; whether
        // it is usable is judged later by isValid in updateSubmitEnabled.
        phoneTextField.initPhoneEditText("+{996}([000])[00][00][00]") { enteredPhone ->
            presenter.payee = PhoneNumber("+$enteredPhone")
            presenter.updateSubmitEnabled()
        }
        phoneTextField.editText.requestFocusSafely()

        amountEditText.setAmountChangedListener {
            presenter.amount = it
            presenter.updateSubmitEnabled()
        }

        progressButton.setClickListener {
            presenter.view?.let { screen ->
                val payee = presenter.payee!!
                val amount = presenter.amount
                // The injected navigator also serves as the router.
                val router = (screen as TopupAgentFragment).navigator as TopupAgentRouter
                val previewFragment = AgentTopupPreviewFragment()
                // These literal keys must match the private constants that
                // AgentTopupPreviewFragment reads its arguments with.
                previewFragment.withArguments("EXTRA_PAYEE" to payee, "EXTRA_PAYEE_AMOUNT" to amount)
                router.fragment.replaceScreen(fragment = previewFragment)
            }
        }
    }
}
