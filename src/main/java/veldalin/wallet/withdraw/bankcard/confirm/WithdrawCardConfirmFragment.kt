/*
 * Confirmation screen for a withdrawal to a bank card. It reads the card mask, card item and
 * amount from its arguments, and it creates its presenter lazily with the mask and card as
 * parameters. On view creation it sets up the toolbar and the payload list. It also wires the
 * continue button, which opens the payment PIN screen. When that screen returns a PIN under
 * PAYMENT_PIN_REQUEST_KEY, the presenter launches makePayment with it. The presenter receives the
 * amount and starts loading the payload once the view exists.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import app.navigation.ArgumentProperty as ArgumentDelegate
import org.koin.core.parameter.parametersOf
import app.client.wallet.hosts.mixed.PayloadDisplayHost as WithdrawCardConfirmRouter
import app.jalrafen.presenter.PaymentPinFragment as WithdrawCompleteFragmentHolder
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class WithdrawCardConfirmFragment : BaseFragment(R.layout.fragment_withdraw_card_confirm), WithdrawCardConfirmView {

    /**
     * The lazy is not thread-safe, and the parameters lambda reads cardMask and cardItem only when
     * the presenter is first built, so the arguments must already be set by then.
     */
    private val presenterLazy: Lazy<WithdrawCardConfirmPresenter> = lazy(
            LazyThreadSafetyMode.NONE,
            PresenterProvider(this, null, null, ViewModelStoreFactory(this)) { parametersOf(cardMask, cardItem) }
    )

    init {
        // The observer is added in init, so it is registered before any lifecycle event, and it
        // receives the Lazy itself rather than a built presenter.
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    private val host by lazy(LazyThreadSafetyMode.NONE, RouterProvider(this))

    internal val adapter = PayloadDisplayAdapter()

    private val cardMask by ArgumentDelegate(ExtraCardMaskDelegate("EXTRA_CARD_NUMBER"))

    private val cardItem by ArgumentDelegate(ExtraCardItemDelegate("EXTRA_CARD_ITEM"))

    private val amount by ArgumentDelegate(ExtraAmountDelegate("EXTRA_AMOUNT"))

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = getView()?.findViewById<View>(R.id.actionBar) as VeldalinToolbar

        toolbar.apply {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.withdraw_to_bank_card)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { this@WithdrawCardConfirmFragment.popFragment() }
            // The title is set on the Toolbar, copied into the separate toolbarTitle view, and
            // then cleared so that it shows only once.
            val t = findViewById<Toolbar>(R.id.toolbar).title
            val tv = findViewById<TextView>(R.id.toolbarTitle)
            tv.text = t
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        setFragmentResultListener("PAYMENT_PIN_REQUEST_KEY") { _, bundle ->
            val paymentPin = bundle.getString("PAYMENT_PIN_KEY")
            // A result bundle without a PIN is ignored and starts no payment.
            if (paymentPin != null) {
                val presenter = presenterLazy.value
                presenter.launch { presenter.makePayment(paymentPin) }
            }
        }
        getView()?.findViewById<View>(R.id.progressButton)!!.apply {
            this.setClickListener {
                (host as WithdrawCardConfirmRouter).fragment.replaceScreen(
                        fragment = WithdrawCompleteFragmentHolder()
                )
            }
        }
        getView()?.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            adapter = this@WithdrawCardConfirmFragment.adapter
        }
        val presenter = presenterLazy.value
        val amount = amount
        // The presenter gets the amount before loadPayload is launched.
        presenter.amount = amount
        presenter.launch { presenter.loadPayload(amount) }
    }

    fun showLoading(isLoading: Boolean) {
        getView()?.findViewById<View>(R.id.fullScreenProgressBar)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


}
