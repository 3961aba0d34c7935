/*
 * Drives the identification and agent screens on the activity that IdentityJobBase provides, and
 * checks the rules each flow enforces. Most tests first change the test server's customer record
 * (personal info, status, decline reasons, tier, patents). They then open a feature with
 * replaceFeature, wait for the expected screen with screen<T>(), and type, click and assert on its
 * views or on server state. The rotation tests call controller.recreate() and then reassign
 * activity, because later lookups through top() have to read the new instance and not the
 * destroyed one.
 */
package veldalin.wallet.nambaone.jobs

import agent.agreement.presenter.AgentAgreementFragment
import agent.di.AgentContainerFragment
import agent.di.process.ui.AgentProcessFragment
import app.agent.feed.AgentFeedFragment
import app.analytics.replaceFeature
import app.identify.passport.IdentifyOnlinePassportFragment
import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import app.identity.SubmittedLevel
import app.identity.personal.IdentifyPassportFragment
import app.identity.status.DeclineReasonFragment
import app.identity.status.IdentifyBankStatusFragment
import app.identity.status.IdentifyBasicFragment
import android.view.View
import android.view.ViewGroup
import identify.action.FillableBoxView
import veldalin.wallet.nambaone.ui.identity.view.FillableBoxesView
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import app.identity.status.BankTierFragment
import app.ui.main.nav.HomeFragment
import app.ui.scan.QrScannerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import stubs.wallet.raiseTier
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import org.koin.core.context.GlobalContext
import user.interactor.UserInteractor
import org.robolectric.shadows.ShadowDialog
import app.help.model.Faq
import app.help.model.HelpType
import app.agent.ProfileFragment
import app.tariff.limitinfo.TariffLimitInfoFragment
import app.ui.settings.actionbar.TariffLimitFragment
import e0.b.a.g0.i.q0.identify.IdentifyRequiredDialog
import e0.b.a.g0.i.q0.identify.IdentifySelectTypeDialog
import app.region.picker.RegionItem
import app.region.picker.RegionPickerDialog
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.R
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The rules the identification and agent jobs rest on: form checks, status moves, an expired patent. */
class IdentityRulesTest : IdentityJobBase() {

    /**
     * Reads progressButton of whatever top() returns, so call it only after screen<T>() has
     * confirmed that the form under test is on top; the !! throws when no fragment is there.
     */
    private fun submitEnabled() = top()!!.requireView().findViewById<View>(R.id.progressButton).isEnabled

    /**
     * The name step turns its button on only when both the name and the surname are filled. The
     * passport step needs both the passport number and the TIN, and each assertFalse shows that
     * one field alone does not unlock the step.
     */
    @Test
    fun formStepsGoOnOnlyWithTheirRequiredFields() {
        // Opening at SubmittedLevel is what lands on IdentifyPassportFragment, and screen<T>()
        // waits for it before any typing starts.
        activity.replaceFeature(IdentityFragment.newInstance(SubmittedLevel))
        screen<IdentifyPassportFragment>()
        type(R.id.nameEditText, "Aibek"); assertFalse(submitEnabled())
        type(R.id.surnameEditText, "Asanov"); assertTrue(submitEnabled()) // the father's name may stay empty
        // The click moves the flow to the online passport step, and the next screen<T>() waits for
        // that transition.
        click(R.id.progressButton)
        screen<IdentifyOnlinePassportFragment>()
        type(R.id.passportNumberEditText, "AN1234567"); assertFalse(submitEnabled())
        type(R.id.tinEditText, "21234199000123"); assertTrue(submitEnabled())
    }

    /**
     * The step header reads "Step 1 of 5", and both form steps draw the same five boxes. The box
     * count therefore follows the length of the flow, not the current position in it.
     */
    @Test
    fun eachFormStepShowsABoxPerStep() {
        activity.replaceFeature(IdentityFragment.newInstance(SubmittedLevel))
        // Walks the view tree depth first. A FillableBoxView counts as 1 and is not searched
        // further, a ViewGroup adds up its children, and any other view counts 0. A stepView whose
        // row holds five box views returns 5.
        fun boxes(v: View): Int = if (v is FillableBoxView) 1 else (v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { boxes(g.getChildAt(it)) } } ?: 0
        val steps = screen<IdentifyPassportFragment>().requireView().findViewById<FillableBoxesView>(R.id.stepView)
        assertEquals("Step 1 of 5", steps.findViewById<TextView>(R.id.infoTextView).text.toString())
        assertEquals(5, boxes(steps))
        type(R.id.nameEditText, "Aibek"); type(R.id.surnameEditText, "Asanov"); click(R.id.progressButton)
        // The second step still counts 5, which confirms the count is fixed for the whole flow.
        assertEquals(5, boxes(screen<IdentifyOnlinePassportFragment>().requireView().findViewById(R.id.stepView)))
    }

    /**
     * A passport number and a TIN already stored on the server are filled into the passport step,
     * and with both present the button is on without any typing.
     */
    @Test
    fun thePassportStepShowsTheNumbersTheServerKeeps() {
        // Both properties are set before the feature opens, so the customer data the app reads
        // already carries them.
        customer.personalInfo.addProperty("passportNumber", "AN1234567"); customer.personalInfo.addProperty("tin", "21234199000123")
        activity.replaceFeature(IdentityFragment.newInstance(SubmittedLevel))
        screen<IdentifyPassportFragment>()
        type(R.id.nameEditText, "Aibek"); type(R.id.surnameEditText, "Asanov"); click(R.id.progressButton)
        val passport = screen<IdentifyOnlinePassportFragment>().requireView()
        // The fields are filled only after the server answers, so the test waits for the passport
        // number and then reads the TIN once that has arrived.
        waitFor("the stored numbers") { passport.findViewById<VeldalinTextField>(R.id.passportNumberEditText).text.toString() == "AN1234567" }
        assertEquals("21234199000123", passport.findViewById<VeldalinTextField>(R.id.tinEditText).text.toString())
        assertTrue(submitEnabled())
    }

    /**
     * IdentifyRequiredDialog, and later IdentifySelectTypeDialog, must both survive activity
     * recreation. Each one is found again by its class-name tag in the top fragment's child
     * manager, both before and after recreate.
     */
    @Test
    fun theIdentifySheetsComeBackAfterARotation() {
        val home = screen<HomeFragment>()
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemProfile
        waitFor("the profile") { home.childFragmentManager.fragments.any { it is ProfileFragment && it.isResumed } }
        // The tariffs help entry is opened through the profile's view model, not by tapping a row.
        home.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().viewModel.show(Faq(R.string.profile_faq, HelpType.TARIFF_LIMITS))
        screen<TariffLimitFragment>().requireView().findViewById<View>(R.string.profile_tariff).performClick()
        clickFirst(top()!!.requireView().findViewById(R.id.tariffsRecyclerView)) // top-up, for identified wallets only
        screen<TariffLimitInfoFragment>(); click(R.id.progressButton)
        // sheet is a lambda, so every call looks the dialog up afresh. After recreate, a captured
        // fragment or view would still point at the destroyed instance.
        val sheet = { top()!!.childFragmentManager.findFragmentByTag(IdentifyRequiredDialog::class.java.name)?.view }
        waitFor("the sheet") { sheet() != null }
        // The controller hands back the new activity, and it must replace the old one before top()
        // is used again.
        controller.recreate(); activity = controller.get()
        waitFor("the sheet again") { top() is TariffLimitInfoFragment && sheet() != null }
        // Skip closes this sheet. Pressing the button again raises a fresh sheet, and its
        // progressButton leads on to choosing the identification type.
        sheet()!!.findViewById<View>(R.id.skipButton).performClick()
        click(R.id.progressButton) // asked again, the sheet leads on to identification
        // Waits until the new sheet's button is actually shown, so the click below reaches a
        // laid-out view.
        waitFor("a new sheet") { sheet()?.findViewById<View>(R.id.progressButton)?.isShown == true }
        sheet()!!.findViewById<View>(R.id.progressButton).performClick()
        val choice = { top()!!.childFragmentManager.findFragmentByTag(IdentifySelectTypeDialog::class.java.name)?.view }
        waitFor("the choice") { choice() != null }
        controller.recreate(); activity = controller.get()
        waitFor("the choice again") { top() is TariffLimitInfoFragment && choice() != null }
    }

    /** The payment's region picker open through a rotation: it closes (its regions and callback were the payment screen's). */
    @Test
    fun theRegionPickerShownWhileTheScreenIsRecreatedCloses() {
        // Both the callback and the items are set on this instance directly and are not passed as
        // arguments, so an instance rebuilt by the system has neither.
        RegionPickerDialog { _, _ -> }.apply { items = listOf(RegionItem("1", "Chui")) }.show(activity.supportFragmentManager, null)
        waitFor("the picker") { activity.supportFragmentManager.fragments.any { it is RegionPickerDialog && it.isResumed } }
        controller.recreate(); activity = controller.get() // the system builds the picker again through its empty constructor
        // none{} passes only once no RegionPickerDialog is left in the manager at all, not merely
        // once it is hidden.
        waitFor("the recreated picker closed") { activity.supportFragmentManager.fragments.none { it is RegionPickerDialog } }
    }

    /**
     * The server's status decides the screen. DECLINED with a reason shows DeclineReasonFragment
     * with that reason in its title, done leads on to IdentifyBasicFragment, and IN_PROGRESS opens
     * IdentifyBankStatusFragment.
     */
    @Test
    fun theApplicationStatusPicksTheScreen() {
        customer.identityStatus = "DECLINED"; customer.declineReasons = listOf("The passport has expired")
        activity.replaceFeature(IdentityFragment.newInstance(AdvancedLevel))
        val declined = screen<DeclineReasonFragment>()
        assertTrue(declined.requireView().findViewById<TextView>(R.id.titleTextView).text.contains("The passport has expired"))
        click(R.id.doneButton) // starts over
        screen<IdentifyBasicFragment>()
        // The status is changed on the server record and the feature is opened again, so the
        // second screen comes from a new read of the status.
        customer.identityStatus = "IN_PROGRESS"
        activity.replaceFeature(IdentityFragment.newInstance(AdvancedLevel))
        screen<IdentifyBankStatusFragment>()
    }

    /**
     * A tier change raised on the server reaches the app as an event and shows BankTierFragment.
     * After done, the QR scanner's presenter holds WalletTier.Advance.
     */
    @Test
    fun theServersTierEventReloadsTheProfileAndOpensTheTiersGates() {
        // Waits until the app is listening on the event stream for this customer, so the tier
        // event is not raised before anything can receive it.
        waitFor("event stream") { server.listening(customer.id) }
        // Holds server.state's monitor during the change, so it does not interleave with other
        // code that synchronizes on the same object.
        synchronized(server.state) { server.raiseTier(customer, "ADVANCE") } // the review done on the server's side
        screen<BankTierFragment>(); click(R.id.doneButton)
        val home = screen<HomeFragment>()
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemQr
        waitFor("the QR tab") { home.childFragmentManager.fragments.any { it is QrScannerFragment && it.isResumed } }
        // A wallet code scanned now opens a transfer instead of asking for identification.
        assertEquals(WalletTier.Advance, home.childFragmentManager.fragments.filterIsInstance<QrScannerFragment>().single().presenter.walletTier)
    }

    /**
     * The patent is ACTIVE by status, but it started 40 days ago and expired 10 days ago. Asking
     * for the signing SMS must show an error dialog, send no "Agreement" SMS to phone, and leave
     * agentSigned false.
     */
    @Test
    fun anExpiredPatentLetsNoAgreementBeSigned() {
        customer.tier = "ADVANCE"
        // runBlocking waits for the profile reload, so the app already knows the ADVANCE tier when
        // the agent feature opens.
        runBlocking { GlobalContext.get().get<UserInteractor>().loadProfile() }
        customer.patents.add(JsonObject().apply {
            addProperty("agentPatentGuid", "p-1"); addProperty("status", "ACTIVE")
            // Both dates are relative to the current time, which places the patent's whole
            // validity window in the past whenever the test runs.
            addProperty("dateFrom", Instant.now().minus(40, ChronoUnit.DAYS).toString())
            addProperty("expirationDate", Instant.now().minus(10, ChronoUnit.DAYS).toString())
        })
        activity.replaceFeature(AgentContainerFragment())
        screen<AgentProcessFragment>(); click(R.id.progressButton)
        screen<AgentFeedFragment>(); click(R.id.thirdStepButton)
        screen<AgentAgreementFragment>()
        // The click sits inside the waitFor, so it is repeated until a dialog is showing, in case
        // the first tap comes before the button is ready.
        waitFor("sign error") { click(R.id.getSmsButton); ShadowDialog.getLatestDialog()?.isShowing == true }
        // Counts SMS sent to phone whose text begins with "Agreement"; 0 means no signing code
        // went out.
        assertEquals(0, server.state.sms.count { it.first == phone && it.second.startsWith("Agreement") })
        assertFalse(customer.agentSigned)
    }
}
