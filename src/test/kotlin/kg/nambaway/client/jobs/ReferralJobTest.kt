/*
 * One test signs a client in and opens `ReferralActivity`. It waits for the client's code to show
 * and checks that the server records the joined programme. It then taps invite and reads the share
 * text from the started intent.
 */
package kg.nambaway.client.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import kg.nambaway.client.R
import kg.nambaway.client.ui.other.referral.ReferralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral screen joins the city's programme, shows the client's code and shares the invitation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReferralJobTest : TaxiJobTest() {

    @Test
    fun theProgrammeIsJoinedAndTheInvitationShared() {
        val client = signIn("wallet-token-14")
        val activity = open(ReferralActivity::class.java).get()
        val code = activity.findViewById<EditText>(R.id.ed_promo)
        // The wait ends when the field shows the server's referral code for the client.
        waitFor("the client's code") { code.text.toString() == client.referralCode }
        // Opening the screen must leave exactly one activated referral, with the value 1.
        assertEquals(listOf(1), client.activatedReferrals.toList())

        activity.findViewById<View>(R.id.btn_invite).performClick()
        // The started intent carries the share intent under `EXTRA_INTENT`, as a chooser does. The
        // `!!` fails the test if it is missing.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // `single()` requires the server to hold exactly one referral programme.
        val programme = server.state.referralSystems.single()
        // The shared text must begin with the programme's own text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(programme["text"].asString))
    }
}
