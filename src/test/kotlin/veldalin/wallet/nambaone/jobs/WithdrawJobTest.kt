/*
 * Checks withdrawal to a bank card end to end through the UI: the steps are choosing the type,
 * entering the card number, entering the amount, confirming with the fee and entering the payment
 * PIN. The shared path lives in withdrawTo, which returns once the PIN has been typed. Each test
 * then checks its own outcome: the success screen with the debited balance, or the failure screen
 * with an unchanged balance. A separate test checks that the card screen does not accept a short
 * number.
 */
package veldalin.wallet.nambaone.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.failure.PayFailureFragment
import app.wallet.list.WithdrawType
import app.wallet.list.WithdrawTypeFragment
import app.wallet.list.header.CardPayloadFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import withdraw.agent.AgentCompleteFragment
import org.junit.Test
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmFragment
import withdraw.card.preview.WithdrawCardPreviewFragment

/** Withdrawal, its type chosen, to a bank card; a card the bank declines. */
class WithdrawJobTest : WalletScreensTest() {

    /** Withdraws 500 som to the card [number]: type, card, amount, the confirmation with its fee, the payment PIN. */
    private fun withdrawTo(number: String): MainActivity {
        // The starting balance is 100_000 tyiyn, which is 1000 som.
        val activity = signUpWith(balance = 100_000)
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/withdraw")
        val types = activity.waitScreen<WithdrawTypeFragment>()
        // The tapped row is the one whose position equals BANK_CARD's ordinal in WithdrawType.
        clickItem(types.requireView().findViewById(R.id.recyclerView), WithdrawType.BANK_CARD.ordinal)
        val card = activity.waitScreen<CardPayloadFragment>()
        card.requireView().findViewById<VeldalinTextField>(R.id.editText).setText(number)
        waitFor("card number taken") { card.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        card.click(R.id.progressButton)
        val preview = activity.waitScreen<WithdrawCardPreviewFragment>()
        preview.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("500")
        waitFor("amount taken") { preview.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        preview.click(R.id.progressButton)
        val confirm = activity.waitScreen<WithdrawCardConfirmFragment>()
        val rows = confirm.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The row count of 5 marks that the confirmation's fee rows have arrived.
        waitFor("fee rows") { rows.adapter!!.itemCount == 5 }
        // Measuring and laying out the list at 1080x1920 makes the RecyclerView create its row
        // holders; without this, findViewHolderForAdapterPosition(2) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // The fee row: 1.5 % of 500 som + 10 som.
        val fee = rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.rightTextView).text.toString()
        // Only the digits are compared, so the separator format does not matter: 500 som × 1.5 % =
        // 7.5 som, plus 10 som = 17.5 som, which gives "175".
        assertTrue(fee, fee.filter(Char::isDigit).startsWith("175"))
        // The wait comes before the tap, so the stream is open when the withdrawal is sent.
        waitFor("the event stream") { server.listening(customer.id) } // the result comes as an event
        confirm.click(R.id.progressButton)
        activity.enterPaymentPin()
        return activity
    }

    @Test
    fun nextWaitsForAValidCardNumber() {
        val activity = signUpWith(balance = 100_000)
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/withdraw")
        clickItem(activity.waitScreen<WithdrawTypeFragment>().requireView().findViewById(R.id.recyclerView), WithdrawType.BANK_CARD.ordinal)
        val card = activity.waitScreen<CardPayloadFragment>()
        // This number has 12 digits, while the withdrawals below use 16.
        card.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("941700001111")
        // Idling the looper for 20 ms lets the field's listeners run before the button state is
        // checked.
        idle()
        assertFalse(card.requireView().findViewById<View>(R.id.progressButton).isEnabled)
    }

    @Test
    fun withdrawsToABankCard() {
        val activity = withdrawTo("9417000011112222")
        // In tyiyn: 100_000 − 50_000 (500 som) − 750 (1.5 %) − 1_000 (10 som) = 48_250.
        waitFor("withdrawn") { customer.wallet.balance == 100_000L - 50_000 - 750 - 1_000 }
        val done = activity.waitScreen<AgentCompleteFragment>()
        assertEquals(done.getString(R.string.agent_withdraw_outgoing_success) + "\n500 сом", done.requireView().findViewById<TextView>(R.id.bottomTextView).text.toString())
        // The subtitle of the customer's last server transaction is "*" followed by the card's
        // last four digits, 2222.
        assertEquals("*2222", server.state.transactions.last { it.customerId == customer.id }.details.getAsJsonObject("listDetails").get("subtitle").asString)
    }

    @Test
    fun aCardTheBankDeclinesShowsTheFailureWithItsReason() {
        val activity = withdrawTo("4000000000000002")
        val failure = activity.waitScreen<PayFailureFragment>()
        assertEquals("The bank declined the card", failure.requireView().findViewById<TextView>(R.id.bottomTextView).text.toString())
        // The balance is unchanged, so the declined withdrawal debited nothing, the fee included.
        assertEquals(100_000L, customer.wallet.balance)
    }
}
