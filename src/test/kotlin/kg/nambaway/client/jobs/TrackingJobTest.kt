package kg.nambaway.client.jobs

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.taxi.OrderStatus

/** The tracking screen follows an order: its status, the driver, a call to him, a cancel with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingJobTest : TaxiJobTest() {

    @Test
    fun trackingShowsTheDriverCallsHimAndCancelsWithAReason() {
        val order = newOrder(signIn("wallet-token-4"))
        val intent = Intent().putExtra("id", "${order.id}").putExtra("number", order.number).putExtra("type", "TAXI")
        val activity = open(TrackingActivity::class.java, intent).get()
        fun status() = activity.findViewById<TextView>(R.id.tv_status).text.toString()
        waitFor("the order's status") { status() == "Looking for a driver" }

        server.state.advance(order.id, null)
        val driver = order.driver!!
        waitFor("the driver") { activity.findViewById<TextView>(R.id.tv_car_info).text.contains(driver["model"].asString) }
        activity.findViewById<android.view.View>(R.id.iv_call_driver).performClick()
        assertEquals(driver["phone"].asString, shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart)

        activity.findViewById<TextView>(R.id.btn_cancel_order).performClick()
        val causes = dialogOf<RejectCausesDialog>(activity).root.findViewById<ViewGroup>(R.id.lv_causes)
        waitFor("the list of causes") { causes.childCount > 0 }
        causes.getChildAt(1).performClick()      // "too long", the second of the tenant's causes
        waitFor("the order cancelled") { order.status == OrderStatus.REJECTED }
        waitFor("the cancelled status") { activity.findViewById<TextView>(R.id.tv_trip_finished).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.taxi_trips_rejected), activity.findViewById<TextView>(R.id.tv_trip_finished).text.toString())
    }
}
