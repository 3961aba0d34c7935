/*
 * Drives a signed-up app through the history, inbox, top-up and language screens while the test
 * server's state is edited directly, then checks what the screens show. Each test creates a
 * customer, seeds or changes server data, and opens a screen through a handler, a presenter call
 * or a view click. It then polls with waitFor until the UI reflects the server.
 */
package veldalin.wallet.nambaone.jobs

import android.view.View
import android.widget.EditText
import app.agent.ProfileFragment
import app.daterange.reset.AmountFilterDialog
import app.deeplink.screens.MainFeedFragment
import app.history.transaction.FilterItem
import app.history.transaction.FilterResetHandler
import app.history.transaction.FilterSelectHandler
import app.history.transaction.FilterType
import app.history.transaction.HistoryFragment
import app.history.transaction.TransactionItem
import app.language.ui.LanguageFragment
import app.notification.list.NotificationItem
import app.notification.presenter.NotificationFragment
import app.ui.main.nav.HomeFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.wallet.Transaction
import veldalin.nambaone.wallet.domain.transaction.model.DirectTopupTransactionInfo
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.wallet.nambaone.R
import java.time.Instant

/** The rules the profile tests rest on: history amount range and reset, inbox paging by the server's count and its fresh copies, a cash top-up's provider, a kept language. */
class ProfileRulesTest : ProfileTest() {

    @Test
    fun amountRangeKeepsTheOperationsWithinItAndItsResetBringsAllBack() {
        val (phone, history) = historyOfTwo(2)

        // Invoking the select handler with an Amount item opens the amount sheet as a child of the
        // history fragment; the wait below needs both that child and its view before the fields
        // can be typed into.
        FilterSelectHandler(history)(FilterItem(FilterType.Amount))
        lateinit var dialog: AmountFilterDialog
        waitFor("the amount sheet") { (history.childFragmentManager.fragments.single { it is AmountFilterDialog } as AmountFilterDialog).also { dialog = it }.view != null }
        // With 30 as the start and 100 as the end, only tx-$phone-1 of the two seeded operations
        // may stay in the list.
        dialog.requireView().findViewById<EditText>(R.id.startEditText).setText("30")
        dialog.requireView().findViewById<EditText>(R.id.endEditText).setText("100")
        dialog.requireView().findViewById<View>(R.id.applyButton).performClick()
        waitFor("50 KGS only") { history.shown() == listOf("tx-$phone-1") }

        // Resetting the same filter type must clear the range, so both operations come back.
        FilterResetHandler(history)(FilterItem(FilterType.Amount))
        waitFor("both again") { history.shown().size == 2 }
    }

    @Test
    fun inboxPagesUntilTheServersCount() {
        val phone = freshPhone()
        val activity = signUp(phone)
        // In the loop below, News n is n minutes old, so News 1 is the newest and News 17 the
        // oldest.
        val me = server.state.byPhone[phone]!!
        (1..17).forEach { server.state.notify(me, "News $it", "text", Instant.now().minusSeconds(it * 60L)) }
        val feed = (activity.top() as HomeFragment).childFragmentManager.fragments.first { it is MainFeedFragment }
        feed.requireView().findViewById<View>(R.id.notifications).performClick()
        val inbox = activity.waitScreen<NotificationFragment>()
        val rows = { inbox.adapter.rowItems.filterIsInstance<NotificationItem>().size }
        waitFor("the first page") { rows() == 15 }
        // The test uses selectAll(false) on the presenter to ask for the next page; 17 rows means
        // the last two arrived after the first 15.
        inbox.presenter.selectAll(false)
        waitFor("the rest") { rows() == 17 }
        // A further request once all 17 are shown must add nothing, because paging stops at the
        // server's count; the count is checked after half a second of idling.
        inbox.presenter.selectAll(false)
        idle(500)
        assertEquals(17, rows())
    }

    @Test
    fun theNextInboxPageUpdatesANotificationAlreadyShown() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val me = server.state.byPhone[phone]!!
        (17 downTo 1).forEach { server.state.notify(me, "News $it", "text", Instant.now().minusSeconds(it * 60L)) }
        val feed = (activity.top() as HomeFragment).childFragmentManager.fragments.first { it is MainFeedFragment }
        feed.requireView().findViewById<View>(R.id.notifications).performClick()
        val inbox = activity.waitScreen<NotificationFragment>()
        val rows = { inbox.adapter.rowItems.filterIsInstance<NotificationItem>() }
        waitFor("the first page") { rows().size == 15 }
        // The server sends the newest first (News 1 to 15). Meanwhile News 15 is read on another phone and a new one
        // comes, so the next page starts with News 15 again.
        me.notifications.first { it.get("title").asString == "News 15" }.addProperty("isRead", true)
        server.state.notify(me, "News 0", "text", Instant.now())
        inbox.presenter.selectAll(false)
        waitFor("the rest") { rows().size == 17 }
        // single also fails if News 15 shows twice, so the repeated row must replace the shown one
        // with the server's fresh copy, which is now read.
        assertEquals(true, rows().single { it.notification.title == "News 15" }.notification.isRead)
    }

    @Test
    fun aCashTopUpKeepsTheProviderTheServerSends() {
        val phone = freshPhone()
        val activity = signUp(phone)
        // The details describe a direct top-up paid in cash; paymentMethodDetails.provider is the
        // value that must reach the parsed info.
        val details = JsonObject().apply {
            addProperty("type", "TopupDirectTransactionDetails")
            add("paymentMethodDetails", JsonObject().apply { addProperty("provider", "Bank branch 1") })
            addProperty("channel", "MANUAL_CASH")
            addProperty("paymentAmount", 20000)
            add("listDetails", server.state.listDetail("Cash top-up", null, 20000))
            addProperty("initiationType", "IN_APP")
        }
        // Recording the transaction before the History tab opens lets the tab's first load include
        // it.
        server.state.record(Transaction("tx-cash-$phone", server.state.byPhone[phone]!!.id, "TopupDirectTransactionDetails", 20000, 0, details, Instant.now(), "c-cash-$phone"))
        val history = activity.openTab<HistoryFragment>(R.id.itemHistory)
        waitFor("the top-up") { history.shown().size == 1 }
        val info = history.adapter.items.filterIsInstance<TransactionItem>().single().transaction.info as DirectTopupTransactionInfo
        assertEquals("Bank branch 1", info.paymentMethodDetails?.providerTitle)
    }

    @Test
    fun chosenLanguageIsKeptOnTheNextStart() {
        val activity = signUp()
        activity.openTab<ProfileFragment>(R.id.itemProfile).presenter.onChooseLanguageClicked()
        // The row position comes from EnumLanguage.EN's ordinal, so this relies on the list
        // showing languages in enum order.
        activity.waitScreen<LanguageFragment>().tapRow(R.id.recyclerView, EnumLanguage.EN.ordinal)
        waitFor("English in the app") { activity.resources.configuration.locales[0].language == "en" }

        // A second start must read the kept choice; waiting for a top screen lets start-up finish
        // before the locale is checked.
        val again = startApp()
        waitFor("a screen") { again.top() != null }
        assertEquals("en", again.resources.configuration.locales[0].language)
    }
}
