/*
 * Gives several view, presenter and router interfaces extra calls that cast the receiver to one
 * concrete implementation and forward to it. It also holds small mapping helpers for transaction
 * icons, layout orientation and NumberPicker children. Each cast throws ClassCastException when
 * the receiver is any other implementation, so these calls work only on the concrete classes they
 * name.
 */
package agent.patentconfirm.util

import android.widget.EditText
import android.widget.NumberPicker
import app.analytics.replaceScreen
import app.auth.enterphone.EnterPhoneFragment
import app.auth.enterphone.EnterPhoneView
import app.search.FavoriteContactFragment
import app.search.FavoriteContactView
import app.history.transaction.HistoryPresenter
import app.history.transaction.HistoryPresenterContract
import app.identify.scan.IdentifyScanView
import app.identify.scan.PassportScanFragment
import app.merchant.chip.LoadDataCoroutine
import app.merchant.chip.MerchantListPresenter
import app.merchant.chip.TagChipListView
import app.merchant.refresh.MerchantSearchPresenter
import app.spp.insets.actionbar.SearchRouter
import app.spp.payment.SppPaymentFragment
import app.spp.refresh.SearchPresenter
import app.spp.refresh.SppSearchView
import app.spp.router.SearchRouterImpl
import app.wallet.insets.actionbar.padding.PaddingView
import app.wallet.insets.actionbar.padding.PaddingViewImpl
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.LayoutDetail
import veldalin.nambaone.wallet.domain.shared.model.Orientation
import veldalin.nambaone.wallet.domain.transaction.model.TransactionType
import veldalin.wallet.nambaone.R

fun TagChipListView.loadMerchantTags(refresh: Boolean = true, query: String? = null) {
    val presenter = this as MerchantListPresenter
    // A new load replaces the one still running
    presenter.loadJob?.cancel()
    // The new job is stored on the presenter so that the next call can cancel it; a null query
    // loads with an empty string.
    presenter.loadJob = presenter.launch { LoadDataCoroutine(presenter, refresh, query ?: "")() }
}

fun SearchRouter.routeToService(
    serviceId: String,
    category: String? = null,
    from: Amount? = null
) {
    val router = this as SearchRouterImpl
    // Opens the payment screen for serviceId in place of the current screen, carrying the optional
    // from amount.
    router.host.replaceScreen(SppPaymentFragment.newInstance(serviceId, null, from))
}

fun HistoryPresenterContract.loadTransactions(refresh: Boolean = false) =
    (this as HistoryPresenter).loadTransactions(refresh)

/**
 * Picks the list icon for a transaction type; several types share one icon, and outgoing agent
 * transfers use the top-up icon.
 */
fun TransactionType.getTransactionIcon() = when (this) {
    TransactionType.TopupBankCardTransactionDetails,
    TransactionType.TopupDirectTransactionDetails,
    TransactionType.TopupTransactionDetails,
    TransactionType.AgentTransferOutgoingTransactionDetails -> R.drawable.ic_topup
    TransactionType.WithdrawTransactionDetails -> R.drawable.ic_withdraw
    TransactionType.TransferOutgoingTransactionDetails,
    TransactionType.TransferIncomingTransactionDetails -> R.drawable.ic_transfer
    TransactionType.MerchantPaymentQrBalanceTransactionDetails,
    TransactionType.MerchantPaymentQrBankCardTransactionDetails -> R.drawable.ic_qr_small
    TransactionType.MerchantPaymentRefundTransactionDetails,
    TransactionType.TopupRefundTransactionDetails -> R.drawable.ic_refund
    // Any type not listed falls through to the default icon below.
    TransactionType.AgentTransferIncomingTransactionDetails -> R.drawable.ic_camera
    else -> R.drawable.ic_person_add
}

fun SppSearchView.loadServices(isInitialLoad: Boolean = false) =
    (this as SearchPresenter).loadServices(isInitialLoad)

/**
 * Scans only direct children and returns the first EditText, or null when the picker holds none.
 */
fun NumberPicker.findEditText(): EditText? {
    for (i in 0 until childCount) {
        if (getChildAt(i) is EditText) {
            return getChildAt(i) as EditText
        }
    }
    return null
}

/**
 * Encodes orientation as 1 for RIGHT and 0 for anything else.
 */
fun LayoutDetail.getOrientationCode(): Int {
    return when (orientation) {
        Orientation.RIGHT -> 1
        else -> 0
    }
}


fun MerchantSearchPresenter.search(refresh: Boolean = false, query: String? = null) =
    search(refresh, null)

/**
 * Forwards to the fragment's own method, passing tag as the parent value; key must be non-null, or
 * the !! throws NullPointerException.
 */
fun AddressFormView.openAddressSelection(
    requestCode: Int,
    key: EnumAddressRequestKey?,
    arr: String? = null,
    type: EnumPatentDistrictType,
    tag: String
) =
    (this as PatentPayloadFragment).openAddressSelection(requestCode, key!!, null, type, tag)

/**
 * Forwards show, text and scale unchanged to the passport scan fragment.
 */
fun IdentifyScanView.showCaptureHint(show: Int, text: Int, scale: Boolean = false) =
    (this as PassportScanFragment).showCaptureHint(show, text, scale)

/**
 * The error is a nullable resource id passed straight to the fragment along with errorScale.
 */
fun EnterPhoneView.showEditTextError(error: Int?, errorScale: Boolean = false) =
    (this as EnterPhoneFragment).showEditTextError(error, errorScale)

fun FavoriteContactView.showPhoneError(error: Int?, errorScale: Boolean = false) =
    (this as FavoriteContactFragment).showPhoneError(error, errorScale)

/**
 * Follows the same forwarding pattern as the two calls above, to PaddingViewImpl.
 */
fun PaddingView.showInputError(error: Int?, errorScale: Boolean = false) =
    (this as PaddingViewImpl).showInputError(error, errorScale)
