/*
 * Shows the withdraw-to-card preview: the target card from the fragment arguments, the wallet as
 * the source and an amount field. On view creation it sets up the toolbar, links the amount field
 * to the presenter and the button, fills the card row and starts the presenter's load. The
 * presenter then calls back showLoading and showPaymentMethod. The button passes the amount, card
 * item and mask to a WithdrawCardConfirmFragment that replaces this screen.
 */
package withdraw.card.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.fragment.hosts.mixed.WithdrawCardPreviewScreenHost
import app.ui.focus.BaseFragment
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.fragment_withdraw_card_preview.*
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawCardPreviewFragment : BaseFragment(R.layout.fragment_withdraw_card_preview), CardPreviewView {

    /**
     * The lifecycle observer is added when the fragment is constructed, and it is given the lazy
     * presenter delegate together with this fragment.
     */
    private val presenter: WithdrawCardPreviewPresenter by viewModel<WithdrawCardPreviewPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    private val router by navigator<CardPreviewRouter>()

    /**
     * Reads the masked card stored under EXTRA_CARD_NUMBER. A value of another type throws
     * ClassCastException naming the key, and a missing value also fails at the non-null cast
     * below.
     */
    private val cardMask: BankCardMask by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CARD_NUMBER)
        if (value != null && value !is BankCardMask) {
            throw ClassCastException("Property for $EXTRA_CARD_NUMBER has different class type")
        }
        value as BankCardMask
    }

    /**
     * Same check as cardMask, for the CardItem stored under EXTRA_CARD_ITEM.
     */
    private val cardItem: CardItem by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_CARD_ITEM)
        if (value != null && value !is CardItem) {
            throw ClassCastException("Property for $EXTRA_CARD_ITEM has different class type")
        }
        value as CardItem
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(actionBar) {
            with(findViewById<Toolbar>(R.id.toolbar)) {
                title = getString(R.string.withdraw_to_bank_card)
                setNavigationOnClickListener { popFragment() }
            }
            // The title is shown in the centered title view, not by the toolbar itself
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        
        // Each edit stores the amount in the presenter and enables the button only for a positive
        // amount, so entering zero leaves it disabled. When presenter.view is null, the enabling
        // step is skipped.
        editText.setOnAmountChanged { amount ->
            presenter.amount = amount
            presenter.view?.apply {
                progressButton.isEnabled = amount.isPositive()
            }
        }

        with(rowItemView) {
            // The card type's association name is inserted into the withdraw_to_card string, and
            // the masked card number becomes the description.
            val title = getString(R.string.withdraw_to_card, getString(cardItem.type.associationResId))
            val desc = cardMask.maskedValue
            // This when has no else branch, so its four cases cover every EnumCardProvider value.
            val icon = when (cardItem.type) {
                EnumCardProvider.VISA -> R.drawable.ic_visa_primary
                EnumCardProvider.MASTER_CARD -> R.drawable.ic_mastercard
                EnumCardProvider.ELCART -> R.drawable.ic_elcart_primary
                EnumCardProvider.NONE -> R.drawable.ic_nambaone_placeholder
            }
            bind(title, desc, icon, 0)
        }

        progressButton.setClickListener {
            presenter.view?.apply {
                // This is the last value the amount field reported, or Amount.ZERO if nothing was
                // typed.
                val amount = presenter.amount
                // Throws ClassCastException if the navigator is not a WithdrawCardPreviewScreenHost.
                val hostFragment = (router as WithdrawCardPreviewScreenHost).fragment
                val confirmFragment = WithdrawCardConfirmFragment()
                // These literal keys are the same strings as EXTRA_CARD_ITEM and EXTRA_CARD_NUMBER
                // in the companion.
                confirmFragment.withArguments(
                    "EXTRA_AMOUNT" to amount,
                    "EXTRA_CARD_ITEM" to cardItem,
                    "EXTRA_CARD_NUMBER" to cardMask
                )
                hostFragment.replaceScreen(confirmFragment)
            }
        }

        // Loading starts only after every listener is attached.
        presenter.load()
    }
    
    /**
     * A balance gets the wallet icon, a bank card gets its provider's icon, and any other info
     * type gets a placeholder.
     */
    fun showPaymentMethod(item: PaymentMethod) {
        paymentMethodView.setContent(
            item.getTitle(requireContext()),
            item.getDesc(requireContext()),
            when (val info = item.info) {
                is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                is PaymentMethodInfo.BankCard -> when (info.provider) {
                    EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
                    EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
                    EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
                    EnumCardProvider.NONE -> R.drawable.ic_bank_card_disabled
                }
                else -> R.drawable.ic_placeholder_card
            },
            0
        )
    }
    
    /**
     * GONE is used rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    fun showLoading(isLoading: Boolean) {
        fullScreenProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    
    companion object {
        
        const val EXTRA_CARD_NUMBER = "EXTRA_CARD_NUMBER"
        
        const val EXTRA_CARD_ITEM = "EXTRA_CARD_ITEM"
    }
}
