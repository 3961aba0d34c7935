package kg.nambaway.client.jobs

import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.main.taxi.fragments.MainPresenter
import kg.nambaway.client.ui.main.taxi.fragments.MainView
import kg.nambaway.client.ui.tracking.taxi.TrackingTaxiPresenter
import kg.nambaway.client.ui.tracking.taxi.TrackingTaxiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Points, tariff, cost and a new order through the main screen's presenter, then tracking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderJobTest : TaxiJobTest() {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private fun last(name: String) = calls.lastOrNull { it.first == name }?.second

    private fun place(i: Int) = server.state.places[i].asJsonObject.let { p ->
        Address().also { a ->
            a.label = p["label"].asString; a.street = p["street"].asString; a.city = p["city"].asString
            a.lat = p["lat"].asString; a.lon = p["lon"].asString
        }
    }

    @Test
    fun orderIsCostedCreatedAndTrackedAsItMovesOn() {
        val splash = shadowOf(openSplash("wallet-token-2").get())
        waitFor("sign-in") { splash.peekNextStartedActivity() != null }
        val profiles = koin.get<ProfileRepository>()
        profiles.updateProfile(profiles.profile.also { it.cityId = "1" })

        val main = koin.get<MainPresenter>()
        main.attachView(recorder<MainView>(calls))
        main.isCityChanged(koin.get<TenantRepository>().getCity("1"))
        main.checkOrderAndAddress(false)
        // Asked again every 3 s: in a full run the first answer was once lost (see the session note).
        var asked = 0L
        waitFor("the tariffs") {
            if (System.currentTimeMillis() - asked > 3000) { asked = System.currentTimeMillis(); main.getTariffListRequest() }
            last("showTariff") != null
        }
        main.updateAddresses(listOf(place(0), place(2)), true)
        main.costingRequest()
        waitFor("the cost") { last("showOrderSummaryData") != null }
        @Suppress("UNCHECKED_CAST")
        assertTrue((last("showTariffList")!![0] as List<Tariff>).all { it.predvPrice != null })

        main.createOrder(null, false)
        waitFor("the new order") { last("startTracking") != null }
        val orderId = last("startTracking")!![0] as String

        val tracking = TrackingTaxiPresenter(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), orderId, "TAXI")
        tracking.attachView(recorder<TrackingTaxiView>(calls))
        fun trackedStatus(): String? {
            calls.removeAll { it.first == "showOrder" }
            tracking.requestOrderInfo()
            waitFor("the order's status") { last("showOrder") != null }
            return (last("showOrder")!![0] as Order).status
        }
        assertEquals("new", trackedStatus())
        server.state.advance(orderId.toInt(), null)
        assertEquals("car_assigned", trackedStatus())
    }
}
