/*
 * Covers tipping after a finished, card-paid offered order, and the tip sheet across a recreation.
 * The first test runs signIn, newOfferedOrder and a completed status on the server. The tracking
 * screen then hands its intent to DetailOrderActivity, a tip row and the confirmation dialog are
 * clicked, and the tip is read off the server order. The second test shows TipsConfirmationDialog
 * over a bare FragmentActivity with a recorder listener.
 */
package kg.nambaway.client.jobs

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.ui.dialog.tips_confirmation.TipsConfirmationDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.detail_order.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.taxi.OrderStatus

/** A card-paid offered order finishes: its tracking hands over to the details, where the driver is tipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TipsJobTest : TaxiJobTest() {

    @Test
    fun aFinishedOrderIsTipped() {
        val client = signIn("wallet-token-23")
        val order = newOfferedOrder(client)
        // Set on the server order before it completes, so the tracking's first load sees a
        // completed order paid by card.
        order.payType = "CARD"
        server.state.advance(order.id, OrderStatus.COMPLETED)
        val intent = Intent().putExtra("id", "${order.id}").putExtra("number", order.number).putExtra("type", "TAXI_OFFERED")
        val tracking = open(TrackingActivity::class.java, intent).get()
        // The intent the tracking started is reused, so the details open with its extras.
        val details = open(DetailOrderActivity::class.java, started(tracking, DetailOrderActivity::class.java)).get()
        val tips = details.findViewById<RecyclerView>(R.id.rv_tips)
        waitFor("the tips") { rows(tips) == 3 }

        row(tips, 1).findViewById<View>(R.id.tv_worker_tip).performClick()   // 50 (money), the tenant's second tip
        dialogOf<TipsConfirmationDialog>(details).requireDialog().findViewById<Button>(R.id.btn_accept).performClick()
        // The tip is read off the server order once the accept request lands.
        waitFor("the tip") { order.tip.isNotEmpty() }
        assertEquals("50", order.tip)
    }

    @Test
    fun theTipSheetShownWhileTheScreenIsRecreatedCloses() {
        val host = open(androidx.fragment.app.FragmentActivity::class.java)
        // The recorder only logs listener calls into a list nobody reads; the test checks only
        // that the sheet closes.
        TipsConfirmationDialog(newProfile(), androidx.core.util.Pair(WorkerTipsType.MONEY, 50f), "100", recorder(mutableListOf()))
            .show(host.get().supportFragmentManager, null)
        dialogOf<TipsConfirmationDialog>(host.get())
        host.recreate()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated sheet closed") { host.get().supportFragmentManager.fragments.none { it is TipsConfirmationDialog } }
    }
}
