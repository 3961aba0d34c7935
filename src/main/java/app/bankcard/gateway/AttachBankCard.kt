package app.bankcard.gateway

import android.content.Context
import android.os.Bundle
import app.lock.state.ForegroundStateProvider
import com.jallevan.elcard.sdk.api.Constants
import com.jallevan.elcard.sdk.api.ElcardAPI
import com.jallevan.elcard.sdk.api.ElcardCodes
import com.jallevan.elcard.sdk.api.ElcardResultCallback
import wallet.bankcard.gateway.BankCardRestGateway
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider

class AttachBankCard(
    private val interactor: BankCardInteractor,
    private val cardNumber: String,
    private val reference: String,
    private val provider: EnumPspProvider
) {

    /**
     * The remote gateway must be a BankCardRestGateway, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() =
        (interactor.remoteGateway as BankCardRestGateway).attachBankCard(cardNumber, reference, provider)
}

/** Opens the card SDK's form: the card data it returns goes to [onCard], a failure's reason to [onError]. */
fun bindElcartCard(context: Context, onError: (Throwable) -> Unit, onCard: (String) -> Unit) {
    ForegroundStateProvider.isForegroundState = true // the app's own card form opens: still in the foreground
    ElcardAPI.bindCard(context, object : ElcardResultCallback {
        override fun onResult(code: Long, data: Bundle, reason: Throwable?) {
            if (code != ElcardCodes.ERROR_OK) {
                if (reason != null) onError(reason)
                return
            }
            data.getString(Constants.BUNDLE_PARAM_CARD_DATA)?.let(onCard)
        }
    })
}
