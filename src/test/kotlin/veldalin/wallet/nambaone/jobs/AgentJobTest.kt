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
import org.junit.Test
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
        runBlocking { GlobalContext.get().get<UserInteractor>().loadProfile() }
        activity.replaceFeature(AgentContainerFragment())
        screen<AgentProcessFragment>(); click(R.id.progressButton)
        screen<AgentFeedFragment>()
    }

    @Test
    fun signsTheAgentAgreementWithAnSmsCode() {
        val until = Instant.now().plus(30, ChronoUnit.DAYS).toString()
        customer.patents.add(JsonObject().apply {
            addProperty("agentPatentGuid", "p-1"); addProperty("status", "ACTIVE")
            addProperty("dateFrom", Instant.now().toString()); addProperty("expirationDate", until)
        })
        openFeed()
        click(R.id.thirdStepButton)
        screen<AgentAgreementFragment>()
        waitFor("code sent") { click(R.id.getSmsButton); server.state.sms.any { it.first == phone && it.second.startsWith("Agreement") } }
        top()!!.requireView().findViewById<VeldalinTextField>(R.id.editText).editText.setText(server.state.sms.last().second.takeLast(6))
        click(R.id.progressButton)
        screen<AgentAgreementSuccessFragment>()
        assertTrue(customer.agentSigned)
        click(R.id.progressButton)
        screen<AgentFeedFragment>()
    }

    /** Picks the first place of the patent address list. */
    private fun pickPlace(field: Int) {
        top()!!.requireView().findViewById<VeldalinTextField>(field).editText.performClick()
        clickFirst(screen<PatentAddressFragment>().requireView().findViewById(R.id.recyclerView))
        screen<PatentPayloadFragment>()
    }

    @Test
    fun buysTheVoluntaryPatent() {
        customer.wallet.balance = 1_000_000
        openFeed()
        click(R.id.secondStepButton)
        screen<PatentPayloadFragment>()
        pickPlace(R.id.areaTextField); pickPlace(R.id.regionTextField)
        type(R.id.addressTextField, "Chui 12"); type(R.id.emailTextField, "agent@example.kg")
        click(R.id.progressButton) // the district's first activity code, priced for 30 days
        screen<PatentConfirmFragment>(); click(R.id.progressButton)
        screen<PatentPreviewFragment>(); click(R.id.progressButton)
        waitFor("patent issued") { customer.patents.any { it.get("status").asString == "ACTIVE" } }
        val patent = customer.patents.first { it.get("status").asString == "ACTIVE" }
        assertEquals("4171101", patent.get("districtValue").asString)
        assertEquals(30, patent.get("dateCount").asInt)
        assertEquals(1_000_000 - patent.get("externalTotalAmount").asLong, customer.wallet.balance)
    }
}
