/*
 * A second client is registered on the server, and their referral code is entered in
 * `PromoCodeDialog` on the coupons screen. The test then checks the success status and that both
 * clients hold a bonus of 100.0.
 */
package kg.nambaway.client.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.promocode.PromoCodeDialog
import kg.nambaway.client.ui.other.coupons.CouponActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A friend's code entered on the coupons screen brings both of them the referral bonus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoCodeJobTest : TaxiJobTest() {

    @Test
    fun aFriendsCodeIsActivated() {
        // The friend is registered through the server's send-code and accept-code calls. The `!!`
        // fails the test if acceptance returns null.
        val friend = server.state.run { "996700555013".let { acceptCode(it, sendCode(it), "1")!! } }
        val me = signIn("wallet-token-13")
        val activity = open(CouponActivity::class.java).get()
        activity.findViewById<View>(R.id.tv_enter_coupon).performClick()
        val dialog = dialogOf<PromoCodeDialog>(activity)

        dialog.requireDialog().findViewById<EditText>(R.id.ed_coupon).setText(friend.referralCode)
        dialog.requireDialog().findViewById<View>(R.id.btn_activate_bonus).performClick()
        val status = dialog.requireDialog().findViewById<TextView>(R.id.tv_status)
        // The wait ends on any answer, and the next line checks that it is the success text.
        waitFor("the answer") { status.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.taxi_coupon_added_status_success), status.text.toString())
        // Both the client and the friend must hold a bonus of 100.0 on the server.
        assertEquals(listOf(100.0, 100.0), listOf(me.bonus, friend.bonus))
    }
}
