package veldalin.wallet.nambaone.jobs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.getActivityContentFragment
import app.analytics.getFeatureContentFragment
import app.analytics.replaceFeature
import food.feature.FoodFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.App
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R

/**
 * The food screens of a signed-up user (WalletJobTest's sign-up through the real screens), opened
 * as the home's food link opens them (replaceFeature(FoodFragment())).
 */
abstract class FoodApp : WalletJobTest() {
    lateinit var activity: MainActivity
    lateinit var phone: String
    val food get() = activity.getActivityContentFragment() as FoodFragment
    val screen: Fragment? get() = food.getFeatureContentFragment()
    val customer get() = server.state.byPhone[phone]!!

    /** Signs up, then waits until the home has opened the server's event stream. */
    fun signedUp() {
        phone = freshPhone()
        activity = signUp(phone)
        waitFor("the event stream") { server.listening(customer.id) }
    }

    /** The stored demo flag set as PreferencesStore keeps it, then the app's Koin start runs again, as at a launch. */
    fun startDemo() {
        val app = RuntimeEnvironment.getApplication() as App
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean("IS_DEMO_MODE_ENABLED", true).commit()
        stopKoin(); app.startKoin()
        activity = startApp()
    }

    fun openFood() {
        activity.replaceFeature(FoodFragment())
        waitFor("the food screen") { food.getFeatureContentFragment() != null }
    }

    inline fun <reified F : Fragment> foodScreen(): F {
        waitFor(F::class.java.simpleName) { screen is F && screen!!.isResumed }
        return screen as F
    }

    /** Taps row [index] of the list [id] in [fragment] (a row bound by the list's own adapter if none is laid out). */
    @Suppress("UNCHECKED_CAST")
    fun tapRow(fragment: Fragment, id: Int, index: Int = 0) {
        var list: RecyclerView? = null
        waitFor("row $index") {
            list = fragment.requireView().findViewById<View>(id).let { it as? RecyclerView ?: it.findViewById(R.id.recyclerView) }
            list!!.adapter!!.itemCount > index
        }
        val row = list!!.findViewHolderForAdapterPosition(index) ?: (list!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { adapter ->
            adapter.onCreateViewHolder(list!!, adapter.getItemViewType(index)).also { adapter.onBindViewHolder(it, index) }
        }
        row.itemView.performClick()
    }

    fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class FoodJobTest : FoodApp() {

    @Test
    fun ordersFromACafeAndPaysForIt() {
        signedUp(); openFood()
        customer.tier = "ADVANCE"; customer.wallet.balance = 100_000 // identified, with money for the order
        tapRow(food.getFeatureContentFragment()!!.childFragmentManager.fragments.first(), R.id.recyclerView) // "Pizza"
        tapRow(foodScreen<app.cafe.layout.CafeFragment>(), R.id.cafeRecyclerView) // "Pizza Place"
        val cafe = foodScreen<app.cafe.actions.CafeInfoFragment>()
        tapRow(cafe, R.id.dishRecyclerView) // the dish's card: Margherita, 450.00
        var dish: app.food.dishinfo.DishInfoFragment? = null
        waitFor("the dish") { dish = cafe.childFragmentManager.fragments.filterIsInstance<app.food.dishinfo.DishInfoFragment>().single(); dish!!.text(R.id.titleTextView) == "Margherita" }
        dish!!.requireView().findViewById<View>(R.id.progressButton).performClick() // into the cart
        waitFor("the cart button") { cafe.requireView().findViewById<View>(R.id.actionContainer).visibility == View.VISIBLE }
        cafe.requireView().findViewById<View>(R.id.actionContainer).performClick()

        // The preview shows the server's calculation: 450 + 20 container + 150 delivery.
        val preview = foodScreen<app.food.order.preview.PreviewOrderFragment>()
        waitFor("the total") { preview.text(R.id.totalCostTextView).startsWith("620") }
        preview.requireView().findViewById<View>(R.id.progressButton).performClick()

        val form = foodScreen<app.cafe.order.picker.ConfirmOrderFragment>()
        waitFor("the phone from the profile") { form.presenter.phone != null }
        form.requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.nameEditText).setText("Aibek")
        form.requireView().findViewById<View>(R.id.addressEditText).performClick()
        val search = foodScreen<app.ui.home.insets.SearchAddressFragment>()
        search.requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinTextField>(R.id.editText).setText("Main")
        waitFor("the addresses") { search.adapter.itemCount == 2 }
        tapRow(search, R.id.addressRecyclerView, 1) // the server's "7 Main street"
        waitFor("the form again") { screen === form && form.presenter.address?.address == "7 Main street" }
        assertTrue(form.requireView().findViewById<View>(R.id.progressButton).isEnabled)
        form.requireView().findViewById<View>(R.id.progressButton).performClick()

        // The server keeps the order and asks, through its event stream, for the payment's consent.
        val pay = foodScreen<app.payment.ui.PaymentPreviewFragment>()
        val order = customer.foodOrders.single()
        assertEquals(listOf("Aibek", "7 Main street", "CREATED", "62000"), listOf("name", "address", "status", "total").map { order.get(it).asString })
        assertEquals(order.get("guid"), server.state.qrTokens["link:" + pay.presenter.paymentLink]!!.get("orderId"))

        // Paid from the wallet with the payment PIN: the server completes the order and the food screen shows its status.
        waitFor("the wallet as the method") { pay.presenter.selectedMethod is veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod.Item }
        pay.requireView().findViewById<View>(R.id.applyButton).performClick()
        foodScreen<wallet.pay.confirm.PayConfirmFragment>().requireView().findViewById<View>(R.id.applyButton).performClick()
        foodScreen<app.jalrafen.presenter.PaymentPinFragment>()
        idle(1000)
        waitFor("PIN pad") { activity.top()!!.requireView().findViewWithTag<View>("1").isEnabled }
        activity.typePin("1234")
        val status = foodScreen<food.order.status.OrderStatusFragment>()
        assertEquals("COMPLETED", order.get("status").asString)
        assertTrue(status.text(R.id.topTextView).contains("Aibek"))
        assertEquals(100_000L - 62_000, customer.wallet.balance)
    }

    @Test
    fun historyFiltersByCafeAndShowsAnOrder() {
        signedUp(); openFood()
        placeOrder("cafe-1", "p-1", 1); placeOrder("cafe-2", "p-2", 2)
        // Each order's payment is asked for (the food screen opens the payment screen); the user goes back to the tabs.
        foodScreen<app.payment.ui.PaymentPreviewFragment>()
        val asked = System.currentTimeMillis()
        waitFor("both requests") { System.currentTimeMillis() - asked > 1000 }
        food.childFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tabs = foodScreen<app.cafe.navigation.FoodOrderFragment>()
        tabs.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        val history = tabs.childFragmentManager.fragments.filterIsInstance<app.cafe.menu.OrderFoodHistoryFragment>().single()
        history.presenter.loadData(true) // pull to refresh
        // The orders and the filters (the cafés ordered from) load side by side: both have to be in.
        waitFor("both orders") { history.historyAdapter.itemCount == 2 && history.presenter.history!!.cafes.size == 2 }

        // The restaurant filter lists the cafés ordered from; picking Plov House reloads the list.
        history.requireView().findViewById<veldalin.wallet.nambaone.ui.history.history.view.FilterView>(R.id.filterView)
            .onFilterItemClickListener!!(app.history.transaction.FilterItem(app.history.transaction.FilterType.Restaurant))
        var dialog: app.cafe.menu.reset.CafeFilterDialog? = null
        waitFor("the café filter") { dialog = history.childFragmentManager.fragments.filterIsInstance<app.cafe.menu.reset.CafeFilterDialog>().single(); dialog!!.isResumed }
        waitFor("Plov House in the filter") { dialog!!.items.any { it.name == "Plov House" } }
        tapRow(dialog!!, R.id.recyclerView, dialog!!.items.indexOfFirst { it.name == "Plov House" })
        dialog!!.requireView().findViewById<View>(R.id.applyButton).performClick()
        waitFor("the filtered list") { history.historyAdapter.itemCount == 1 && history.historyAdapter.items[0].cafeId == "cafe-2" }

        tapRow(history, R.id.historyRecyclerView)
        val status = foodScreen<app.cafe.menu.dialog.OrderStatusFragment>()
        waitFor("the order's sums") { status.text(R.id.totalCostTextView) == "720" }
        assertEquals("600", status.text(R.id.priceTextView))
        // Each dish row counts the dish's units (two plovs).
        val dishes = status.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST") val adapter = dishes.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.onCreateViewHolder(dishes, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("2 pcs", row.itemView.findViewById<TextView>(R.id.countTextView).text.toString())
    }

    /** The café filter open through a rotation: it closes (its cafés and callback were the history's). */
    @Test
    fun theCafeFilterShownWhileTheScreenIsRecreatedCloses() {
        signedUp()
        app.cafe.menu.reset.CafeFilterDialog { }.show(activity.supportFragmentManager, null)
        waitFor("the café filter") { activity.supportFragmentManager.fragments.any { it is app.cafe.menu.reset.CafeFilterDialog && it.isResumed } }
        controller.recreate(); activity = controller.get()   // a rotation: the system builds the sheet again through its empty constructor
        waitFor("the recreated filter closed") { activity.supportFragmentManager.fragments.none { it is app.cafe.menu.reset.CafeFilterDialog } }
    }

    /** An order as the order form sends it, through the app's FoodInteractor. */
    private fun placeOrder(cafeId: String, dishId: String, count: Int) = runBlocking(Dispatchers.IO) {
        val food = GlobalContext.get().get<app.food.gateway.FoodInteractor>()
        val items = listOf(app.food.cafe.OrderDish(dishId, count, veldalin.nambaone.wallet.domain.shared.model.Amount.ZERO))
        food.addToCart(cafeId, items)
        val sums = (food.localGateway as app.food.api.InMemoryFoodGateway).state.value!!
        food.confirmOrder("Aibek", "7 Main street", 42.875, 74.57, null, false, PhoneNumber(phone), sums, "", cafeId, null, items)
    }

    @Test
    fun demoModeOrdersFromTheDemoModules() {
        startDemo(); openFood()
        assertTrue(GlobalContext.get().get<app.food.api.FoodApi>() is app.food.api.MockFoodApi)
        tapRow(food.getFeatureContentFragment()!!.childFragmentManager.fragments.first(), R.id.recyclerView)
        tapRow(foodScreen<app.cafe.layout.CafeFragment>(), R.id.cafeRecyclerView)
        val cafe = foodScreen<app.cafe.actions.CafeInfoFragment>()
        var add: View? = null
        waitFor("the demo menu") { add = cafe.requireView().findViewById<RecyclerView>(R.id.dishRecyclerView).apply { scrollToPosition(1) }.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.trashImageView); true }
        add!!.performClick() // "Title 2", 125
        waitFor("the cart total") { cafe.requireView().findViewById<View>(R.id.progressButton).findViewById<TextView>(R.id.textView).text.contains("125") }
        cafe.requireView().findViewById<View>(R.id.actionContainer).performClick()
        val preview = foodScreen<app.food.order.preview.PreviewOrderFragment>()
        waitFor("the demo calculation") { preview.text(R.id.totalCostTextView) == "1 500" }
    }
}

/** The rules the food jobs rest on: the cart, the café's minimum order, and the order's events. */
@RunWith(RobolectricTestRunner::class)
class FoodRulesTest : FoodApp() {

    private val interactor get() = GlobalContext.get().get<app.food.gateway.FoodInteractor>()

    private fun dish(id: String, price: Long) =
        app.food.cafe.Dish(id, id, "", veldalin.nambaone.wallet.domain.shared.model.Amount(price), veldalin.nambaone.wallet.domain.shared.model.Amount.ZERO,
            veldalin.nambaone.wallet.domain.shared.model.Amount.ZERO, veldalin.nambaone.wallet.domain.shared.model.Amount.ZERO, 0, "", "")

    @Test
    fun cartCountsEachDishOnceAndDropsItAtItsLastUnit() = runBlocking {
        startApp()
        interactor.addCafeDish(dish("p-1", 450)); interactor.addCafeDish(dish("p-1", 450)); interactor.addCafeDish(dish("p-3", 80))
        assertEquals(listOf("p-1" to 2, "p-3" to 1), interactor.getCartItems().map { it.dishId to it.count })
        interactor.saveDish(interactor.getCartItems()[1]) // one less of the last unit
        interactor.removeDish(interactor.getCartItems()[0])
        assertTrue(interactor.getCartItems().isEmpty())
    }

    @Test
    fun theServerPricesTheCartAndRefusesOneUnderTheMinimum() {
        signedUp()
        runBlocking(Dispatchers.IO) {
            // Plov House asks for at least 400: one plov (300) is refused, two are priced.
            val refused = runCatching { interactor.addToCart("cafe-2", listOf(app.food.cafe.OrderDish("p-2", 1, veldalin.nambaone.wallet.domain.shared.model.Amount(300L)))) }
            assertTrue(refused.exceptionOrNull().toString(), refused.exceptionOrNull()?.message.orEmpty().contains("minimum"))
            interactor.addToCart("cafe-2", listOf(app.food.cafe.OrderDish("p-2", 2, veldalin.nambaone.wallet.domain.shared.model.Amount(1L))))
            val priced = (interactor.localGateway as app.food.api.InMemoryFoodGateway).state.value!!
            assertEquals(listOf("600", "20", "100", "720"), listOf(priced.orderSum, priced.containerSum, priced.deliverySum, priced.total).map { it.format().toString() })
        }
    }

    @Test
    fun orderEventsMoveTheFoodScreens() {
        signedUp(); openFood()
        server.publish(customer.id, "Some.Other", com.google.gson.JsonObject())
        server.publish(customer.id, "FoodOrder.Completed", com.google.gson.JsonObject().apply { addProperty("name", "Aibek") })
        val status = foodScreen<food.order.status.OrderStatusFragment>()
        assertTrue(status.text(R.id.topTextView).contains("Aibek"))
    }
}
