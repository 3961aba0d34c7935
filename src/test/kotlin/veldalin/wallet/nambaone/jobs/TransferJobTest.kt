package veldalin.wallet.nambaone.jobs

import app.jalrafen.presenter.JalraFenFragment
import app.spp.contract.TransferFragment
import app.transfer.result.TransferSuccessFragment
import app.wallet.insets.actionbar.padding.TransferPhoneFragment
import app.wallet.insets.recycler.TransferTypeFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.wallet.Customer
import transfer.confirm.TransferConfirmFragment
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import java.time.Instant

/** Issue 8: transfers. */
class TransferJobTest : WalletScreensTest() {

    /** Another registered user of the wallet. */
    private fun payee(): Customer = server.state.createCustomer("+996700${(100000..999999).random()}", Instant.now())
        .apply { pin = "x"; tier = "ADVANCE" }

    private fun MainActivity.transferTypes(): TransferTypeFragment {
        UrlActionHandler(tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/transfer")
        return waitScreen()
    }

    @Test
    fun transferToAPhoneNumber() {
        val activity = signUp(balance = 100_000)
        val payee = payee()
        val types = activity.transferTypes()
        clickItem(types.requireView().findViewById(R.id.recyclerView), 3)
        val phoneScreen = activity.waitScreen<TransferPhoneFragment>()
        phoneScreen.requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(payee.phone.removePrefix("+996"))
        waitFor("number accepted") { phoneScreen.requireView().findViewById<android.view.View>(R.id.progressButton).isEnabled }
        phoneScreen.click(R.id.progressButton)
        val transfer = activity.waitScreen<TransferFragment>()
        transfer.requireView().findViewById<VeldalinTextField>(R.id.amountEditText).setText("150")
        waitFor("amount accepted") { transfer.requireView().findViewById<android.view.View>(R.id.progressButton).isEnabled }
        transfer.click(R.id.progressButton)
        val confirm = activity.waitScreen<TransferConfirmFragment>()
        waitFor("confirm ready") { confirm.requireView().findViewById<android.view.View>(R.id.progressButton).isEnabled }
        confirm.click(R.id.progressButton)
        typePin(activity.waitScreen<JalraFenFragment>())
        activity.waitScreen<TransferSuccessFragment>()
        assertEquals(15_000L, payee.wallet.balance)
    }
}
