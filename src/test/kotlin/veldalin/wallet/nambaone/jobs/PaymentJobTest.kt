/*
 * Drives merchant payments end to end against the test server. scanMerchantQr creates a payment
 * link, hands its token to the QR scanner's presenter and returns the preview once a wallet is
 * chosen and the details have loaded. The tests then enter an amount, confirm, enter the payment
 * PIN and compare the customer's server balance. Balances are in hundredths, so 100 stands for one
 * som. Other tests cover refusal when the amount exceeds the available money, the card picker, and
 * the customer's own QR, which a merchant's till decodes and charges.
 */
package veldalin.wallet.nambaone.jobs

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.qr.info.QrInfoFragment
import app.payment.success.PaySuccessFragment
import app.payment.ui.PaymentPreviewFragment
import app.qr.merchant.MerchantQrFragment
import app.ui.scan.QrScannerFragment
import java.time.Instant
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.wallet.merchantCharge
import stubs.wallet.merchantPaymentLink
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import wallet.pay.confirm.PayConfirmFragment

/** Paying a merchant (its QR or payment link) and showing my QR to a merchant. */
class PaymentJobTest : WalletScreensTest() {

    /** Scans the QR a merchant's till shows (its payment link) and waits for the payment's preview. */
    private fun MainActivity.scanMerchantQr(amount: Long? = null): PaymentPreviewFragment {
        // With amount null the link carries no sum and the preview takes a typed amount, as in
        // paysAMerchantQrWithThePaymentPin. With an amount, the sum is fixed and no typing is
        // needed.
        val token = server.merchantPaymentLink("m-1", Instant.now(), amount)
        waitFor("the event stream") { server.listening(customer.id) } // the result comes as an event
        // Calls validateQr on the presenter in place of a camera scan; the token follows the # of
        // the link.
        tab<QrScannerFragment>(R.id.itemQr).presenter.validateQr("https://qrpay.example/#$token")
        val preview = waitScreen<PaymentPreviewFragment>()
        // The preview can appear before the payment method and the details arrive, so both are
        // awaited before callers start clicking.
        waitFor("the wallet chosen to pay with and the payment's details") {
            preview.presenter.selectedMethod is PaymentMethod.Item && preview.presenter.paymentDetails !is PaymentPayload.Absent
        }
        return preview
    }

    /**
     * Typing 250 means 25_000 in hundredths. The merchant's 2 % cashback is 500, so the expected
     * balance is 100_000 − 25_000 + 500 = 75_500.
     */
    @Test
    fun paysAMerchantQrWithThePaymentPin() {
        val activity = signUpWith(balance = 100_000)
        val preview = activity.scanMerchantQr()
        preview.requireView().findViewById<VeldalinTextField>(R.id.editText).setText("250")
        // Waits until the typed text has reached the presenter as a positive amount, before apply
        // is pressed.
        waitFor("amount taken") { preview.presenter.amount.isPositive() }
        preview.click(R.id.applyButton)
        val confirm = activity.waitScreen<PayConfirmFragment>()
        confirm.click(R.id.applyButton)
        activity.enterPaymentPin()
        activity.waitScreen<PaySuccessFragment>()
        // Corner Bakery pays 2 % of the payment back as cashback.
        assertEquals(100_000L - 25_000 + 500, customer.wallet.balance)
    }

    /**
     * With a card bound on the server, the method row opens PaymentMethodPickerFragment, and
     * tapping row 1 of its list makes card-1 the selected method.
     */
    @Test
    fun theMethodRowOpensThePickerWhereACardIsChosen() {
        val activity = signUpWith(balance = 100_000)
        customer.cards["card-1"] = JsonObject().apply {
            addProperty("id", "card-1"); addProperty("name", "Visa"); addProperty("status", "BOUND"); addProperty("token", "t-1")
            addProperty("cardNumber", "4111110000001111"); addProperty("associationName", "VISA")
        }
        val preview = activity.scanMerchantQr()
        preview.click(R.id.paymentMethodView)
        // The picker is found by its class name used as a tag, and its view must exist before the
        // list inside it can be tapped.
        waitFor("the method picker") { preview.childFragmentManager.findFragmentByTag("app.wallet.payment.PaymentMethodPickerFragment")?.view != null }
        val picker = preview.childFragmentManager.findFragmentByTag("app.wallet.payment.PaymentMethodPickerFragment")!!
        clickItem(picker.requireView().findViewById(R.id.recyclerView), 1)
        waitFor("the card chosen") { (preview.presenter.selectedMethod as? PaymentMethod.Item)?.id == "card-1" }
    }

    /**
     * A fixed 50_000 against a 10_000 balance must show the not-enough dialog, keep the preview on
     * top and leave the balance untouched.
     */
    @Test
    fun aMerchantQrForMoreThanTheBalanceIsNotPaid() {
        val activity = signUpWith(balance = 10_000)
        val preview = activity.scanMerchantQr(amount = 50_000)
        preview.click(R.id.applyButton)
        waitFor("not enough money") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(preview.getString(R.string.wallet_not_enough_amount), shadowOf(ShadowDialog.getLatestDialog()).title.toString())
        assertTrue(activity.top() is PaymentPreviewFragment)
        assertEquals(10_000L, customer.wallet.balance)
    }

    /**
     * A balance of 10_000 with a 5_000 hold leaves 5_000 available. An 8_000 charge fits the
     * balance but not the available part, so the refusal here comes from the hold alone.
     */
    @Test
    fun aMerchantQrForMoreThanTheBalanceLessItsHoldIsNotPaid() {
        val activity = signUpWith(balance = 10_000)
        customer.wallet.debitHold = 5_000 // 50 of the 100 som are held, 50 are available
        val preview = activity.scanMerchantQr(amount = 8_000)
        preview.click(R.id.applyButton)
        waitFor("not enough money") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(preview.getString(R.string.wallet_not_enough_amount), shadowOf(ShadowDialog.getLatestDialog()).title.toString())
        assertTrue(activity.top() is PaymentPreviewFragment)
    }

    /**
     * The QR tab's qrCodeLayout opens MerchantQrFragment. Once the image is drawn, the server must
     * hold a token whose key starts with "cqr:" and is tied to this customer. topButton then opens
     * the explanation list, which must have four items.
     */
    @Test
    fun showsMyQrToAMerchant() {
        val activity = signUpWith()
        activity.tab<QrScannerFragment>(R.id.itemQr).click(R.id.qrCodeLayout)
        val qr = activity.waitScreen<MerchantQrFragment>()
        waitFor("QR made") { qr.requireView().findViewById<ImageView>(R.id.qrImageView).drawable != null }
        // The QR holds a one-time order token the server issued for this customer.
        assertTrue(server.state.qrTokens.any { it.key.startsWith("cqr:") && it.value.get("customerId").asString == customer.id })
        qr.click(R.id.topButton)
        val info = activity.waitScreen<QrInfoFragment>()
        waitFor("how it works") { info.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 }
    }

    /**
     * The till's side of the exchange. The drawn QR is decoded back to text with ZXing and charged
     * for 5_000, the preview opens from the resulting event, and after the PIN the balance is
     * 100_000 − 5_000 + 100 = 95_100.
     */
    @Test
    fun aMerchantsTillReadsMyQrAndThePaymentOpens() {
        val activity = signUpWith(balance = 100_000)
        activity.tab<QrScannerFragment>(R.id.itemQr).click(R.id.qrCodeLayout)
        val image = activity.waitScreen<MerchantQrFragment>().requireView().findViewById<ImageView>(R.id.qrImageView)
        waitFor("QR made") { image.drawable != null }
        waitFor("the event stream") { server.listening(customer.id) } // the payment comes as an event
        // The till's scanner reads the QR the phone shows, and the merchant asks for 50.00.
        val qr = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap.let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            .let { com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(b.width, b.height, it)))).text } }
        // merchantCharge receives the text decoded from the bitmap, so the test passes only if the
        // image the app draws really encodes the token the server issued.
        server.merchantCharge("m-1", qr, 5_000, Instant.now())
        val preview = activity.waitScreen<PaymentPreviewFragment>()
        waitFor("the payment's details") { preview.presenter.selectedMethod is PaymentMethod.Item && preview.presenter.paymentDetails !is PaymentPayload.Absent }
        preview.click(R.id.applyButton)
        activity.waitScreen<PayConfirmFragment>().click(R.id.applyButton)
        activity.enterPaymentPin()
        activity.waitScreen<PaySuccessFragment>()
        assertEquals(100_000L - 5_000 + 100, customer.wallet.balance) // Corner Bakery's 2 % cashback
    }
}
