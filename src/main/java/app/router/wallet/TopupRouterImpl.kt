package app.router.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bankcard.gateway.AttachBankCard
import app.bankcard.gateway.BankCardInteractor
import app.ui.focus.BaseFragment
import app.wallet.topup.methods.TopupFragment
import app.wallet.topup.methods.TopupRouter
import com.jallevan.elcard.sdk.api.Constants
import com.jallevan.elcard.sdk.api.ElcardAPI
import com.jallevan.elcard.sdk.api.ElcardCodes
import com.jallevan.elcard.sdk.api.ElcardResultCallback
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
    fun showDialog() {
        ElcardAPI.bindCard(navigator.requireContext(), object : ElcardResultCallback {
            override fun onResult(code: Long, data: android.os.Bundle, reason: Throwable?) {
                val topup = navigator.childFragmentManager.fragments.filterIsInstance<TopupFragment>().lastOrNull()
                if (code != ElcardCodes.ERROR_OK) {
                    if (reason != null) (topup as BaseFragment?)?.reportError(reason)
                    return
                }
                val cardData = data.getString(Constants.BUNDLE_PARAM_CARD_DATA) ?: return
                navigator.lifecycleScope.launch {
                    try {
                        AttachBankCard(navigator.get<BankCardInteractor>(), cardData, "", EnumPspProvider.ELCART)()
                        topup?.viewModel?.load()
                    } catch (e: Exception) {
                        (topup as BaseFragment?)?.reportError(e)
                    }
                }
            }
        })
    }
}
