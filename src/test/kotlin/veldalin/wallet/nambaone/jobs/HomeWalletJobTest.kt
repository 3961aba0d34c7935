package veldalin.wallet.nambaone.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.screens.MainFeedFragment
import app.wallet.presenter.WalletFragment
import app.wallet.refresh.state.BalanceFragment
import app.wallet.topup.dialog.BankCardInfoFragment
import app.wallet.topup.insets.TopupTypeFragment
import app.wallet.topup.methods.TopupFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.ui.main.nav.HomeFragment
import android.view.View
import app.jalrafen.presenter.JalraFenFragment
import app.wallet.presenter.UrlActionHandler
import ui.wallet.topup.success.TopupSuccessFragment
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** Issue 7: the home screen, the wallet tab and its cards, top-up. */
class HomeWalletJobTest : WalletScreensTest() {

    private fun addCard(name: String): String {
        val id = "card-${customer.cards.size + 1}-${customer.id}"
        customer.cards[id] = JsonObject().apply {
            addProperty("id", id); addProperty("name", name); addProperty("status", "BOUND")
            addProperty("token", "t-$id"); addProperty("cardNumber", "4111110000001111")
            addProperty("type", "DEBIT"); addProperty("associationName", "VISA"); addProperty("createdAt", "2026-01-01T00:00:00Z")
        }
        return id
    }

    @Test
    fun homeOpensOnTheFeedWhoseLinksOpenScreens() {
        val activity = signUp()
        val feed = activity.tab<MainFeedFragment>(R.id.itemHome)
        // The feed's top-up action is an in-app link.
        feed.requireView().findViewById<MainFeedView>(R.id.feedView).onActionItemClickListener!!.invoke("https://wallet.example/topup")
        activity.waitScreen<TopupTypeFragment>()
    }

    @Test
    fun walletTabShowsTheBalanceAndTheCards() {
        val activity = signUp(balance = 150_000)
        addCard("Salary")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        waitFor("balance") { wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).text.isNotEmpty() }
        assertEquals("1 500 сом", wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).text.toString())
        val cards = wallet.requireView().findViewById<BankCardView>(R.id.bankCardView)
        waitFor("cards") { cards.cardAdapter.itemCount == 2 }
        wallet.requireView().findViewById<TextView>(R.id.balanceAmountTextView).performClick()
        activity.waitScreen<BalanceFragment>()
    }

    @Test
    fun aSavedCardIsRenamedThenDeleted() {
        val activity = signUp()
        val id = addCard("Old name")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        val cards = wallet.requireView().findViewById<BankCardView>(R.id.bankCardView)
        waitFor("cards") { wallet.presenter.bankCards.isNotEmpty() }
        cards.onCardItemClickListener!!.invoke(wallet.presenter.bankCards.first())
        val info = activity.waitScreen<BankCardInfoFragment>()
        info.requireView().findViewById<VeldalinTextField>(R.id.nameEditText).setText("Travel")
        info.click(R.id.progressButton)
        waitFor("renamed") { customer.cards[id]?.get("name")?.asString == "Travel" }
        // Deleting asks first; "yes" removes the card.
        (activity.top() as? BankCardInfoFragment ?: run {
            cards.onCardItemClickListener!!.invoke(wallet.presenter.bankCards.first()); activity.waitScreen<BankCardInfoFragment>()
        }).click(R.id.deleteTextView)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { customer.cards.isEmpty() }
        activity.waitScreen<HomeFragment>()
    }

    @Test
    fun topUpByCardTakesThePinAndCreditsTheWallet() {
        val activity = signUp()
        addCard("Visa")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        UrlActionHandler(wallet)("https://wallet.example/topup")
        val types = activity.waitScreen<TopupTypeFragment>()
        clickItem(types.requireView().findViewById(R.id.recyclerView), 0)
        val topup = activity.waitScreen<TopupFragment>()
        waitFor("card chosen") { topup.viewModel.selectedPaymentMethod is PaymentMethod.Item }
        topup.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("100")
        waitFor("apply enabled") { topup.requireView().findViewById<View>(R.id.applyButton).isEnabled }
        topup.click(R.id.applyButton)
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $message ${t?.stackTraceToString()?.take(1500)}") } })
        val pinScreen = activity.waitScreen<JalraFenFragment>()
        repeat(50) { idle(); Thread.sleep(20) }
        println("DBG pinview len=" + pinScreen.requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.PinView>(R.id.pinView).pinLength)
        typePin(pinScreen)
        repeat(100) { idle(); Thread.sleep(20) }
        val pv = pinScreen.requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.PinView>(R.id.pinView)
        println("DBG code=" + pv.pinCode + " en=" + pv.isEnabled + " kbEn=" + pv.getChildAt(1).isEnabled + " attached=" + pv.isAttachedToWindow)
        println("DBG top=" + activity.top() + " tx=" + server.state.transactions.size + " info=" + pinScreen.view?.findViewById<TextView>(R.id.pinCodeInfoTextView)?.text)
        waitFor("credited") { customer.wallet.balance == 10_000L }
        activity.waitScreen<TopupSuccessFragment>()
    }

    @Test
    fun anUnidentifiedWalletCannotTopUp() {
        val activity = signUp(tier = "GUEST")
        val wallet = activity.tab<WalletFragment>(R.id.itemWallet)
        UrlActionHandler(wallet)("https://wallet.example/topup")
        val hint = wallet.requireView().findViewById<TextView>(R.id.createWalletTextView)
        waitFor("open-account hint") { hint.text == wallet.getString(R.string.wallet_open_bill) }
        assertTrue(activity.top() !is TopupTypeFragment)
    }
}
