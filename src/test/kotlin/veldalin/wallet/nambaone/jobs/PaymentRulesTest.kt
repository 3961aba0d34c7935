/*
 * Covers two payment rules against the test server: the fee counts toward the balance check, and a
 * payment link the server does not know is refused. The transfer test reaches the phone transfer
 * through the wallet's URL handler and the type list. The link test goes in through the QR
 * scanner's presenter. In both, the dialog returned by ShadowDialog is the sign that the server
 * refused.
 */
package veldalin.wallet.nambaone.jobs

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.getActivityContentFragment
import app.payment.ui.PaymentPreviewFragment
import app.ui.scan.QrScannerFragment
import app.wallet.insets.actionbar.padding.TransferPhoneFragment
import app.wallet.insets.recycler.TransferTypeFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import feature.pay.ui.PayFragment
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

/** The rules the payment and transfer jobs rest on: the fee counts against the balance; a link the server doesn't know. */
class PaymentRulesTest : WalletScreensTest() {

    /**
     * When no dialog has been shown, getLatestDialog gives null and the ?. makes the result false.
     */
    private fun dialogShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * 15_000 is 150 som. A 150 som transfer plus a 0.75 fee needs 15_075, more than the balance,
     * so it is refused and both balances stay as they were.
     */
    @Test
    fun aTransferTheBalanceCoversOnlyWithoutItsFeeIsRefused() {
        val activity = signUpWith(balance = 15_000)
        // The payee is a separate customer created on the server with a random six-digit suffix,
        // so it does not share the sender's number.
        val payee = server.state.createCustomer("+996700${(100000..999999).random()}", Instant.now()).apply { pin = "x"; tier = "ADVANCE" }
        // The handler is invoked with the transfer link and opens TransferTypeFragment, where row
        // 3 leads to TransferPhoneFragment.
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/transfer")
        clickItem(activity.waitScreen<TransferTypeFragment>().requireView().findViewById(R.id.recyclerView), 3)
        val phoneScreen = activity.waitScreen<TransferPhoneFragment>()
        // The field takes the number without its +996 prefix, so the prefix is stripped first.
        phoneScreen.requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(payee.phone.removePrefix("+996"))
        waitFor("number accepted") { phoneScreen.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        phoneScreen.click(R.id.progressButton)
        activity.transferAmount("150")
        // The server takes the amount and the fee from the balance: 150.75 som are more than it holds.
        waitFor("refused") { dialogShown() }
        assertEquals(15_000L, customer.wallet.balance)
        assertEquals(0L, payee.wallet.balance)
    }

    /**
     * The unknown token 000 still opens the preview, then the server's error shows in a dialog,
     * and its positive button closes the payment. The wait accepts either the activity finishing
     * or the content fragment no longer being a PayFragment.
     */
    @Test
    fun aPaymentLinkTheServerDoesNotKnowShowsItsErrorAndCloses() {
        val activity = signUpWith()
        activity.tab<QrScannerFragment>(R.id.itemQr).presenter.validateQr("https://qrpay.example/#000")
        activity.waitScreen<PaymentPreviewFragment>()
        waitFor("the server's error") { dialogShown() }
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        // Either outcome counts, so the check does not depend on how the payment screen is closed.
        waitFor("the payment closed") { activity.isFinishing || activity.getActivityContentFragment() !is PayFragment }
    }
}
