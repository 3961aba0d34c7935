/*
 * Drives agent onboarding through the real screens against the test server, whose customer record
 * the tests seed and then inspect. openFeed marks the customer identified, reloads the profile and
 * walks to the three-step feed, and every test starts there. The agreement test types the code
 * from the server's SMS. The patent tests fill the form and reprice it for three months. They then
 * check that the preview keeps the repriced patent, and that buying it debits the wallet and gives
 * an active patent whose PDF the profile row opens.
 */
package veldalin.wallet.nambaone.jobs

import agent.agreement.presenter.AgentAgreementFragment
import agent.di.AgentContainerFragment
import agent.di.process.ui.AgentProcessFragment
import agent.patentconfirm.util.PatentPayloadFragment
import app.agent.agreement.AgentAgreementSuccessFragment
import app.agent.feed.AgentFeedFragment
import app.agent.patent.PatentAddressFragment
import app.analytics.replaceFeature
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import agent.patentconfirm.ui.PatentConfirmFragment
import app.insets.actionbar.bottom.PatentPreviewFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.junit.Test
import android.content.Intent
import android.view.View
import app.agent.ProfileFragment
import app.ui.main.nav.HomeFragment
import agent.interactor.AgentInteractor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import user.interactor.UserInteractor
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Becoming an agent: the agreement signed with an SMS code, and the voluntary patent bought. */
class AgentJobTest : IdentityJobBase() {

    /** From the app's agent entry to the feed of the three steps. */
    private fun openFeed() {
        customer.tier = "ADVANCE" // identified (see IdentityJobTest); the app reads it as on a refresh of home
        // Loading the profile through UserInteractor makes the new tier visible before the agent
        // container opens.
        runBlocking { GlobalContext.get().get<UserInteractor>().loadProfile() }
        activity.replaceFeature(AgentContainerFragment())
        screen<AgentProcessFragment>(); click(R.id.progressButton)
        screen<AgentFeedFragment>()
    }

    @Test
    fun signsTheAgentAgreementWithAnSmsCode() {
        // An active patent that runs 30 more days is seeded before the feed loads.
        val until = Instant.now().plus(30, ChronoUnit.DAYS).toString()
        customer.patents.add(JsonObject().apply {
            addProperty("agentPatentGuid", "p-1"); addProperty("status", "ACTIVE")
            addProperty("dateFrom", Instant.now().toString()); addProperty("expirationDate", until)
        })
        openFeed()
        click(R.id.thirdStepButton)
        screen<AgentAgreementFragment>()
        // The click is inside the condition, so the SMS request is repeated until the server has
        // logged an SMS to this phone whose text starts with "Agreement".
        waitFor("code sent") { click(R.id.getSmsButton); server.state.sms.any { it.first == phone && it.second.startsWith("Agreement") } }
        // The code is taken as the last six characters of the newest SMS, so it must end that
        // message.
        top()!!.requireView().findViewById<VeldalinTextField>(R.id.editText).editText.setText(server.state.sms.last().second.takeLast(6))
        click(R.id.progressButton)
        screen<AgentAgreementSuccessFragment>()
        assertTrue(customer.agentSigned)
        click(R.id.progressButton)
        screen<AgentFeedFragment>()
    }

    @Test
    fun theAgentAgreementOpensAsAPdf() {
        openFeed()
        click(R.id.thirdStepButton)
        screen<AgentAgreementFragment>()
        click(R.id.agreementTextView)
        // The tap starts an activity whose intent wraps another intent in EXTRA_INTENT, and the
        // data of that inner intent is the document's URI.
        waitFor("the agreement offered") { shadowOf(activity).peekNextStartedActivity() != null }
        val pdf = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        // The content behind that URI must begin with the PDF header %PDF.
        assertTrue(activity.contentResolver.openInputStream(pdf)!!.reader().readText().startsWith("%PDF"))
    }

    /** Picks the first place of the patent address list. */
    private fun pickPlace(field: Int) {
        // Clicking the field opens the address list; its first row is picked, and the form must
        // come back.
        top()!!.requireView().findViewById<VeldalinTextField>(field).editText.performClick()
        clickFirst(screen<PatentAddressFragment>().requireView().findViewById(R.id.recyclerView))
        screen<PatentPayloadFragment>()
    }

    /**
     * Fills the patent form (the district's first activity code, priced for 30 days), then picks three
     * months: the server prices the patent again and the screen shows the new sum. Returns that quote.
     */
    private fun repricedForThreeMonths(): JsonObject {
        // The balance and the patent sums are both in minor units, so 1_000_000 here is 10 000.00.
        customer.wallet.balance = 1_000_000
        openFeed()
        click(R.id.secondStepButton)
        screen<PatentPayloadFragment>()
        pickPlace(R.id.areaTextField); pickPlace(R.id.regionTextField)
        type(R.id.addressTextField, "Chui 12"); type(R.id.emailTextField, "agent@example.kg")
        click(R.id.progressButton)
        val periods = screen<PatentConfirmFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand inside the wait, so that position 2, the
        // three-month period, gets a view holder that can be clicked.
        waitFor("the periods") { periods.measure(1080, 1920); periods.layout(0, 0, 1080, 1920); periods.findViewHolderForAdapterPosition(2) != null }
        periods.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The server shows the repricing as a patent record with a dateCount of 90.
        waitFor("repriced") { customer.patents.any { it.get("dateCount").asInt == 90 } }
        // The newest patent record is taken as the quote.
        val quote = customer.patents.last()
        // The digits on screen must start with the whole units of the total: 123456 minor units
        // gives 1234.
        waitFor("the new sum") { top()!!.requireView().findViewById<android.widget.TextView>(R.id.amountTextView).text.filter(Char::isDigit).startsWith((quote.get("externalTotalAmount").asLong / 100).toString()) }
        return quote
    }

    @Test
    fun theRepricedPatentStaysAfterGoingBackFromThePreview() {
        val quote = repricedForThreeMonths()
        click(R.id.progressButton)
        // Going back from the preview and then forward again must pass the repriced patent's id as
        // EXTRA_PATENT_ID.
        screen<PatentPreviewFragment>().parentFragmentManager.popBackStackImmediate()
        screen<PatentConfirmFragment>(); click(R.id.progressButton)
        assertEquals(quote.get("agentPatentGuid").asString, screen<PatentPreviewFragment>().requireArguments().getString("EXTRA_PATENT_ID"))
    }

    @Test
    fun buysTheVoluntaryPatent() {
        repricedForThreeMonths()
        click(R.id.progressButton)
        screen<PatentPreviewFragment>(); click(R.id.progressButton)
        waitFor("patent issued") { customer.patents.any { it.get("status").asString == "ACTIVE" } }
        val patent = customer.patents.first { it.get("status").asString == "ACTIVE" }
        assertEquals("4171101", patent.get("districtValue").asString)
        assertEquals(90, patent.get("dateCount").asInt)
        // Three months cost three times the first 30-day quote, so a sum of 500 becomes 1500.
        assertEquals(3 * customer.patents.first().get("externalPatentSum").asLong, patent.get("externalPatentSum").asLong)
        // The wallet is debited by exactly the patent's total amount.
        assertEquals(1_000_000 - patent.get("externalTotalAmount").asLong, customer.wallet.balance)

        // Back on the feed (which reloads the agent's status), then home: the profile's patent row
        // fetches the patent's PDF from the server and opens it in a viewer.
        while (top() !is AgentFeedFragment) top()!!.parentFragmentManager.popBackStackImmediate()
        // Waits until the agent status the app observes reports its last patent as active.
        waitFor("the new patent") { runBlocking { GlobalContext.get().get<AgentInteractor>().observeStatus().first() }.lastPatent?.isActive == true }
        // Popping the agent feature leaves home on top.
        activity.supportFragmentManager.popBackStackImmediate()
        val home = screen<HomeFragment>()
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemProfile
        var row: View? = null
        // The row is looked up again on each try, since the profile fragment may not exist yet; it
        // counts as ready once it has a click listener.
        waitFor("the patent row") {
            row = home.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()
                .findViewById<View>(R.id.myPatentView).findViewById(R.id.patentItemView)
            row!!.hasOnClickListeners()
        }
        row!!.performClick()
        var viewer: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept.
        waitFor("the viewer") { viewer = viewer ?: shadowOf(activity).nextStartedActivity; viewer != null }
        val view = viewer!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        val guid = patent.get("agentPatentGuid").asString
        // The receipt is fetched again through the app's file gateway, and it must be a PDF that
        // contains the patent's externalPatentId.
        val pdf = runBlocking { GlobalContext.get().get<AgentInteractor>().fileGateway.getReceipt(guid) }!!.readText()
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(patent.get("externalPatentId").asString))
    }
}
