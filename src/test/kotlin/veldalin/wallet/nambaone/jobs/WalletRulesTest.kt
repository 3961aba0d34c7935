package veldalin.wallet.nambaone.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.getActivityContentFragment
import app.history.transaction.HistoryFragment
import app.jalrafen.presenter.PaymentPinFragment
import app.ui.scan.QrScannerFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import app.history.info.TransactionInfoFragment
import app.wallet.refresh.state.BalanceFragment
import app.wallet.transaction.TransactionInMemoryGateway
import org.koin.core.context.GlobalContext
import app.wallet.topup.insets.TopupTypeFragment
import app.wallet.topup.methods.TopupFragment
import com.google.gson.JsonObject
import feature.pay.ui.PayFragment
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.wallet.Transaction
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

/** The rules the wallet and transfer jobs rest on: scanned codes, tiers, the payment PIN, the balance screen's one watcher. */
class WalletRulesTest : WalletScreensTest() {

    /**
     * Casts the latest dialog to AlertDialog and reads the text of its view [id]; with
     * android.R.id.message this is the dialog's message body.
     */
    private fun lastDialogText(id: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun scannedCodesAreToldApartAndAQrTransferNeedsAnIdentifiedWallet() {
        // The GUEST tier is what makes the 22-digit code below end in the identification prompt.
        val activity = signUpWith(tier = "GUEST")
        val scanner = activity.tab<QrScannerFragment>(R.id.itemQr)
        // Text that is not a wallet code ends in the try-again dialog.
        scanner.presenter.validateQr("not a wallet code")
        waitFor("try-again") { lastDialogText(android.R.id.message) == scanner.getString(R.string.qr_try_again) }
        // A 22-digit code of digits on a GUEST wallet asks for identification instead of starting
        // a transfer.
        scanner.presenter.validateQr("0" + "1".repeat(21))
        waitFor("identification asked") { lastDialogText(android.R.id.message) == scanner.getString(R.string.identify_go_through_to_gain_access) }
        // A payment link opens PayFragment as the activity's content, even on the GUEST tier.
        scanner.presenter.validateQr("https://qrpay.example/#link1")
        waitFor("payment link opened") { activity.getActivityContentFragment() is PayFragment }
    }

    @Test
    fun aWrongPaymentPinIsRefusedAndNothingIsCharged() {
        val activity = signUpWith()
        // A bound card, c1, is added to the customer's server record, so the top-up screen has a
        // card to select.
        customer.cards["c1"] = JsonObject().apply {
            addProperty("id", "c1"); addProperty("name", "Visa"); addProperty("status", "BOUND"); addProperty("token", "t1")
            addProperty("cardNumber", "4111110000001111"); addProperty("type", "DEBIT"); addProperty("associationName", "VISA")
        }
        // The top-up screen is reached through the wallet tab's URL handler, as an opened link
        // would reach it.
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/topup")
        clickItem(activity.waitScreen<TopupTypeFragment>().requireView().findViewById(R.id.recyclerView), 0)
        val topup = activity.waitScreen<TopupFragment>()
        // The amount is typed only after a card is selected.
        waitFor("card chosen") { topup.viewModel.selectedPaymentMethod is PaymentMethod.Item }
        topup.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("100")
        waitFor("apply enabled") { topup.requireView().findViewById<View>(R.id.applyButton).isEnabled }
        topup.click(R.id.applyButton)
        // The PIN 9999 differs from the 1234 that enterPaymentPin types by default, so the server
        // counts it as wrong.
        activity.enterPaymentPin("9999")
        waitFor("wrong PIN counted") { customer.wrongAttempts == 1 }
        // One second of looper time passes, so any navigation after the refusal happens before the
        // top screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.top() is PaymentPinFragment)
        // The balance stays at signUpWith's default of 0.
        assertEquals(0L, customer.wallet.balance)
    }

    @Test
    fun aHistoryLoadTheServerRefusesIsReported() {
        val activity = signUpWith()
        customer.permanentlyBlocked = true // the server now answers the customer's calls with 403
        // Opening the history tab starts the load that the server refuses.
        val history = activity.tab<HistoryFragment>(R.id.itemHistory)
        waitFor("the error") { lastDialogText(android.R.id.message) == history.getString(R.string.error_permanently_blocked) }
    }

    @Test
    fun theBalanceScreenBackFromAnOperationWatchesTheOperationsOnce() {
        val activity = signUpWith()
        // A top-up on the server, to open from the balance screen and come back.
        val details = JsonObject().apply {
            // The amount of 20000 is used both in the list detail and in paymentAmount, so the
            // stored operation is consistent.
            addProperty("type", "TopupBankCardTransactionDetails"); add("listDetails", server.state.listDetail("Top-up", null, 20000))
            addProperty("channel", "IN_APP"); addProperty("paymentAmount", 20000); addProperty("initiationType", "IN_APP")
        }
        server.state.record(Transaction("tx-${customer.id}", customer.id, "TopupBankCardTransactionDetails", 20000, 0, details, Instant.now(), "c-${customer.id}"))
        activity.tab<WalletFragment>(R.id.itemWallet).click(R.id.balanceAmountTextView)
        val balance = activity.waitScreen<BalanceFragment>()
        val rows = { balance.requireView().findViewById<EndlessScrollRecyclerView>(R.id.operationRecyclerView).recyclerview }
        // The two rows are the date header and the one top-up.
        waitFor("the operation") { rows().adapter?.itemCount == 2 }
        val operations = GlobalContext.get().get<TransactionInMemoryGateway>().operations
        // This is the subscriber count after the first load, the baseline for the end of the test.
        val watchers = operations.subscriptionCount.value
        clickItem(rows(), 1) // row 0 is its date
        activity.waitScreen<TransactionInfoFragment>()
        activity.onBackPressed()
        activity.waitScreen<BalanceFragment>()
        // The list is reloaded after the return; an extra subscription would raise the count above
        // the baseline.
        waitFor("the operation again") { rows().adapter?.itemCount == 2 }
        assertEquals(watchers, operations.subscriptionCount.value)
    }
}
