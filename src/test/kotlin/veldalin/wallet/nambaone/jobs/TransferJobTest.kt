/*
 * Tests transfers, money requests, favourites and service payments by driving the real screens
 * against the wallet server the tests run. Each test then checks what that server holds or what a
 * screen shows. payee creates a second customer with a random +996700 number, a PIN and the
 * ADVANCE tier. transferTypes opens the transfer type list, which several tests pick from by
 * position: 0 request, 1 bank list, 3 phone, 4 an MBank amount form. openCategories starts the
 * service-payment feature with no payload and waits for its three categories. Server balances are
 * in hundredths, so 150 som is 15 000.
 */
package veldalin.wallet.nambaone.jobs

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import app.contact.picker.ContactPickerFragment
import org.robolectric.Robolectric
import veldalin.wallet.nambaone.start.Contacts
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.replaceFeature
import app.analytics.withArguments
import app.jalrafen.presenter.PaymentPinFragment
import app.spp.contract.TransferFragment
import app.agent.ProfileFragment
import app.ui.scan.QrScannerFragment
import org.koin.core.context.GlobalContext
import user.interactor.UserInteractor
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import app.spp.favourite.dialog.FavouriteServiceFragment
import app.spp.payment.SppPaymentFragment
import androidx.appcompat.app.AlertDialog
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView
import app.spp.insets.actionbar.SppServiceListFragment
import app.spp.servicelist.ServicesListFragment
import app.transfer.request.RequestTransferFragment
import app.wallet.insets.actionbar.padding.TransferPhoneFragment
import app.wallet.insets.recycler.TransferTypeFragment
import app.wallet.presenter.UrlActionHandler
import app.wallet.presenter.WalletFragment
import com.google.gson.JsonObject
import e0.b.a.g0.spp.Empty
import e0.b.a.g0.spp.FeatureSppFragment
import e0.b.a.g0.spp.Payload
import app.payment.success.PaySuccessFragment
import app.sheet.dismiss.SaveFavouriteSheet
import veldalin.nambaone.wallet.domain.shared.model.Amount
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.transfer.result.TransferSuccessFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.wallet.Customer
import transfer.model.TransferFavourite
import app.transfer.favourites.TransferFavouritesFragment
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import ui.list.MultiTypeAdapter
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppView
import veldalin.wallet.nambaone.ui.transfer.view.TransferContactsView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import app.wallet.list.toolbar.WithdrawPayloadFragment
import app.transfer.spplist.WithdrawSppListFragment
import wallet.receive.qr.ReceiveIncomeFragment

/** Transfers. */
class TransferJobTest : WalletScreensTest() {

    /** Another registered user of the wallet. */
    private fun payee(): Customer = server.state.createCustomer("+996700${(100000..999999).random()}", Instant.now())
        .apply { pin = "x"; tier = "ADVANCE" }

    /**
     * Opens the transfer type list the way a link would, by invoking the wallet tab's
     * UrlActionHandler with the transfer address, and waits until TransferTypeFragment is the
     * innermost screen.
     */
    private fun MainActivity.transferTypes(): TransferTypeFragment {
        UrlActionHandler(tab<WalletFragment>(R.id.itemWallet))("https://wallet.example/transfer")
        return waitScreen()
    }

    @Test
    fun transferToAPhoneNumber() {
        // The payer starts with 100 000, which is 1 000 som, so 150 som plus its fee fits.
        val activity = signUpWith(balance = 100_000)
        val payee = payee()
        val types = activity.transferTypes()
        // Row 3 of the type list is the transfer to a phone number.
        clickItem(types.requireView().findViewById(R.id.recyclerView), 3)
        val phoneScreen = activity.waitScreen<TransferPhoneFragment>()
        // The number is typed without +996, as a user enters it, and the next button enables once
        // it is accepted.
        phoneScreen.requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).setText(payee.phone.removePrefix("+996"))
        waitFor("number accepted") { phoneScreen.requireView().findViewById<android.view.View>(R.id.progressButton).isEnabled }
        phoneScreen.click(R.id.progressButton)
        activity.transferAmount("150")
        // The test waits on the payee's server balance rather than on a screen. 150 som arrives as
        // 15 000, and the payer is left with 100 000 − 15 000 − 75 = 84 925.
        waitFor("transferred") { payee.wallet.balance == 15_000L }
        // The payer pays the transfer fee on top: 0.5 % of 150 som.
        assertEquals(100_000L - 15_000 - 75, customer.wallet.balance)
    }

    @Test
    fun theResultNamesAPayeeWithAPercentSign() {
        val activity = signUpWith()
        // As the transfer's completion event opens it for the sender.
        activity.replaceFeature(TransferSuccessFragment().withArguments("EXTRA_AMOUNT" to Amount(java.math.BigDecimal(150)), "EXTRA_TARGET_NAME" to "Shop 100%"))
        // The success screen is opened directly with an amount and a name that contains a percent
        // sign. Its top line must still end with the literal "Shop 100%".
        val success = activity.waitScreen<TransferSuccessFragment>()
        assertTrue(success.requireView().findViewById<android.widget.TextView>(R.id.topTextView).text.endsWith("Shop 100%"))
    }

    @Test
    fun anMBankAmountOutOfItsRangeShowsTheRange() {
        val activity = signUpWith()
        // Row 4 opens the amount form whose limits are checked below.
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 4)
        val amount = activity.waitScreen<WithdrawPayloadFragment>().requireView().findViewById<VeldalinTextField>(R.id.bottomTextView)
        // A non-empty hint is the sign that the limits have loaded, so the amount is typed only
        // after it appears.
        waitFor("the limits") { amount.hint?.isNotEmpty() == true }
        amount.setText("1")
        // 1 is out of range, so one of the field's direct child TextViews must read exactly "From
        // 10 to 50 000".
        waitFor("the range shown") { (0 until amount.childCount).any { (amount.getChildAt(it) as? android.widget.TextView)?.text?.toString() == "From 10 to 50 000" } }
    }

    @Test
    fun everyBankOfTheListIsShownAndOpens() {
        val activity = signUpWith()
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 1)
        val banks = activity.waitScreen<WithdrawSppListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The bank list must reach exactly five rows.
        waitFor("the banks") { banks.adapter!!.itemCount == 5 }
        // Tapping the fifth row must then open the payment form.
        clickItem(banks, 4) // the last bank's row is laid out below the first ones
        activity.waitScreen<WithdrawPayloadFragment>()
    }

    @Test
    fun requestMoneySharesMyQrAsAnImage() {
        val activity = signUpWith()
        // Row 0 is the money request; the comment is typed before apply opens the QR screen.
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 0)
        val request = activity.waitScreen<RequestTransferFragment>()
        request.requireView().findViewById<VeldalinTextField>(R.id.commentEditText).setText("for lunch")
        request.click(R.id.applyButton)
        val qr = activity.waitScreen<ReceiveIncomeFragment>()
        // Share is tapped only after the QR image has a drawable.
        waitFor("QR made") { qr.requireView().findViewById<ImageView>(R.id.qrImageView).drawable != null }
        qr.click(R.id.shareButton)
        waitFor("shared") { shadowOf(activity).peekNextStartedActivity() != null }
        // Sharing starts a chooser, and the intent it wraps must carry the image/png type.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/png", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }

    /** Opens the services list from the feature's start and waits for its three categories. */
    private fun MainActivity.openCategories(): SppCategoryView {
        // Empty starts the feature at its services list rather than at a payment.
        replaceFeature(FeatureSppFragment.newInstance(Empty))
        val categories = waitScreen<ServicesListFragment>().requireView().findViewById<SppCategoryView>(R.id.providerView)
        waitFor("categories") { categories.adapter.itemCount == 3 }
        return categories
    }

    @Test
    fun theServicesListOpensACategorysServices() {
        val activity = signUpWith()
        val categories = activity.openCategories()
        // Row 0 is the first category. Its services have loaded once the service view turns
        // visible.
        clickItem(categories.findViewById(R.id.recyclerView), 0)
        val services = activity.waitScreen<SppServiceListFragment>()
        val serviceView = services.requireView().findViewById<SppView>(R.id.serviceView)
        waitFor("services of the category") { serviceView.visibility == View.VISIBLE }
    }

    @Test
    fun aCategoryRowBoundAgainKeepsOneIconAndTitle() {
        val activity = signUpWith()
        val categories = activity.openCategories()
        // Setting the same items again rebinds every row. Row 0 must still hold exactly two
        // children, its icon and its title, after the click.
        categories.setItems(categories.adapter.items.toList()) // the same categories again: each row is bound again
        val rows = categories.findViewById<RecyclerView>(R.id.recyclerView)
        clickItem(rows, 0)
        assertEquals(2, (rows.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).childCount)
    }

    @Test
    fun aServicesListTheServerFailsShowsItsRetryRow() {
        val activity = signUpWith()
        val categories = activity.openCategories()
        // The server's answer for Mobile can't be read: one service's minimum payment isn't a number.
        val broken = JsonObject().apply {
            // A service in the Mobile category whose minPayment is a word, not a number, so the
            // server's answer for that category cannot be read.
            addProperty("guid", "svc-broken"); addProperty("categoryGuid", "cat-mobile"); addProperty("title", "Broken")
            addProperty("provider", "QuickPay"); addProperty("externalId", "broken"); addProperty("minPayment", "lots")
            add("details", JsonObject().apply { addProperty("processingMethod", "UNIVERSAL") })
        }
        // The service list is shared server data, so it is changed only under the server state's
        // lock. The finally block removes the entry again even when a wait fails, so later tests
        // do not see it.
        val services = server.state.list("sppServices")
        synchronized(server.state) { services.add(broken) }
        try {
            clickItem(categories.findViewById(R.id.recyclerView), 0)
            val screen = activity.waitScreen<SppServiceListFragment>()
            val rows = screen.requireView().findViewById<SppView>(R.id.serviceView).findViewById<EndlessScrollRecyclerView>(R.id.endlessRecyclerView).recyclerview
            waitFor("the shimmer gone and the retry row shown") {
                // The load has failed once the shimmer is gone and the list holds a single row,
                // the retry row.
                screen.requireView().findViewById<View>(R.id.shimmerView).visibility == View.GONE && rows.adapter?.itemCount == 1
            }
            // The bad entry is taken out before the retry row is tapped, so the retry must bring
            // back the category's two services.
            synchronized(server.state) { services.remove(broken) }
            clickItem(rows, 0)
            waitFor("the services after the retry") { rows.adapter?.itemCount == 2 }
        } finally {
            synchronized(server.state) { services.remove(broken) }
        }
    }

    @Test
    fun aNumberStartingWith99KeepsItsDigits() {
        val activity = signUpWith()
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 3)
        val field = activity.waitScreen<TransferPhoneFragment>().requireView().findViewById<VeldalinTextField>(R.id.phoneTextField)
        // Typing 995123456 must give +996(995)123456. The leading 99 stays part of the number
        // rather than being taken as the start of the 996 code.
        field.setText("995123456")
        assertEquals("+996(995)123456", field.editText.text.toString())
    }

    @Test
    fun aFavouriteContactFillsTheTransferNumber() {
        val activity = signUpWith()
        val payee = payee()
        // The payee is saved as a favourite under their phone, so the contacts view must list
        // exactly one favourite.
        customer.favourites[payee.phone] = JsonObject().apply { addProperty("publicId", payee.phone); addProperty("title", "Mum") }
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 3)
        val phoneScreen = activity.waitScreen<TransferPhoneFragment>()
        val contacts = phoneScreen.requireView().findViewById<TransferContactsView>(R.id.contactView)
        val adapter = contacts.findViewById<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter<*>
        waitFor("favourite listed") { adapter.itemCount == 1 }
        // The favourite click listener is called directly with the first item. It must fill the
        // number, so the next button enables and TransferFragment opens.
        contacts.onFavouriteItemClickListener!!(adapter.items[0] as TransferFavourite)
        waitFor("number filled") { phoneScreen.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        phoneScreen.click(R.id.progressButton)
        activity.waitScreen<TransferFragment>()
    }

    @Test
    fun aPickedContactFillsTheTransferNumber() {
        val activity = signUpWith()
        // Reading contacts needs the permission granted. The Contacts provider is registered under
        // the contacts authority with one entry, Mum, holding a new payee's number.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY).add("Mum", payee().phone)
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 3)
        val phoneScreen = activity.waitScreen<TransferPhoneFragment>()
        // Tapping the phone field's edit text opens the contact picker; picking row 0 must fill
        // the number and enable the next button.
        phoneScreen.requireView().findViewById<VeldalinTextField>(R.id.phoneTextField).editText.performClick()
        clickItem(activity.waitScreen<ContactPickerFragment>().requireView().findViewById(R.id.contactsRecyclerView), 0)
        waitFor("number filled") { phoneScreen.requireView().findViewById<View>(R.id.progressButton).isEnabled }
    }

    @Test
    fun theFavouritesScreenShowsTheSavedContacts() {
        val activity = signUpWith()
        // One favourite is saved for the customer. The contacts view's action listener is invoked
        // directly to open the favourites screen, whose list must be visible with one row.
        customer.favourites["+996700111222"] = JsonObject().apply { addProperty("publicId", "+996700111222"); addProperty("title", "Mum") }
        clickItem(activity.transferTypes().requireView().findViewById(R.id.recyclerView), 3)
        activity.waitScreen<TransferPhoneFragment>().requireView().findViewById<TransferContactsView>(R.id.contactView).onActionClickListener!!()
        val list = activity.waitScreen<TransferFavouritesFragment>().requireView().findViewById<EndlessScrollRecyclerView>(R.id.endlessRecyclerView)
        waitFor("favourite shown") { list.recyclerview.adapter?.itemCount == 1 && list.recyclerview.visibility == View.VISIBLE }
    }

    @Test
    fun aFavouriteServiceIsListedDeletedAndPaidFrom() {
        val activity = signUpWith()
        // Two favourites of the same mobile service are saved for this customer, f1 and f2, with
        // different numbers.
        for ((id, number) in listOf("f1" to "555123456", "f2" to "555654321")) customer.sppFavourites[id] = JsonObject().apply {
            addProperty("guid", id); addProperty("utilityServiceGuid", "svc-mobile-a"); addProperty("identifier", number)
            addProperty("name", "Phone $id"); addProperty("customerGuid", customer.id)
        }
        activity.replaceFeature(FeatureSppFragment.newInstance(Empty))
        activity.waitScreen<ServicesListFragment>().click(R.id.favouritesView)
        val favourites = activity.waitScreen<FavouriteServiceFragment>()
        val list = favourites.requireView().findViewById<SppFavouriteView>(R.id.favouriteView)
        waitFor("favourites listed") { list.adapter.itemCount == 2 }
        // Removing the first favourite asks for confirmation. After the positive button, both the
        // server and the list must hold one favourite.
        list.onRemoveItemCallback!!(0, favourites.presenter.favourites[0].id)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        waitFor("favourite deleted") { customer.sppFavourites.size == 1 && list.adapter.itemCount == 1 }
        list.onFavouriteItemClickListener!!(favourites.presenter.favourites[0])
        val payment = activity.waitScreen<SppPaymentFragment>()
        // The favourite that is left is read back from the server rather than assumed. The digits
        // of the payment's account field must end with its number.
        val left = customer.sppFavourites.values.single().get("identifier").asString
        waitFor("the account filled in") { payment.requireView().findViewById<VeldalinTextField>(R.id.topTextView).text.toString().filter(Char::isDigit).endsWith(left) }
    }

    @Test
    fun aPaidServiceIsSavedAsAFavourite() {
        val activity = signUpWith(balance = 100_000)
        // The payload starts the feature directly at paying svc-water for account 12345678 with
        // 150 som, so the form is already filled.
        activity.replaceFeature(FeatureSppFragment.newInstance(Payload("svc-water", "12345678", Amount(java.math.BigDecimal(150)))))
        val payment = activity.waitScreen<SppPaymentFragment>()
        waitFor("the prefilled payment accepted") { payment.requireView().findViewById<View>(R.id.progressButton).isEnabled }
        waitFor("the event stream") { server.listening(customer.id) } // the result comes as an event
        payment.click(R.id.progressButton)
        val success = activity.waitScreen<PaySuccessFragment>()
        success.click(R.id.favouriteButton)
        // The save sheet is a child fragment of the success screen rather than the top screen. It
        // is found through childFragmentManager and waited for until its view exists.
        waitFor("the favourite sheet") { success.childFragmentManager.fragments.any { it is SaveFavouriteSheet && it.view != null } }
        val sheet = success.childFragmentManager.fragments.first { it is SaveFavouriteSheet }
        sheet.requireView().findViewById<android.widget.EditText>(R.id.nameEditText).setText("Home water")
        sheet.click(R.id.saveButton)
        // The new favourite must be on the server with the typed name and the paid account number.
        waitFor("favourite saved") { customer.sppFavourites.values.any { it.get("name").asString == "Home water" && it.get("identifier").asString == "12345678" } }
    }

    @Test
    fun anIdentifiedUserTransfersByScanningAQr() {
        val activity = signUpWith(balance = 100_000)
        val payee = payee()
        // A PERMANENT QR token is registered on the server for the payee; validateQr is given it
        // below in place of a camera scan.
        val token = "0" + server.state.code(21)
        server.state.qrTokens[token] = JsonObject().apply { addProperty("customerId", payee.id); addProperty("type", "PERMANENT") }
        // The scanner reads the cached profile: the profile tab reloads it with the tier the server now holds.
        activity.tab<ProfileFragment>(R.id.itemProfile)
        // The scanner reads the cached profile, so the test waits until that profile reports
        // WalletTier.Advance before validating the QR.
        waitFor("the tier reloaded") { GlobalContext.get().get<UserInteractor>().getProfile()?.tier == WalletTier.Advance }
        activity.tab<QrScannerFragment>(R.id.itemQr).presenter.validateQr(token)
        // The QR leads to the same amount entry as a phone transfer, so 150 som must reach the
        // payee as 15 000.
        activity.transferAmount("150")
        waitFor("transferred") { payee.wallet.balance == 15_000L }
    }
}
