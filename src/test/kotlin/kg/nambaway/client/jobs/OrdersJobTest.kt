/*
 * A history test and an empty-history test each sign a client in, create orders on the server, and
 * open the history screen. They then wait for its list to match the server. In the history test, a
 * completed order's row opens `DetailOrderActivity` through the intent it starts. Setting a rating
 * there brings up `ReviewDialog`, whose confirm button sends the rating back to the server's
 * order. A separate test recreates a host holding `ReviewDialog` and waits for the sheet to be
 * gone.
 */
package kg.nambaway.client.jobs

import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.review.ReviewDialog
import kg.nambaway.client.ui.orders.OrdersActivity
import kg.nambaway.client.ui.tracking.detail_order.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.taxi.OrderStatus

/** The order history lists the client's orders; a finished one opens its details, where it is rated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersJobTest : TaxiJobTest() {

    @Test
    fun historyListsTheOrdersAndAFinishedOneIsRated() {
        // `signIn` returns the server's record of the client. Later checks read that record
        // directly.
        val client = signIn("wallet-token-5")
        // The first order is advanced to `COMPLETED` on the server, and the second stays `NEW`.
        val done = newOrder(client).also { server.state.advance(it.id, OrderStatus.COMPLETED) }
        newOrder(client)
        val history = open(OrdersActivity::class.java).get()
        val list = history.findViewById<RecyclerView>(R.id.rv_orders)
        // Both the adapter count and the child count must reach 2, so that both rows are bound
        // views that can be found by position.
        waitFor("both orders") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        // Each row's status text is mapped to its position. If two rows had the same text, one key
        // would be lost, so the set check below also proves that the two statuses differ.
        val rows = (0..1).associateBy { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString() }
        val completed = history.getString(R.string.taxi_status_completed)
        assertEquals(setOf(OrderStatus.NEW.title, completed), rows.keys)

        // The completed order's row is tapped.
        list.findViewHolderForAdapterPosition(rows.getValue(completed))!!.itemView.performClick()
        // The shadow captures the intent the row starts, and the test opens it by hand.
        val started = shadowOf(history).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, started.component!!.className)
        // The detail screen must receive the order id as a string extra.
        assertEquals("${done.id}", started.getStringExtra("id"))

        val details = open(DetailOrderActivity::class.java, started).get()
        // The wait ends when the screen shows the number of the order that was opened.
        waitFor("the order's details") { details.findViewById<TextView>(R.id.tv_number).text.toString() == done.number }
        // Setting the rating on the bar is what brings up the review sheet.
        details.findViewById<AppCompatRatingBar>(R.id.rb_review).rating = 5f
        val review = dialogOf<ReviewDialog>(details)
        review.root.findViewById<android.view.View>(R.id.cv_done).performClick()
        // The wait ends when the rating stored in the server's order record reaches 5.
        waitFor("the rating sent") { done.rating == 5 }
    }

    @Test
    fun theReviewSheetShownWhileTheScreenIsRecreatedCloses() {
        signIn("wallet-token-48")
        val host = open(androidx.fragment.app.FragmentActivity::class.java)
        ReviewDialog("1", 3f, recorder(mutableListOf())).show(host.get().supportFragmentManager, null)
        dialogOf<ReviewDialog>(host.get())
        host.recreate()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated sheet closed") { host.get().supportFragmentManager.fragments.none { it is ReviewDialog } }
    }

    @Test
    fun anEmptyHistoryRefreshedWithAnOrderHidesTheEmptyNote() {
        val client = signIn("wallet-token-44")
        val history = open(OrdersActivity::class.java).get()
        // The empty note is looked up by the `iv_background` id.
        val empty = history.findViewById<TextView>(R.id.iv_background)
        waitFor("the empty note") { empty.visibility == android.view.View.VISIBLE }
        newOrder(client)
        // The presenter is called directly, as a pull-down of the list would do.
        history.presenter.getOrderList()   // the list pulled down
        waitFor("the order") { rows(history.findViewById(R.id.rv_orders)) == 1 }
        // Once a row is shown, the empty note must be gone.
        assertEquals(android.view.View.GONE, empty.visibility)
    }
}
