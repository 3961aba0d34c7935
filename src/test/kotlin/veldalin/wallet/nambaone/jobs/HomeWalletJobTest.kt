/*
 * Drives the signed-up app through its home tabs, the wallet's balance and saved cards, card
 * binding and top-up, and checks both the screens and the server's record of the customer. Each
 * test signs up with signUpWith, opens a tab, then acts through views, listeners or the in-app
 * link handler and waits for the next screen or a server change. Cards are either written straight
 * into customer.cards with addCard before the wallet tab loads them, or bound through the card
 * form. That form is built as its own activity from the intent the main activity started. Asserts
 * come after the waits whose results they read.
 */
package veldalin.wallet.nambaone.jobs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.screens.MainFeedFragment
import app.history.transaction.HistoryFragment
import app.ui.main.nav.HomeFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import app.wallet.refresh.state.BalanceFragment
import app.wallet.topup.dialog.BankCardInfoFragment
import app.wallet.topup.insets.TopupTypeFragment
import app.wallet.topup.methods.TopupFragment
import app.wallet.insets.recycler.TransferTypeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jallevan.elcard.sdk.ui.BindCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import wallet.topup.info.TopupInfoFragment
import ui.wallet.topup.success.TopupSuccessFragment

/** The home screen, the wallet tab and its cards, top-up. */
class HomeWalletJobTest : WalletScreensTest() {

    /**
     * Puts a bound card into the server's record of the current customer and returns its id. The
     * id counts from the map's current size, so the first card gets "card-1-" plus the customer
     * id; as the map is keyed by id, adding after a deletion can reuse an id and replace that
     * entry.
     */
    private fun addCard(name: String): String {
        val id = "card-${customer.cards.size + 1}-${customer.id}"
        customer.cards[id] = JsonObject().apply {
            addProperty("id", id); addProperty("name", name); addProperty("status", "BOUND")
            addProperty("token", "t-$id"); addProperty("cardNumber", "4111110000001111")
            addProperty("type", "DEBIT"); addProperty("associationName", "VISA"); addProperty("createdAt", "2026-01-01T00:00:00Z")
        }
        return id
    }

    /**
     * The listener is invoked directly rather than through a feed row, so the test proves only
     * that the link resolves inside the app to the top-up type screen.
     */
    @Test
    fun homeOpensOnTheFeedWhoseLinksOpenScreens() {
        val activity = signUpWith()
        val feed = activity.tab<MainFeedFragment>(R.id.itemHome)
        // The feed's top-up action is an in-app link.
        feed.requireView().findViewById<MainFeedView>(R.id.feedView).onActionItemClickListener!!.invoke("https://wallet.example/topup")
        activity.waitScreen<TopupTypeFragment>()
    }

    @Test
    fun walletTabShowsTheBalanceAndTheCards() {
        // The balance goes in as hundredths: 150_000 divided by 100 is 1500, shown as "1 500 сом"
        // with a space between the thousands.
        val activity = signUpWith(balance = 150_000)
        addCard("Salary")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        // The amount text fills in only after the wallet has loaded, so this wait guards the
        // exact-text assert below.
        waitFor("balance") { wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).text.isNotEmpty() }
        assertEquals("1 500 сом", wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).text.toString())
        val cards = wallet.requireView().findViewById<BankCardView>(R.id.bankCardView)
        // One saved card was added, yet the adapter is waited on until it counts two items.
        waitFor("cards") { cards.cardAdapter.itemCount == 2 }
        wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).performClick()
        activity.waitScreen<BalanceFragment>()
    }

    @Test
    fun aSavedCardIsRenamedThenDeleted() {
        val activity = signUpWith()
        val id = addCard("Old name")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        val cards = wallet.requireView().findViewById<BankCardView>(R.id.bankCardView)
        // The listener is fed the presenter's first card, so the wait makes sure the presenter has
        // loaded the card added above.
        waitFor("cards") { wallet.presenter.bankCards.isNotEmpty() }
        cards.onCardItemClickListener!!.invoke(wallet.presenter.bankCards.first())
        val info = activity.waitScreen<BankCardInfoFragment>()
        info.requireView().findViewById<VeldalinTextField>(R.id.nameEditText).setText("Travel")
        info.click(R.id.progressButton)
        // The new name is read back from the server's record by the id that addCard returned.
        waitFor("renamed") { customer.cards[id]?.get("name")?.asString == "Travel" }
        // After saving, the flow returns to home, and the same card view and presenter are used
        // again for the delete.
        activity.waitScreen<HomeFragment>()
        // Deleting asks first; "yes" removes the card.
        cards.onCardItemClickListener!!.invoke(wallet.presenter.bankCards.first())
        activity.waitScreen<BankCardInfoFragment>().click(R.id.deleteTextView)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The map held only the one card, so it empties only once the positive button has
        // confirmed the delete.
        waitFor("deleted") { customer.cards.isEmpty() }
        activity.waitScreen<HomeFragment>()
    }

    @Test
    fun topUpByCardTakesThePinAndCreditsTheWallet() {
        val activity = signUpWith()
        addCard("Visa")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        // The handler is built on the wallet fragment and is given the same top-up link as the
        // feed.
        UrlActionHandler(wallet)("https://wallet.example/topup")
        val types = activity.waitScreen<TopupTypeFragment>()
        // Row 0 of the top-up types is the one expected to open the card top-up form.
        clickItem(types.requireView().findViewById(R.id.recyclerView), 0)
        val topup = activity.waitScreen<TopupFragment>()
        // The form chooses a payment method by itself; the wait makes sure a saved card is chosen
        // before the amount is typed.
        waitFor("card chosen") { topup.viewModel.selectedPaymentMethod is PaymentMethod.Item }
        topup.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("100")
        // The button is waited on rather than asserted, because it turns on only after the typed
        // amount has been taken in.
        waitFor("apply enabled") { topup.requireView().findViewById<View>(R.id.applyButton).isEnabled }
        waitFor("event stream") { server.listening(customer.id) } // the result comes by it
        topup.click(R.id.applyButton)
        activity.enterPaymentPin()
        // The PIN screen hands the PIN back and the card is charged for the wallet.
        waitFor("credited") { customer.wallet.balance == 10_000L }
        // Typing 100 credits 10_000, because the balance is kept in hundredths; the customer's
        // last transaction must also be a card top-up.
        assertEquals("TopupBankCardTransactionDetails", server.state.transactions.last { it.customerId == customer.id }.type)
        activity.waitScreen<TopupSuccessFragment>()
    }

    @Test
    fun anUnidentifiedWalletCannotTopUp() {
        // The GUEST tier gives a wallet that is not yet identified.
        val activity = signUpWith(tier = "GUEST")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        UrlActionHandler(wallet)("https://wallet.example/topup")
        val hint = wallet.requireView().findViewById<TextView>(R.id.createWalletTextView)
        // Instead of opening top-up, the wallet tab shows its open-account text; the next line
        // checks that no top-up type screen was pushed.
        waitFor("open-account hint") { hint.text == wallet.getString(R.string.wallet_open_bill) }
        assertTrue(activity.top() !is TopupTypeFragment)
    }

    @Test
    fun aCardIsAddedThroughTheCardSdkForm() {
        val activity = signUpWith()
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        // Taps the add-card action, then builds BindCardActivity from the intent the main activity
        // just started. nextStartedActivity takes that intent off the queue, so each form needs a
        // fresh tap.
        fun openForm(): BindCardActivity {
            wallet.requireView().findViewById<BankCardView>(R.id.bankCardView).onAddCardClickListener!!()
            return Robolectric.buildActivity(BindCardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        }
        var form = openForm()
        // The helper reads the var form, so after form is reassigned it types into the second
        // form.
        fun type(id: Int, text: String) = form.findViewById<TextInputLayout>(id).editText!!.setText(text)
        val bind = form.findViewById<TextView>(R.id.card_bind)
        type(R.id.card_name_input, "AIDA ASANOVA")
        type(R.id.card_expiry_input, "1230")
        type(R.id.card_cvv_input, "123")
        type(R.id.card_pan_input, "4111111111111111")
        assertFalse(bind.isEnabled) // the SDK takes Elcart numbers only
        // With the other fields already filled, the card number alone decides whether bind is
        // enabled.
        type(R.id.card_pan_input, "9417000000000008")
        assertTrue(bind.isEnabled)
        // The form seals the card with the card settings (the stand-in's keys); the stand-in opens it.
        bind.performClick()
        // The form finishes at once, but the card reaches the server later, which is why the next
        // line waits for it.
        assertTrue(form.isFinishing)
        waitFor("card attached") { customer.cards.size == 1 }
        // The stored number keeps the first six and the last four digits, with the six between
        // them masked.
        assertEquals("941700******0008", customer.cards.values.first().get("cardNumber").asString)
        // A second card is attached once: the first form's result listener no longer hears it.
        form = openForm()
        listOf(R.id.card_name_input to "BEKZAT ASANOV", R.id.card_expiry_input to "0628", R.id.card_cvv_input to "456",
            R.id.card_pan_input to "6035123456789011").forEach { (id, text) -> type(id, text) }
        form.findViewById<TextView>(R.id.card_bind).performClick()
        waitFor("second card attached") { customer.cards.size == 2 }
        // Fifty idle passes with 20 ms sleeps, about a second in all, give a second attach time to
        // arrive before the count is checked again.
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals(2, customer.cards.size)
    }

    @Test
    fun aCardExpiringThisMonthCanBeBound() {
        val activity = signUpWith()
        activity.tab<WalletFragment>(R.id.itemWallet).requireView().findViewById<BankCardView>(R.id.bankCardView).onAddCardClickListener!!()
        val form = Robolectric.buildActivity(BindCardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The expiry is the current month and two-digit year in MMyy, four digits like the fixed
        // values above, so the form is checked on the last month in which the card still counts as
        // valid.
        listOf(R.id.card_name_input to "AIDA ASANOVA", R.id.card_expiry_input to java.text.SimpleDateFormat("MMyy").format(java.util.Date()),
            R.id.card_cvv_input to "123", R.id.card_pan_input to "9417000000000008").forEach { (id, text) -> form.findViewById<TextInputLayout>(id).editText!!.setText(text) }
        assertTrue(form.findViewById<TextView>(R.id.card_bind).isEnabled)
    }

    @Test
    fun backFromAWalletFlowShowsOneTab() {
        val activity = signUpWith()
        // The transfer link opens the transfer type screen over home, and back leaves it again.
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/transfer")
        activity.waitScreen<TransferTypeFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        val home = activity.waitScreen<HomeFragment>()
        // Waiting until no child fragment is being removed lets the tab change finish, and idle
        // then runs whatever is still queued.
        waitFor("the tabs") { home.view != null && home.childFragmentManager.fragments.none { it.isRemoving } }
        idle()
        // One tab shows, the one the bar names.
        assertEquals(listOf(MainFeedFragment::class.java), home.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        // The bar's selected item must agree with the single visible tab.
        assertEquals(R.id.itemHome, home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun twoQuickTabTapsShowOnlyTheLastTab() {
        val activity = signUpWith()
        val home = activity.waitScreen<HomeFragment>()
        val bar = home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The second tap comes before the first tab's fragment is added.
        bar.selectedItemId = R.id.itemWallet
        bar.selectedItemId = R.id.itemHistory
        // The history tab must be resumed, not just added; the visible-fragment filter then shows
        // that the wallet tab is not also shown.
        waitFor("history") { home.childFragmentManager.fragments.any { it is HistoryFragment && it.isResumed } }
        idle()
        assertEquals(listOf(HistoryFragment::class.java), home.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }

    @Test
    fun theCardFormKeepsTheAppUnlocked() {
        val activity = signUpWith()
        // The tap starts the card form, but here the form is never built: only the main activity
        // is moved through its lifecycle.
        activity.tab<WalletFragment>(R.id.itemWallet).requireView().findViewById<BankCardView>(R.id.bankCardView).onAddCardClickListener!!()
        // The form covers the app longer than the lock time while the card is typed.
        controller.pause().stop()
        Thread.sleep(11_000) // the lock time is read from the wall clock
        idle(11_000)
        // The return to the foreground is where a lock screen would be put on top; home must still
        // be the top screen.
        controller.restart().resume()
        idle(1000)
        assertTrue(activity.top() is HomeFragment)
    }

    @Test
    fun otherTopUpWaysShowWhereAndAtWhatFee() {
        val activity = signUpWith()
        UrlActionHandler(activity.tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/topup")
        // Row 3 of the types is expected to be the e-wallet way, which the title check below
        // confirms by its resource.
        clickItem(activity.waitScreen<TopupTypeFragment>().requireView().findViewById(R.id.recyclerView), 3)
        val info = activity.waitScreen<TopupInfoFragment>()
        assertEquals(info.getString(EnumTopupType.EWALLET.bodyTitleResId), info.requireView().findViewById<TextView>(R.id.topTextView).text.toString())
        // E-wallets: the fee of each, and no card form to continue to.
        assertEquals(2, info.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // isShown is false if the button or any parent of it is hidden, so the button must not be
        // visible at all.
        assertFalse(info.requireView().findViewById<View>(R.id.progressButton).isShown)
    }
}
