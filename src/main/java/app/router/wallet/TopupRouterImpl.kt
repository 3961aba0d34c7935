package app.router.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bankcard.gateway.AttachBankCard
import app.bankcard.gateway.bindElcartCard
import app.bankcard.gateway.BankCardInteractor
import app.ui.focus.BaseFragment
import app.wallet.topup.methods.TopupFragment
import app.wallet.topup.methods.TopupRouter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider

/**
 * Routes the top-up screens through [navigator], the fragment new screens replace.
 */
class TopupRouterImpl(val navigator: Fragment) : TopupRouter {

    /**
     * A new card to top up from (the card-bind click): the card SDK's form opens, the card it
     * returns is attached and the top-up screen loads its payment methods again.
     */
    fun bindNewCard() {
        val topup = { navigator.childFragmentManager.fragments.filterIsInstance<TopupFragment>().lastOrNull() }
        bindElcartCard(navigator.requireContext(), { (topup() as BaseFragment?)?.reportError(it) }) { cardData ->
            navigator.lifecycleScope.launch {
                try {
                    AttachBankCard(navigator.get<BankCardInteractor>(), cardData, "", EnumPspProvider.ELCART)()
                    topup()?.viewModel?.load()
                } catch (e: Exception) {
                    (topup() as BaseFragment?)?.reportError(e)
                }
            }
        }
    }
}
