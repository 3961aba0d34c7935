/*
 * Card binding goes through `WebPageActivity`, which the calling screen starts for a result.
 * `bindCardThroughTheBanksPage` waits for that start, posts the card form to the page's URL, and
 * presses back. It then hands the page's result to the caller by hand. The first test binds a card
 * on the payments screen and deletes it with a long press and a confirmation. The second binds and
 * selects a card in the order screen's payment sheet, then checks that the profile's payment type
 * and pan are set.
 */
package kg.nambaway.client.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.payment.PaymentDialog
import kg.nambaway.client.ui.other.web_page.WebPageActivity
import kg.nambaway.client.ui.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** A card is bound through the bank's web page, listed with the payment methods, and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentJobTest : TaxiJobTest() {

    @Test
    fun aCardIsBoundThroughTheWebPageAndDeleted() {
        val client = signIn("wallet-token-8")
        val payment = open(PaymentActivity::class.java).get()
        // The add-card button is expected to start the bank's page for a result.
        payment.findViewById<View>(R.id.add_card).performClick()
        val page = bindCardThroughTheBanksPage(payment)

        // `single()` requires exactly one card bound on the server.
        val card = client.cards.single()
        val list = payment.findViewById<RecyclerView>(R.id.rv_payment)
        // The list is rescanned on every call, because rows are rebound. It returns the first row
        // whose payment type text equals the card, or null if there is none.
        fun row() = (0 until rows(list)).map { row(list, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_payment_type).text.toString() == card }
        waitFor("the card in the list") { row() != null }

        // A long press asks to delete the card, and the dialog's positive button confirms.
        row()!!.performLongClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The card must be gone both on the server and from the list.
        waitFor("the card deleted") { client.cards.isEmpty() && row() == null }
        // The bank's page must have finished with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /** The order screen's payment sheet: its add-card row binds a card through the bank's page, and its button chooses it. */
    @Test
    fun aCardIsBoundAndChosenInTheOrderScreensPaymentSheet() {
        val client = signIn("wallet-token-43")
        val main = open(MainTaxiActivity::class.java).get()
        // The payment icon opens the payment sheet over the order screen.
        main.findViewById<View>(R.id.ic_payment_type).performClick()
        val sheet = dialogOf<PaymentDialog>(main).requireDialog()
        // `tap` finds the one view whose text contains `words`, walks up to its first clickable
        // ancestor, and clicks it. `single()` fails if no view or more than one view matches.
        fun tap(words: String) = ArrayList<View>().also { sheet.window!!.decorView.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }
            .single().let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }.performClick()

        tap("Add a card")
        bindCardThroughTheBanksPage(main)
        val list = sheet.findViewById<RecyclerView>(R.id.rv_payment)
        // `singleOrNull` stays null until exactly one card exists, so no row can match before the
        // card is bound.
        waitFor("the card in the sheet") { (0 until rows(list)).any { row(list, it).findViewById<TextView>(R.id.tv_payment_type).text.toString() == client.cards.singleOrNull() } }

        tap("Select")
        // Selecting must store `CARD` as the profile's payment type and the bound card as its pan.
        assertEquals("CARD" to client.cards.single(), koin.get<ProfileRepository>().profile.let { it.paymentType to it.pan })
    }

    /** The bank's page that [caller] opened: the card's details sent from its form, then back, its result handed to [caller]. */
    private fun bindCardThroughTheBanksPage(caller: Activity): WebPageActivity {
        // The request is kept across polls, because reading a started activity removes it from the
        // queue.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the bank's page") {
            // Started intents are drained until one targets `WebPageActivity`. Any others are
            // discarded, and once found the request is kept by `?:`.
            request = request ?: generateSequence { shadowOf(caller).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == WebPageActivity::class.java.name }
            request != null
        }
        val page = open(WebPageActivity::class.java, request!!.intent).get()
        // The last URL the page loaded into its `WebView` is where the form is posted.
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        (URL(url).openConnection() as HttpURLConnection).apply {  // the card details sent from the bank's form
            requestMethod = "POST"; doOutput = true; instanceFollowRedirects = false
            outputStream.use { it.write("pan=4111111111111111&expiry=12/30&cvv=123".toByteArray()) }
        }.responseCode
        // Back ends the page, which sets its result.
        page.onBackPressed()
        // The page's result is handed to the caller by hand, as its activity result.
        shadowOf(caller).receiveResult(request!!.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The page is returned so that the caller's test can check its result code.
        return page
    }
}
