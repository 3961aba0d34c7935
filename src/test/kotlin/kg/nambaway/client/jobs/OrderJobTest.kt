/*
 * These Robolectric tests drive the taxi client's screens against the test server held in
 * `server.state`, using helpers inherited from `TaxiJobTest` (`signIn`, `openSplash`, `open`,
 * `waitFor`, `dialogOf`, `recorder`, `row`, `rows`). A typical test opens a screen, taps a view,
 * and waits until a screen or the server shows the expected result. Calls the map would make, such
 * as the city found under the pointer or the reverse address, are made on the screen directly. The
 * sheet tests show a sheet in a bare `FragmentActivity` and recreate that activity. They then wait
 * until no instance of the sheet's class is left in its fragment manager.
 */
package kg.nambaway.client.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.ui.dialog.carfilter.CarFilterDialog
import kg.nambaway.client.ui.dialog.wishes.OrderWishesDialog
import kg.nambaway.client.ui.dialog.wishes.list.WishesAdapter
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.main.taxi.fragments.MainFragment
import kg.nambaway.client.ui.main.taxi.list.TariffAdapter
import kg.nambaway.client.ui.map.MapActivity
import kg.nambaway.client.ui.other.maps.google.FragmentGMap
import kg.nambaway.client.ui.tracking.TrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.gms.maps.internal.CreatorImpl
import com.google.android.gms.maps.model.LatLng
import org.robolectric.RuntimeEnvironment
import veldalin.wallet.nambaone.start.installPlayServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.taxi.OrderStatus

/**
 * The main screen as the splash opens it: the city's tariffs, the route's cost, a new order
 * placed with the order button, and its tracking. The map has no host here, so the test makes
 * the calls the map makes to the screen (the city found under the pointer, the reverse address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderJobTest : TaxiJobTest() {

    /**
     * Builds a new `Address` from entry `i` of the server's places, copying label, street, city
     * and coordinates as strings. Each call returns a fresh object, so a test can relabel one copy
     * without touching the others.
     */
    private fun place(i: Int) = server.state.places[i].asJsonObject.let { p ->
        Address().also { a ->
            a.label = p["label"].asString; a.street = p["street"].asString; a.city = p["city"].asString
            a.lat = p["lat"].asString; a.lon = p["lon"].asString
        }
    }

    @Test
    fun orderIsCostedCreatedAndTracked() {
        // The shadow lets the test read the intent the splash starts after signing in, instead of
        // launching it.
        val splash = shadowOf(openSplash("wallet-token-2").get())
        // `peekNextStartedActivity` leaves the intent in the queue, so the next line can still
        // take it with `nextStartedActivity`.
        waitFor("sign-in") { splash.peekNextStartedActivity() != null }
        val main = open(MainTaxiActivity::class.java, splash.nextStartedActivity).get()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment
        // This makes the polygon-detection call the map would make, with city "1" from the local
        // store. The `!!` fails the test if that city was never stored.
        screen.onPolygonDetect(koin.get<TenantRepository>().getCity("1")!!)
        val tariffs = screen.requireView().findViewById<RecyclerView>(R.id.rv_tariff).adapter as TariffAdapter
        // The wait ends once the adapter lists at least one tariff whose type is not
        // `TARIFF_TYPE_FAKE`.
        waitFor("the tariffs") { tariffs.tariffList.any { it.tariffType != Tariff.TARIFF_TYPE_FAKE } }

        val home = place(2).also { it.label = "Home \"B\"" } // a saved address named with quotes is ordered like any other
        // Place 0 arrives as the reverse address under the pointer. It is then the first of the
        // two points handed to the presenter.
        screen.onReverseReceived(place(0))
        screen.presenter.updateAddresses(listOf(place(0), home), true)
        val cost = screen.requireView().findViewById<TextView>(R.id.tv_bg_tariff_cost)
        // A non-empty cost text is the sign that the two-point route has been priced.
        waitFor("the cost") { cost.text.isNotEmpty() }

        screen.requireView().findViewById<View>(R.id.action_button).performClick()
        // The tracking screen's `id` extra is parsed as an int and looked up in the server's
        // orders. The `!!` fails the test if the server holds no such order.
        val order = server.state.orders[started(main, TrackingActivity::class.java).getStringExtra("id")!!.toInt()]!!
        assertEquals(OrderStatus.NEW, order.status)
        // `addresses[1]` is the destination, the second point given to the presenter. Its quoted
        // label must reach the server unchanged.
        assertEquals(home.label, order.addresses[1]["label"].asString)
        // Only the first word of the cost text is compared. For "250 som", 250.0 is taken, and the
        // server's cost must lie within 1.0 of it: 249.5 passes, 248.9 fails.
        assertEquals(cost.text.toString().substringBefore(' ').toDouble(), order.cost, 1.0)
    }

    @Test
    fun aPointPickedOnTheMapBecomesTheOrdersPoint() {
        signIn("wallet-token-41")
        val orders = koin.get<OrderRepository>()
        // A local order is created only so that its id can tell `MapActivity` which order's point
        // to fill.
        val orderId = orders.insertOrder(Order("temp"))
        // The extras name the order and point number 1 for the map screen.
        val map = open(MapActivity::class.java, Intent().putExtra("point_order_id", orderId).putExtra("point_num_key", 1)).get()
        map.onPolygonDetect(koin.get<TenantRepository>().getCity("1")!!)
        // The reverse address place 3 is what the select button takes.
        map.onReverseReceived(place(3))

        map.findViewById<View>(R.id.btn_select_address).performClick()
        // `single()` requires exactly one address stored for the order, so the point is added
        // once, not duplicated.
        assertEquals(place(3).label, orders.getAddresses(orderId).single().label)
    }

    @Test
    fun theMainScreenClosedByBackIgnoresItsMapsLateCameraMove() {
        val splash = shadowOf(openSplash("wallet-token-42").get())
        waitFor("sign-in") { splash.peekNextStartedActivity() != null }
        val main = open(MainTaxiActivity::class.java, splash.nextStartedActivity)
        val screen = main.get().supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment
        // Back closes the screen, and the lifecycle is then driven through to destroyed.
        main.get().onBackPressed()
        main.pause().stop().destroy()
        // The test has no assertion. It passes as long as this late call on the destroyed fragment
        // does not throw.
        screen.onMapChangedState(FragmentGMap.STATE_START)   // a camera move the map reports once the screen is gone
    }

    @Test
    fun theMapDraggedOutsideEveryCityShowsTheWarning() {
        installPlayServices(RuntimeEnvironment.getApplication())   // the map is there, ready within a frame
        val splash = shadowOf(openSplash("wallet-token-43").get())
        waitFor("sign-in") { splash.peekNextStartedActivity() != null }
        val main = open(MainTaxiActivity::class.java, splash.nextStartedActivity).get()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment
        // `waitFor` repeats the swipe until it returns true, which happens only once the map
        // exists.
        waitFor("the map") { CreatorImpl.swipeTo(LatLng(41.5, 75.5)) }   // no city's polygon holds this point
        // `isShown` is true only if the warning and all of its ancestors are visible.
        assertTrue(screen.requireView().findViewById<View>(R.id.tv_big_warning).isShown)
    }

    @Test
    fun wishesSavedUnchangedKeepTheChosenOption() {
        // One option is stored before the sheet opens, so that the sheet lists it.
        koin.get<TenantRepository>().insertTariffOption(TariffOption("1", "1", "50", 1, null, 1, "CURRENT", "Child seat", 1))
        val host = open(androidx.fragment.app.FragmentActivity::class.java).get()
        // Each callback call on the recorder is kept as its method name and argument list.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        OrderWishesDialog(newProfile(), "1", recorder(calls)).show(host.supportFragmentManager, null)
        // Save is tapped without changing any choice.
        dialogOf<OrderWishesDialog>(host).root!!.findViewById<View>(R.id.btn_save_wishes).performClick()
        // `single()` requires exactly one callback call, and its second argument must be 1.
        assertEquals(1, calls.single().second[1])
    }

    @Test
    fun theWishesSheetShownWhileTheScreenIsRecreatedCloses() {
        // The controller is kept, not just the activity, so the test can call `recreate` later.
        val host = open(androidx.fragment.app.FragmentActivity::class.java)
        OrderWishesDialog(newProfile(), "1", recorder(mutableListOf())).show(host.get().supportFragmentManager, null)
        // `dialogOf` makes sure the sheet is shown before the activity is rebuilt.
        dialogOf<OrderWishesDialog>(host.get())
        host.recreate()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated sheet closed") { host.get().supportFragmentManager.fragments.none { it is OrderWishesDialog } }
    }

    @Test
    fun theCarFilterSheetShownWhileTheScreenIsRecreatedCloses() {
        val host = open(androidx.fragment.app.FragmentActivity::class.java)
        // The same check as for the wishes sheet, here for the car filter sheet.
        CarFilterDialog(newProfile(), "1", recorder(mutableListOf())).show(host.get().supportFragmentManager, null)
        dialogOf<CarFilterDialog>(host.get())
        host.recreate()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated sheet closed") { host.get().supportFragmentManager.fragments.none { it is CarFilterDialog } }
    }

    @Test
    fun aPaidOptionPricedInTensShowsItsPrice() {
        val host = open(androidx.fragment.app.FragmentActivity::class.java).get()
        // A bare list with a layout manager is enough for the adapter's rows to be laid out and
        // read.
        val list = RecyclerView(host).also { it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host) }
        list.adapter = WishesAdapter(host, listOf(TariffOption("2", "2", "50.00", 1, null, 0, "CURRENT", "Pet", 1)), newProfile(), recorder(mutableListOf()))
        // The price must appear exactly as given, followed by a single space.
        assertEquals("50.00 ", row(list, 0).findViewById<TextView>(R.id.tv_price).text.toString())
    }
}
