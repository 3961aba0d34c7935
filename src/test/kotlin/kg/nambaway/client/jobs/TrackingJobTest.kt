package kg.nambaway.client.jobs

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import android.os.Looper
import java.time.Duration
import java.util.UUID
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.tracking.offers.OfferListActivity
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.taxi.Offer
import stubs.taxi.OrderStatus

/** The tracking screen follows an order: its status, the driver, a call to him, a cancel with a reason, the drivers' offers. */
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
        assertEquals(255, ((causes.parent as View).background as ColorDrawable).alpha) // the sheet draws on white, not see-through
        waitFor("the list of causes") { causes.childCount > 0 }
        causes.getChildAt(1).performClick()      // "too long", the second of the tenant's causes
        waitFor("the order cancelled") { order.status == OrderStatus.REJECTED }
        waitFor("the cancelled status") { activity.findViewById<TextView>(R.id.tv_trip_finished).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.taxi_trips_rejected), activity.findViewById<TextView>(R.id.tv_trip_finished).text.toString())
    }

    @Test
    fun aFareWithCentsIsShownToPayWithItsCents() {
        val order = newOrder(signIn("wallet-token-45"))
        order.cost = 150.05
        server.state.advance(order.id, OrderStatus.EXECUTING)
        server.state.advance(order.id, null)     // waiting for payment
        val intent = Intent().putExtra("id", "${order.id}").putExtra("number", order.number).putExtra("type", "TAXI")
        val activity = open(TrackingActivity::class.java, intent).get()
        val cost = activity.findViewById<TextView>(R.id.tv_trip_cost_summary)
        waitFor("the fare to pay") { cost.text.isNotEmpty() }
        assertEquals("150.05", cost.text.toString())
    }

    @Test
    fun anOfferedOrderGoesToTheDriverWhoseOfferIsChosen() {
        val (order, offers) = openOffers("wallet-token-27")
        val list = offers.findViewById<RecyclerView>(R.id.rv_drivers)
        waitFor("the offers") { rows(list) == 3 }
        val cheapest = order.offers.minByOrNull { it.price }!!
        row(list, 2).findViewById<View>(R.id.btn_reject).performClick()     // the first offer made, the cheapest
        waitFor("the offer rejected") { cheapest !in order.offers }
        assertEquals(2, rows(list))
        val car = row(list, 0).findViewById<TextView>(R.id.tv_car).text.toString()
        val chosen = order.offers.first { car.endsWith(it.driver["car_number"].asString) }
        row(list, 0).findViewById<View>(R.id.btn_accept).performClick()
        waitFor("the order assigned") { order.status == OrderStatus.CAR_ASSIGNED }
        assertEquals(chosen.driver, order.driver)
        assertEquals(chosen.price, order.cost, 0.0)
        started(offers, TrackingActivity::class.java)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")     // the phone's screen, where the three offers' rows all show
    fun aDeclinedDriversNewOfferStaysForItsOwnTime() {
        val (order, offers) = openOffers("wallet-token-28")
        val list = offers.findViewById<RecyclerView>(R.id.rv_drivers)
        waitFor("the offers' rows") { list.childCount == 3 }
        val declined = order.offers.minByOrNull { it.price }!!
        row(list, 2).findViewById<View>(R.id.btn_reject).performClick()
        waitFor("the offer rejected") { declined !in order.offers }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Half a minute on, the declined driver offers again, for a minute of its own.
        order.offers.add(Offer(UUID.randomUUID().toString(), declined.driver, declined.price, System.currentTimeMillis(), declined.distanceM, declined.minutesToClient))
        waitFor("the new offer") { list.childCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))    // the first offers' minute is over
        assertFalse(offers.isFinishing)
        assertTrue((0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_car).text.toString() }
            .any { it.endsWith(declined.driver["car_number"].asString) })
    }

    /** Signs in with the token and opens the offers of a new offered order of the client's. */
    private fun openOffers(token: String): Pair<stubs.taxi.TaxiOrder, OfferListActivity> {
        val client = signIn(token)
        // Earlier tests' orders end, so the city's drivers are free to make their offers.
        server.state.orders.values.filter { !it.status.finished }.forEach { server.state.advance(it.id, OrderStatus.REJECTED) }
        val order = newOfferedOrder(client)
        val intent = Intent().putExtra("id", "${order.id}").putExtra("number", order.number).putExtra("type", "TAXI_OFFERED")
        // Frames run as the clock moves, so each offer's countdown takes its time, not one step.
        ShadowChoreographer.setPaused(true)
        val tracking = open(TrackingActivity::class.java, intent).get()
        return order to open(OfferListActivity::class.java, started(tracking, OfferListActivity::class.java)).get()
    }
}
