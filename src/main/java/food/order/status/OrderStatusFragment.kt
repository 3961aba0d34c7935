/*
 * Order status screen shown after checkout. It sets up the toolbar, then lists the cart items and
 * fills the cost breakdown rows. The presenter is resolved lazily through ViewModelInjector, and
 * the fragment lifecycle observer is registered when the delegate is created. onViewCreated reads
 * the presenter's FoodInteractor for both the items and the in-memory order state, so the
 * presenter must be resolvable by then.
 */
package food.order.status

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ArgumentProperty
import app.analytics.finishOrPopBack
import app.analytics.popFragment
import app.analytics.setClickListener
import app.cafe.navigation.FoodStatusAdapter as DishAdapter
import app.ui.focus.BaseFragment
import app.food.api.InMemoryFoodGateway
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class OrderStatusFragment :
    BaseFragment(R.layout.fragment_create_order_success),
    OrderStatusView {

    /**
     * Name read from the fragment arguments under EXTRA_NAME through ExtraNameReader. It is
     * inserted into the header text below.
     */
    private val extraName: String by ArgumentProperty(ExtraNameReader("EXTRA_NAME"))

    // The lazy itself is handed to the lifecycle observer before it is used as the delegate
    private val presenter: OrderStatusPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInjector(this, ViewModelStoreFactory(this))
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Created on first access by AdapterFactory, once per fragment instance.
     */
    private val adapter: DishAdapter by lazy(AdapterFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom toolbar wraps a plain Toolbar plus a separate title TextView.
        with(requireView().findViewById<VeldalinToolbar>(R.id.actionBar)) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
            toolbar.setTitle(R.string.food_order_status)
            toolbar.setNavigationOnClickListener { popFragment() }
            // The title is copied into the custom TextView and then cleared on the Toolbar, so it
            // appears only once.
            toolbarTitle.text = toolbar.title
            toolbar.title = ""
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<TextView>(R.id.topTextView).text =
            getString(R.string.food_order_in_process, extraName)
        // The apply button closes the screen through finishOrPopBack on the host activity.
        requireView().findViewById<View>(R.id.applyButton).setClickListener {
            requireActivity().finishOrPopBack()
        }

        // Cart items reach the adapter through the presenter's view. When the presenter holds no
        // view, nothing is submitted.
        val items = presenter.foodInteractor.getCartItems()
        (presenter.view as OrderStatusFragment?)?.adapter?.submitItems(items)

        // Takes the current snapshot of the in-memory gateway's order state. Later changes to that
        // state do not update this screen.
        val orderInfo = (presenter.foodInteractor.localGateway as InMemoryFoodGateway).state.value
        // When there is no order state yet, every cost row keeps its layout defaults.
        if (orderInfo != null) {
            (presenter.view as OrderStatusFragment?)?.let { fragment ->
                fragment.requireView().findViewById<TextView>(R.id.priceTextView).text =
                    orderInfo.orderSum.format().toString()
                fragment.requireView().findViewById<TextView>(R.id.discountTextView).text =
                    orderInfo.orderDiscountSum.format().toString()
                fragment.requireView().findViewById<TextView>(R.id.furnitureTextView).text =
                    orderInfo.containerSum.format().toString()
                fragment.requireView().findViewById<TextView>(R.id.deliveryTextView).text =
                    orderInfo.deliverySum.format().toString()
                fragment.requireView().findViewById<TextView>(R.id.totalCostTextView).text =
                    orderInfo.total.format().toString()
                fragment.requireView().findViewById<TextView>(R.id.commissionTextView).text =
                    orderInfo.commission.format().decorate()
                // Each amount row is shown together with its hint label only when the amount is
                // nonzero. For example, a zero discount hides both discountTextView and
                // discountHintTextView, even though the text above was already set.
                fragment.requireView().findViewById<View>(R.id.discountTextView).visibility =
                    if (!orderInfo.orderDiscountSum.isZero()) View.VISIBLE else View.GONE
                fragment.requireView().findViewById<View>(R.id.discountHintTextView).visibility =
                    if (!orderInfo.orderDiscountSum.isZero()) View.VISIBLE else View.GONE
                fragment.requireView().findViewById<View>(R.id.commissionTextView).visibility =
                    if (!orderInfo.commission.isZero()) View.VISIBLE else View.GONE
                fragment.requireView().findViewById<View>(R.id.commissionHintTextView).visibility =
                    if (!orderInfo.commission.isZero()) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * Stateless factory object passed to lazy as the adapter initializer.
         */
        private object AdapterFactory : () -> DishAdapter {
            override fun invoke(): DishAdapter {
                return DishAdapter()
            }
        }
    }

}
