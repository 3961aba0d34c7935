/*
 * Shows the status of one food order. Fragment arguments supply the order and café ids, and a
 * lazily resolved presenter receives them and loads the order. The presenter then calls back into
 * showLoading, the adapter, showPrices and showOrder. onViewCreated wires the toolbar, the divider
 * list and the retry and delete buttons, and it starts the load last, so every view exists before
 * any callback touches it.
 */
package app.cafe.menu.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.popFragment
import app.analytics.setClickListener
import app.cafe.navigation.FoodStatusAdapter as OrderDishAdapter
import app.navigation.ArgumentProperty
import app.di.DependencyResolver
import app.food.cafe.FoodOrderItem
import app.food.cafe.OrderDelivery
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import app.util.date.DateFormatter
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class OrderStatusFragment : BaseFragment(R.layout.fragment_order_status), OrderStatusView {

    companion object {}

    /**
     * Reads the order id from the arguments. An entry of another type raises ClassCastException,
     * and a missing entry fails on the non-null cast to String.
     */
    private val orderId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_ORDER_ID")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_ORDER_ID has different class type")
        }
        value as String
    }
    /**
     * Same rule for the café id, under its own key.
     */
    private val cafeId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get("EXTRA_CAFE_ORDER_ID")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_CAFE_ORDER_ID has different class type")
        }
        value as String
    }

    // The presenter is bound to the fragment lifecycle as soon as the fragment is created
    val presenter: OrderTrackingPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the presenter scoped to this fragment's view model store and passes orderId and
        // cafeId as parameters, so the arguments are first read here.
        DependencyResolver.create(this, null, null, { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) },
                OrderTrackingPresenter::class) {
            DependencyResolver.parametersOf(orderId, cafeId)
        }
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom toolbar holds both a standard Toolbar and a separate title TextView.
        val toolbarView = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)

        toolbarView.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.food_order_status)
        toolbarView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            popFragment()
        }

        // The title is copied into the custom title view before the Toolbar's own title is
        // cleared, so the text appears only once. Swapping these two lines would copy an empty
        // title.
        toolbarView.findViewById<TextView>(R.id.toolbarTitle).text = toolbarView.findViewById<Toolbar>(R.id.toolbar).title
        toolbarView.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .addItemDecoration(DividerItemDecoration(requireContext(),
                        DividerItemDecoration.VERTICAL))
        // Attaches the adapter that loadData later fills through submitItems.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Retry asks the presenter to send the order again.
        requireView().findViewById<View>(R.id.retryButton).setClickListener {
            presenter.sendOrder()
        }

        // Delete asks for confirmation first. The positive button is labelled cancel and only
        // closes the dialog, and the negative one deletes.
        requireView().findViewById<View>(R.id.deleteButton).setClickListener {
            with(AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog_NegativePositive)) {
                setTitle(R.string.food_action_with_order)
                setPositiveButton(R.string.action_cancel, null)
                setNegativeButton(R.string.action_delete) { dialog, _ ->
                    presenter.onDeleteOrder()
                    dialog.dismiss()
                }
                showDialogWithLifecycle(this, viewLifecycleOwner)
            }
        }

        // Loading starts only after every view it updates has been set up.
        presenter.loadData()
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached if the
     * view is recreated.
     */
    val adapter = OrderDishAdapter()

    /**
     * Reveals the content block and fills its header with the order name and the formatted
     * creation time.
     */
    fun showOrder(order: FoodOrderItem) {
        requireView().findViewById<View>(R.id.contentView).isVisible = true
        requireView().findViewById<TextView>(R.id.topTextView).text = getString(R.string.food_order_in_process, order.name)
        requireView().findViewById<TextView>(R.id.bottomTextView).text = getString(R.string.food_order_created_date, DateFormatter.format(order.timestamp))
    }

    /**
     * Writes each amount as formatted text. The discount and commission rows, value and hint
     * together, are hidden when their amount is zero; for example, a zero commission hides both
     * commission views.
     */
    fun showPrices(order: OrderDelivery) {
        requireView().findViewById<TextView>(R.id.priceTextView).text = order.orderSum.format().toString()
        requireView().findViewById<TextView>(R.id.discountTextView).text = order.orderDiscountSum.format().toString()
        requireView().findViewById<TextView>(R.id.furnitureTextView).text = order.containerSum.format().toString()
        requireView().findViewById<TextView>(R.id.deliveryTextView).text = order.deliverySum.format().toString()
        requireView().findViewById<TextView>(R.id.totalCostTextView).text = order.total.format().toString()
        requireView().findViewById<TextView>(R.id.commissionTextView).text = order.commission.format().toString()
        requireView().findViewById<View>(R.id.discountTextView).isVisible = !order.orderDiscountSum.isZero()
        requireView().findViewById<View>(R.id.discountHintTextView).isVisible = !order.orderDiscountSum.isZero()
        requireView().findViewById<View>(R.id.commissionTextView).isVisible = !order.commission.isZero()
        requireView().findViewById<View>(R.id.commissionHintTextView).isVisible = !order.commission.isZero()
    }

    /**
     * Disables both buttons while loading, so neither can be pressed during a load, and toggles
     * the progress bar.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressButton>(R.id.deleteButton).isEnabled = !isLoading
        requireView().findViewById<ProgressButton>(R.id.retryButton).isEnabled = !isLoading

        requireView().findViewById<View>(kg.nambaway.client.R.id.progressBar).isVisible = isLoading
    }
}
