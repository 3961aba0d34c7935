/*
 * Drives the intercity trip screens against the server's trip data: the search list, a trip page
 * and its reservation, the date sheet, and leaving a trip from its tracking. Each test signs in
 * first. Activities that a screen starts are read from its shadow and opened by hand with the same
 * intent. Reservations live in server.state.tripClients, one list per "tripId/segmentId" key.
 */
package kg.nambaway.client.jobs

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.date_selection.DateSelectionDialog
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.trips.TripsActivity
import kg.nambaway.client.ui.trips.info.TripInfoActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Intercity trips: the search lists the trips, one is opened and a seat in it reserved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripsJobTest : TaxiJobTest() {

    @Test
    fun aTripIsFoundOpenedAndJoined() {
        val client = signIn("wallet-token-7")
        val trips = open(TripsActivity::class.java).get()
        val list = trips.findViewById<RecyclerView>(R.id.rv_trips)
        // The expected count is taken from the server data: only trips whose status_id is "1" are
        // listed.
        waitFor("the trips") { rows(list) == server.state.trips.count { it["status_id"].asString == "1" } }

        row(list, 0).performClick()
        waitFor("the trip's page") { shadowOf(trips).peekNextStartedActivity() != null }
        val opened = shadowOf(trips).nextStartedActivity
        assertEquals(TripInfoActivity::class.java.name, opened.component!!.className)
        // The trip page opens with the very intent the list started, so it gets the trip's id.
        val info = open(TripInfoActivity::class.java, opened).get()
        val reserve = info.findViewById<View>(R.id.action_button)
        // Reserve is clicked only once it is visible and enabled, which happens after the segments
        // load.
        waitFor("the trip's segments") { reserve.visibility == View.VISIBLE && reserve.isEnabled }

        reserve.performClick()
        waitFor("the reservation") { shadowOf(info).peekNextStartedActivity() != null }
        val tracking = shadowOf(info).nextStartedActivity
        assertEquals(listOf(TrackingActivity::class.java.name, "TRIP", opened.getStringExtra("id")),
            listOf(tracking.component!!.className, tracking.getStringExtra("type"), tracking.getStringExtra("id")))
        // single() requires exactly one reservation record across every trip and segment on the
        // server, and its client_id must be the signed-in client's.
        assertEquals(client.id.toString(), server.state.tripClients.values.flatten().single()["client_id"].asString)
    }

    /** A rotation with the date sheet open: the sheet closes (its save had no one to tell the dates to). */
    @Test
    fun theDateSheetShownWhileTheScreenIsRecreatedCloses() {
        signIn("wallet-token-46")
        val trips = open(TripsActivity::class.java)
        trips.get().findViewById<View>(R.id.change_depart).performClick()
        dialogOf<DateSelectionDialog>(trips.get())
        // Rebuilds the activity while the sheet is still showing.
        trips.recreate()
        waitFor("the recreated sheet closed") { trips.get().supportFragmentManager.fragments.none { it is DateSelectionDialog } }
    }

    /** The sheet's wheels turned to today and the day after tomorrow, then Save: the search shows both days. */
    @Test
    fun theDaysSavedOnTheDateSheetAreShown() {
        signIn("wallet-token-47")
        val trips = open(TripsActivity::class.java).get()
        trips.findViewById<View>(R.id.change_depart).performClick()
        val sheet = dialogOf<DateSelectionDialog>(trips).dialog!!
        sheet.findViewById<NumberPicker>(R.id.date_end).value = 3
        val save = sheet.findViewById<View>(R.id.cv_save)
        // Save is clicked only once the sheet has laid it out and shown it.
        waitFor("the Save button shown") { save.isShown && save.height > 0 }
        save.performClick()
        // The expected label is two dates, offsets 0 and 2 days from now (86_400_000 ms a day, so
        // now and now + 172_800_000 ms). Each is formatted as "dd MMM" in the default locale, and
        // the two are joined by " — ".
        val days = SimpleDateFormat("dd MMM", Locale.getDefault()).let { f -> listOf(0, 2).map { f.format(Date(System.currentTimeMillis() + it * 86_400_000L)) } }
        waitFor("the days") { trips.findViewById<TextView>(R.id.tv_depart_time).text.toString() == days.joinToString(" — ") }
    }

    @Test
    fun aTripIsLeftFromItsTracking() {
        val client = signIn("wallet-token-24")
        val trip = server.state.trips.first { it["status_id"].asString == "1" }
        val tripId = trip["trip_id"].asString
        val segment = trip["segments"].asJsonArray[0].asJsonObject["segment_id"].asString
        val seat = com.google.gson.JsonObject().apply {
            listOf("trip_id" to tripId, "segment_id" to segment, "client_id" to "${client.id}", "count_of_reserved_seats" to "1",
                "is_active" to "1", "payment" to "CASH", "payment_status" to "NOT_PAID").forEach { (k, v) -> addProperty(k, v) }
        }
        // The seat is added straight to the server under "tripId/segment", creating the list if it
        // is absent, so the tracking finds the client already seated without a reservation made
        // through the screens.
        server.state.tripClients.getOrPut("$tripId/$segment") { java.util.concurrent.CopyOnWriteArrayList() }.add(seat)
        val intent = android.content.Intent().putExtra("id", tripId).putExtra("number", trip["trip_number"].asString).putExtra("type", "TRIP")
        val tracking = open(TrackingActivity::class.java, intent).get()
        val leave = tracking.findViewById<View>(R.id.btn_cancel_order)
        // A visible leave button shows that the trip's tracking has loaded.
        waitFor("the trip's tracking") { leave.visibility == View.VISIBLE }
        // The tracking shows the trip's stops, the client's seats and their cost.
        assertEquals(listOf(trip["points"].asJsonArray.size(), "Seats: 1", "900 som"), listOf(tracking.findViewById<LinearLayout>(R.id.ll_addresses).childCount,
            tracking.findViewById<TextView>(R.id.tv_seats).text.toString(), tracking.findViewById<TextView>(R.id.tv_cost).text.toString()))

        leave.performClick()
        // Leaving the trip finishes the tracking screen.
        waitFor("the trip left") { tracking.isFinishing }
        // The server changes the same JsonObject the test added, so its is_active reads "0" once
        // the seat is given up.
        assertEquals("0", seat["is_active"].asString)
    }
}
