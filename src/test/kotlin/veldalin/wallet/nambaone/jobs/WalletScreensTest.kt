package veldalin.wallet.nambaone.jobs

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.jalrafen.presenter.PaymentPinFragment
import app.ui.main.nav.HomeFragment
import app.spp.contract.TransferFragment
import transfer.confirm.TransferConfirmFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.wallet.Customer
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R

/** The wallet screens' job tests: a signed-up user's server record, home tabs and list rows. */
abstract class WalletScreensTest : WalletJobTest() {
    lateinit var customer: Customer

    /** [signUp], then the user's wallet on the server made [tier] with [balance] tyiyn. */
    fun signUpWith(tier: String = "ADVANCE", balance: Long = 0): MainActivity {
        val phone = freshPhone()
        val activity = signUp(phone)
        customer = server.state.byPhone[phone]!!
        customer.tier = tier
        customer.wallet.balance = balance
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Selects the home tab [itemId] and waits for its screen [F]. */
    inline fun <reified F : Fragment> MainActivity.tab(itemId: Int): F {
        val home = waitScreen<HomeFragment>()
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
        waitFor(F::class.java.simpleName) { home.childFragmentManager.fragments.any { it is F && it.isResumed && it.isVisible } }
        return home.childFragmentManager.fragments.first { it is F } as F
    }

    /** Taps row [position] of [list] once it has laid its rows out. */
    fun clickItem(list: RecyclerView, position: Int) {
        waitFor("row $position") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        assertTrue(list.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    }

    /** Types [pin] on the payment PIN screen once it has loaded its PIN settings. */
    fun MainActivity.enterPaymentPin(pin: String = "1234") {
        waitScreen<PaymentPinFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("PIN pad") { top()!!.requireView().findViewWithTag<View>("1").isEnabled }
        typePin(pin)
    }

    /** On the transfer screen: types [amount], confirms it and enters the payment PIN. */
    fun MainActivity.transferAmount(amount: String) {
        val transfer = waitScreen<TransferFragment>()
        transfer.requireView().findViewById<VeldalinTextField>(R.id.amountEditText).setText(amount)
        // The confirmation pays with the method this screen loads: tapped before it is shown, nothing would be sent.
        waitFor("amount accepted") { transfer.requireView().findViewById<View>(R.id.progressButton).isEnabled && transfer.presenter.selectedMethod is PaymentMethod.Item }
        transfer.click(R.id.progressButton)
        val confirm = waitScreen<TransferConfirmFragment>()
        waitFor("confirm ready") { confirm.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        confirm.click(R.id.progressButton)
        enterPaymentPin()
    }

    fun Fragment.click(id: Int) = assertTrue(requireView().findViewById<View>(id).performClick())
}
