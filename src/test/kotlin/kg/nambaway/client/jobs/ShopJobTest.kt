package kg.nambaway.client.jobs

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.base.Point
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.address_shop_selection.AddressShopSelectionDialog
import kg.nambaway.client.ui.dialog.address_shop_selection.fragment.ShopAddressListFragment
import kg.nambaway.client.ui.own_addresses.list.OwnAddressAdapter
import kg.nambaway.client.util.show
import kg.nambaway.client.ui.main.taxi.fragments.MainPresenter
import kg.nambaway.client.ui.main.taxi.fragments.MainView
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.shop.catalog.list.CatalogAdapter
import kg.nambaway.client.ui.shop.product.ProductDialogFragment
import kg.nambaway.client.ui.shop.checkout.ShopCheckoutActivity
import kg.nambaway.client.ui.tracking.shop.dialog.CartListFragmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Delivery: the delivery tariff's shops, the first one's catalog, a product put in the cart, the cart, and the checkout that orders it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopJobTest : TaxiJobTest() {

    @Test
    fun aProductFromTheShopsCatalogIsOrdered() {
        val shop = openProviders("Home \"B\"") // a delivery address named with quotes gets its price like any other
        fun list(id: Int) = shop.findViewById<RecyclerView>(id)
        // The delivery tariff spans the shops (provider 0): the list of providers, then the first one's catalog.
        row(list(R.id.rv_providers), 0).performClick()
        waitFor("the catalog") { rows(list(R.id.rv_products)) > 1 }
        val products = list(R.id.rv_products)
        row(products, (0 until rows(products)).first { products.adapter!!.getItemViewType(it) == CatalogAdapter.TYPE_PRODUCT }).performClick()
        val product = dialogOf<ProductDialogFragment>(shop)
        waitFor("the product's price") { product.requireDialog().findViewById<android.widget.TextView>(R.id.tv_sum).text.isNotEmpty() } // a person adds it once it shows
        product.requireDialog().findViewById<View>(R.id.btn_add_to_cart).performClick()
        waitFor("the product added") { product.dialog?.isShowing != true }

        shop.findViewById<View>(R.id.action_button).performClick()
        waitFor("the cart") { rows(list(R.id.rv_list)) > 0 }
        val courier = shop.findViewById<android.widget.TextView>(R.id.tv_del_price)
        waitFor("the courier's delivery price") { courier.text.isNotEmpty() && !courier.text.startsWith("0 ") }

        shop.findViewById<View>(R.id.action_button).performClick()
        val checkout = open(ShopCheckoutActivity::class.java, shadowOf(shop).nextStartedActivity).get()
        checkout.findViewById<View>(R.id.action_button).performClick()
        waitFor("the shop order") { shadowOf(checkout).peekNextStartedActivity() != null }
        val tracking = shadowOf(checkout).nextStartedActivity
        assertEquals("SHOP", tracking.getStringExtra("type"))
        assertTrue(server.state.orders[tracking.getStringExtra("id")!!.toInt()]!!.cart != null)
    }

    /** The shops' list asked for again (a specialization chosen) when the server refuses it: the error shows rather than an empty list. */
    @Test
    fun theShopsThatFailToLoadShowTheError() {
        val shop = openProviders()
        val profiles = koin.get<ProfileRepository>()
        profiles.updateProfile(profiles.profile.also { it.apiKey = "another-key" }) // the server refuses the client's calls from now on
        row(shop.findViewById(R.id.rv_specialization), 0).performClick()
        val warning = shop.findViewById<android.widget.TextView>(R.id.tv_warning_sub)
        waitFor("the error") { warning.isShown && warning.text == shop.getString(R.string.taxi_error_unknown) }
    }

    /** The tracked order's cart sheet open through a rotation: it closes (the cart was the caller's). */
    @Test
    fun theCartSheetShownWhileTheScreenIsRecreatedCloses() {
        val host = open(androidx.fragment.app.FragmentActivity::class.java)
        CartListFragmentDialog("450", emptyList(), "Delivery", "150", "600", "som").show(host.get().supportFragmentManager, null)
        dialogOf<CartListFragmentDialog>(host.get())
        host.recreate()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated sheet closed") { host.get().supportFragmentManager.fragments.none { it is CartListFragmentDialog } }
    }

    @Test
    fun theOnlySectionChipOfAShopCanBeTapped() {
        val shop = openShop("Green Petals")
        fun list(id: Int) = shop.findViewById<RecyclerView>(id)
        waitFor("the shop's one section") { rows(list(R.id.rv_category)) == 1 && rows(list(R.id.rv_products)) > 0 }
        row(list(R.id.rv_category), 0).performClick()
        assertEquals(1, rows(list(R.id.rv_products)))
    }

    @Test
    fun aNewProductsQuantityGoesUpAgainAfterItWasLowered() {
        val shop = openShop("Corner Pizza")
        waitFor("the catalog") { rows(shop.findViewById<RecyclerView>(R.id.rv_products)) > 1 }
        val products = shop.findViewById<RecyclerView>(R.id.rv_products)
        row(products, (0 until rows(products)).first { products.adapter!!.getItemViewType(it) == CatalogAdapter.TYPE_PRODUCT }).performClick()
        val dialog = dialogOf<ProductDialogFragment>(shop).requireDialog()
        waitFor("the product's price") { dialog.findViewById<android.widget.TextView>(R.id.tv_sum).text.isNotEmpty() }
        dialog.findViewById<View>(R.id.btn_plus).performClick()
        dialog.findViewById<View>(R.id.btn_minus).performClick()
        assertTrue(dialog.findViewById<View>(R.id.btn_plus).isEnabled)
    }

    @Test
    fun theSpecializationsAreListedOnceAfterAShopIsLeft() {
        val shop = openShop("Corner Pizza")
        waitFor("the catalog") { rows(shop.findViewById<RecyclerView>(R.id.rv_products)) > 1 }
        shop.onBackPressed()
        waitFor("the shops again") { rows(shop.findViewById<RecyclerView>(R.id.rv_providers)) > 1 }
        assertEquals(server.state.specializations.size, rows(shop.findViewById<RecyclerView>(R.id.rv_specialization)))
    }

    @Test
    fun scrollingDownTheShopsLoadsTheirNextPage() {
        val shops = server.state.providers as MutableList<com.google.gson.JsonObject> // 25 shops: the stand-in sends 20 a page
        val more = (3..25).map { n -> shops[0].deepCopy().also { it.addProperty("id", "$n"); it.addProperty("name", "Shop $n") } }
        shops += more
        try {
            val providers = openProviders().findViewById<RecyclerView>(R.id.rv_providers)
            waitFor("the second page") { providers.scrollBy(0, 100); rows(providers) == 25 }
        } finally { shops -= more }
    }

    /** The delivery sheet, when the server doesn't send the saved addresses, still offers the current place and another address, and says so. */
    @Test
    fun theDeliveryAddressesStillOfferThePlaceAndAnotherWhenTheSavedOnesFail() {
        val shop = openProviders()
        val phone = server.state.normalPhone(koin.get<ProfileRepository>().profile.phone)
        val client = server.state.clients.remove(phone)!! // the server no longer knows the client
        try {
            val provider = koin.get<ShopRepository>().getProvider(server.state.providers[0].asJsonObject["id"].asString)
            AddressShopSelectionDialog(provider, null, object : AddressShopSelectionDialog.OnAddressUpdatedListener {
                override fun onAddressSelected(address: Point) {}
            }).show(shop.supportFragmentManager)
            val sheet = dialogOf<AddressShopSelectionDialog>(shop)
            val list = { sheet.childFragmentManager.fragments.filterIsInstance<ShopAddressListFragment>()
                .map { it.requireView().findViewById<RecyclerView>(R.id.rv_addresses) }.firstOrNull { it.adapter is OwnAddressAdapter } }
            waitFor("the current place and another address") { rows(list()) == 2 }
            fun shown(words: String) = ArrayList<View>().also { shop.window.decorView.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            waitFor("the error") { shown(shop.getString(R.string.taxi_error_unknown)) }
        } finally { server.state.clients[phone] = client }
    }

    /** A product the shop no longer has (gone since its catalog was shown): its sheet closes rather than loading for ever. */
    @Test
    fun theSheetOfAProductTheServerNoLongerHasCloses() {
        val shop = openShop("Green Petals")
        val products = { shop.findViewById<RecyclerView>(R.id.rv_products) }
        waitFor("the catalog") { rows(products()) > 0 }
        var closed = false
        shop.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) { if (f is ProductDialogFragment) closed = true }
        }, true)
        val items = server.state.providers.map { it.asJsonObject }.first { it["name"].asString == "Green Petals" }
            .getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("items")
        val item = items.remove(0) // its only product
        try {
            row(products(), (0 until rows(products())).first { products().adapter!!.getItemViewType(it) == CatalogAdapter.TYPE_PRODUCT }).performClick()
            waitFor("the sheet closed") { closed }
        } finally { items.add(item) }
    }

    /** Signs in, picks the address (named [label], if given) and the delivery tariff as the main screen does (its presenter: the map has no host here), and opens the shops once their list has loaded. */
    private fun openProviders(label: String? = null): ShopRootActivity {
        signIn("wallet-token-6")
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val main = koin.get<MainPresenter>()
        main.attachView(recorder<MainView>(calls))
        main.isCityChanged(koin.get<TenantRepository>().getCity("1"))
        main.checkOrderAndAddress(false)
        main.getTariffListRequest()
        waitFor("the tariffs") { calls.any { it.first == "showTariff" } }
        main.updateAddresses(listOf(Address().also { a -> server.state.places[1].let { p ->
            a.label = label ?: p["label"].asString; a.street = p["street"].asString; a.city = p["city"].asString
            a.lat = p["lat"].asString; a.lon = p["lon"].asString } }), false)
        val delivery = koin.get<TenantRepository>().getTariff("4")!!
        main.onTariffSelected(delivery)
        val shop = open(ShopRootActivity::class.java, Intent().putExtra("provider_id", delivery.providerId)).get()
        waitFor("the providers") { rows(shop.findViewById<RecyclerView>(R.id.rv_providers)) > 1 }
        return shop
    }

    /** Opens the shop named [name] from the delivery tariff's list. */
    private fun openShop(name: String): ShopRootActivity {
        val shop = openProviders()
        val providers = shop.findViewById<RecyclerView>(R.id.rv_providers)
        row(providers, (0 until rows(providers)).first { row(providers, it).findViewById<android.widget.TextView>(R.id.tv_name).text == name }).performClick()
        return shop
    }
}
