/*
 * Shows the preview of an agent top-up for the payee and amount that TopupAgentFragment passes as
 * arguments, then leads to the confirmation screen. The arguments feed the Koin-created
 * TopupAgentPreviewPresenter, and onViewCreated loads it once the views are set up. The button
 * saves the chosen payment method and hands the presenter's fee figures to navigateToConfirmation,
 * which opens the confirmation fragment through the router.
 */
package app.wallet.topup.agent.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.ui.focus.BaseFragment
import app.routing.wallet.AgentTopupPreviewRouter
import app.payment.ui.DisplayElementAdapter
import topup.view.TopupAgentConfirmFragment as AgentTopupConfirmFragment
import kotlinx.android.synthetic.main.fragment_topup_agent_preview.*
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.wallet.di.lookupNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AgentTopupPreviewFragment : BaseFragment(R.layout.fragment_topup_agent_preview),
    AgentTopupPreviewScreen {

    companion object {
        private const val EXTRA_PAYEE = "EXTRA_PAYEE"
        private const val EXTRA_PAYEE_AMOUNT = "EXTRA_PAYEE_AMOUNT"
    }

    /**
     * Lazy without locking, so it should be read on the main thread only; navigateToConfirmation
     * needs it to also be an AgentTopupPreviewRouter.
     */
    private val presenter: AgentTopupPreviewView by lazy(LazyThreadSafetyMode.NONE) {
        lookupNavigator(AgentTopupPreviewView::class.java)
    }
    /**
     * Keys must match the literal keys TopupAgentFragment sets; with a null default, a missing
     * argument makes the delegate's final cast throw.
     */
    val payee: PhoneNumber by ArgumentProperty(PayeeExtraProperty(EXTRA_PAYEE, null))
    private val amount: Amount by ArgumentProperty(AmountExtraProperty(EXTRA_PAYEE_AMOUNT, null))
    /**
     * Amount and payee are read from the arguments when the presenter is first created, and are
     * passed in that order.
     */
    val viewModel: TopupAgentPreviewPresenter by viewModel<TopupAgentPreviewPresenter> {
        parametersOf(amount, payee)
    }.also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    val adapter = DisplayElementAdapter()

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
        // Copying must come before the clearing below, or the title view would show an empty
        // title.
        toolbarTitle.text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        serviceView.bind(
            getString(R.string.action_topup_client_bill),
            getString(R.string.agent_topup_client_bill_subtitle),
            R.drawable.ic_person_add,
            0
        )

        paymentMethodView.setOnClickListener(ToolbarClickListener(this))

        progressButton.setClickListener {
            // Remember the chosen payment method, then open the confirmation with the calculated fees
            try {
                // Only a PaymentMethod.Item is saved; other payment methods still go on to
                // confirmation.
                val item = viewModel.paymentMethod as? PaymentMethod.Item
                if (item != null) {
                    viewModel.paymentMethodInteractor.savePaymentMethod(item)
                }
                // Each fee!! throws while the presenter has no fee, and the catch below reports
                // that error instead of letting it escape.
                viewModel.view?.let { screen ->
                    (screen as AgentTopupPreviewFragment).navigateToConfirmation(
                        viewModel.fee!!.paymentAmount,
                        viewModel.fee!!.pspFee,
                        viewModel.fee!!.amount,
                        viewModel.fee!!.serviceFee
                    )
                }
            } catch (e: Exception) {
                viewModel.view?.let { screen ->
                    (screen as BaseFragment).reportError(e)
                }
            }
        }

        recyclerView.adapter = adapter

        viewModel.load()
    }

    override fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Takes pspFee as fee and serviceFee as reward: with pspFee 5 and serviceFee 2, EXTRA_FEE
     * holds 5 and EXTRA_REWARD holds 2.
     */
    fun navigateToConfirmation(
        paymentAmount: Amount,
        fee: Amount,
        amount: Amount,
        reward: Amount
    ) {
        val number = payee
        val router = presenter as AgentTopupPreviewRouter
        val confirmFragment = AgentTopupConfirmFragment()
        // The payee comes from this fragment's own arguments, not from the presenter.
        confirmFragment.withArguments(
            "EXTRA_PAYEE_NUMBER" to number,
            "EXTRA_AMOUNT" to amount,
            "EXTRA_FEE" to fee,
            "EXTRA_REWARD" to reward,
            "EXTRA_PAYMENT_AMOUNT" to paymentAmount
        )
        router.fragment.replaceScreen(fragment = confirmFragment)
    }
}
