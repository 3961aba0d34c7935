/*
 * Drives the real top-up screens end to end against the wallet server the tests run, then checks
 * the balances that server holds. openTopup waits until the server sees this customer's event
 * stream, because top-up results arrive there, and then opens the top-up type screen through the
 * wallet tab's link handler. topUpByCard builds on it: it saves one card for the customer, picks
 * it, types 100 and confirms with the payment PIN. Each test signs a fresh user up first. Server
 * balances are in hundredths, so 100 som reads as 10 000.
 */
package veldalin.wallet.nambaone.jobs

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import app.wallet.topup.agent.preview.AgentTopupPreviewFragment
import app.wallet.topup.insets.TopupTypeFragment
import app.wallet.topup.methods.TopupFragment
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import topup.view.TopupAgentConfirmFragment
import ui.topup.agent.TopupAgentFragment
import ui.wallet.topup.success.TopupSuccessFragment
import user.interactor.UserInteractor
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.withdraw.ui.complete.WithdrawCompleteFragment
import wallet.topup.failure.TopupFailureFragment
import wallet.ui.htmlpage.HtmlPageFragment

/** Top-up by a card that asks for 3-D Secure or is declined, and an agent topping up another user. */
class TopupJobTest : WalletScreensTest() {

    /** The wallet's top-up screen, once the event stream the results come by is open. */
    private fun MainActivity.openTopup(): TopupTypeFragment {
        waitFor("event stream") { server.listening(customer.id) }
        // The wallet tab's UrlActionHandler is invoked with a top-up address, so the screen opens
        // the way a link would open it rather than by tapping.
        UrlActionHandler(tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/topup")
        return waitScreen()
    }

    /** 100 som from the saved card ending in [last4] (the stand-in's card rules go by it), PIN given. */
    private fun MainActivity.topUpByCard(last4: String) {
        // Writing under the fixed id c1 replaces any earlier card, so the customer has a single
        // saved card whose masked number ends in last4.
        customer.cards["c1"] = JsonObject().apply {
            addProperty("id", "c1"); addProperty("name", "Visa"); addProperty("status", "BOUND"); addProperty("token", "t1")
            addProperty("cardNumber", "411111******$last4"); addProperty("type", "DEBIT"); addProperty("associationName", "VISA")
        }
        // Row 0 of the type list is taken as the card top-up; if it is not, the TopupFragment wait
        // below times out.
        clickItem(openTopup().requireView().findViewById(R.id.recyclerView), 0)
        val topup = waitScreen<TopupFragment>()
        // The amount is typed only once the view model has settled on a saved card. The click then
        // waits for apply to be enabled, so it does not land on a disabled button.
        waitFor("card chosen") { topup.viewModel.selectedPaymentMethod is PaymentMethod.Item }
        topup.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("100")
        waitFor("apply enabled") { topup.requireView().findViewById<View>(R.id.applyButton).isEnabled }
        topup.click(R.id.applyButton)
        enterPaymentPin()
    }

    @Test
    fun aCardAskingFor3dSecureIsConfirmedOnTheBanksPage() {
        val activity = signUpWith()
        activity.topUpByCard("3063")
        val page = activity.waitScreen<HtmlPageFragment>()
        // Robolectric does not render pages, so the URL the web view last loaded is fetched
        // directly to check it holds the bank's form.
        val url = shadowOf(page.requireView().findViewById<WebView>(R.id.htmlWebView)).lastLoadedUrl
        assertTrue(URL(url).readText().contains("<form method=\"post\""))
        // The web view submits the bank's form, which answers with a redirect to the app's address.
        val submit = (URL(url).openConnection() as HttpURLConnection).apply { requestMethod = "POST"; instanceFollowRedirects = false }
        assertEquals(302, submit.responseCode)
        // handleUrl must return true for that address, after which the success screen shows and
        // the balance is 10 000, which is 100 som.
        assertTrue(page.handleUrl(submit.getHeaderField("Location")))
        activity.waitScreen<TopupSuccessFragment>()
        assertEquals(10_000L, customer.wallet.balance)
    }

    @Test
    fun aDeclinedCardShowsTheFailureWithItsReason() {
        val activity = signUpWith()
        // This card must end on the failure screen with the bank's reason, and the balance stays
        // 0.
        activity.topUpByCard("0002")
        val failure = activity.waitScreen<TopupFailureFragment>()
        assertEquals("The bank declined the card", failure.requireView().findViewById<TextView>(R.id.bottomTextView).text.toString())
        assertEquals(0L, customer.wallet.balance)
    }

    @Test
    fun anAgentTopsUpAnotherUsersWallet() {
        // The agent starts with 100 000, which is 1 000 som, so 200 som fits.
        val activity = signUpWith(balance = 100_000)
        customer.agentSigned = true // an agent (see AgentJobTest); the app reads it as on a refresh of home
        // The profile is loaded by hand, so the agent flag just set is read now.
        runBlocking { GlobalContext.get().get<UserInteractor>().loadProfile() }
        // The payee is a separate customer with a random six-digit tail after +996700, given a PIN
        // and the ADVANCE tier.
        val payee = server.state.createCustomer("+996700${(100000..999999).random()}", Instant.now()).apply { pin = "x"; tier = "ADVANCE" }
        val types = activity.openTopup()
        // The agent view must be shown before actionView is tapped.
        waitFor("agent action") { types.requireView().findViewById<View>(R.id.agentView).isShown }
        types.click(R.id.actionView)
        val form = activity.waitScreen<TopupAgentFragment>()
        // The phone field takes the number without +996, as a user types it.
        form.requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(payee.phone.removePrefix("+996"))
        form.requireView().findViewById<VeldalinTextField>(R.id.amountEditText).setText("200")
        waitFor("number and amount accepted") { form.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        form.click(R.id.progressButton)
        val preview = activity.waitScreen<AgentTopupPreviewFragment>()
        // The row count is checked only once the server's fee has arrived.
        waitFor("fee") { preview.viewModel.fee != null }
        assertEquals(4, preview.adapter.itemCount) // the payee, the fee the server calculated, the amount and the total
        preview.click(R.id.progressButton)
        val confirm = activity.waitScreen<TopupAgentConfirmFragment>()
        confirm.click(R.id.progressButton)
        activity.enterPaymentPin()
        val done = activity.waitScreen<WithdrawCompleteFragment>()
        assertEquals(done.getString(R.string.agent_topup_outgouing_success), done.requireView().findViewById<TextView>(R.id.bottomTextView).text.toString())
        // 200 som reaches the payee as 20 000, and the agent's 100 000 drops by exactly that, to
        // 80 000.
        assertEquals(20_000L, payee.wallet.balance)
        assertEquals(80_000L, customer.wallet.balance)
    }
}
