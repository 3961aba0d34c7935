/*
 * Shows the user's orders in a swipe-to-refresh list and opens a tracking or detail screen when
 * one is tapped. A Moxy presenter drives it: it first calls initVars with the profile, then
 * showScreenState and showOrderList as each request runs, so the profile must be set before a
 * non-empty list reaches the adapter. onCreate wires the toolbar, the adapter with its click
 * routing, and a scroll listener that changes the toolbar's elevation depending on whether the
 * list is at its top. Pulling to refresh asks the presenter to reload, and every screen-state
 * update stops the refresh spinner.
 */
package kg.nambaway.client.ui.orders

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.orders.list.OrderListAdapter
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.tracking.detail_order.DetailOrderActivity
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class OrdersActivity : MvpLocalizedCompatActivity(), OrdersView {

    /**
     * Created lazily from Koin and kept by Moxy, so the same presenter survives configuration
     * changes.
     */
    val presenter by moxyPresenter { get<OrdersPresenter>() }

    /**
     * Assigned in onCreate; showOrderList uses it, so list updates must not arrive before onCreate
     * has run.
     */
    lateinit var adapter: OrderListAdapter
    /**
     * Null until initVars runs; showOrderList dereferences it with !!, so initVars must come
     * before any non-empty list.
     */
    var profile: Profile? = null
    /**
     * Last list delivered by the presenter, handed to the adapter when it is built (empty on a
     * fresh start).
     */
    var orderList: List<Order> = emptyList()

    /**
     * Called by the presenter in onFirstViewAttach, before it starts the first order request.
     */
    override fun initVars(profile: Profile) {
        this.profile = profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_list)
        // Blank title so the default label does not appear beside the custom toolbar_title text.
        title = ""

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.taxi_menu_my_orders_title)

        findViewById<SwipeRefreshLayout>(R.id.swipe_orders_list).setOnRefreshListener {
            presenter.getOrderList()
        }

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = OrderListAdapter(this, profile, orderList, object : OrderListAdapter.OrderListListener {
            override fun onOrderSelected(order: Order) {
                val intent: Intent
                // SHOP orders always go to tracking; TAXI orders go to tracking only while their
                // status is in STATUSES_EXECUTING, otherwise to the detail screen with tips shown;
                // any other type does nothing.
                if (order.orderType == "SHOP") {
                    intent = Intent(this@OrdersActivity, TrackingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("id", order.orderId)
                        .putExtra("number", order.orderNumber)
                        .putExtra("type", order.orderType)
                        .putExtra("arg_allow_back_action", true)
                        .putExtra("arg_is_back_to_main", false)
                    startActivity(intent)
                } else if (order.orderType == "TAXI") {
                    if (BusinessConstants.STATUSES_EXECUTING.contains(order.status)) {
                        intent = Intent(this@OrdersActivity, TrackingActivity::class.java)
                    } else {
                        intent = Intent(this@OrdersActivity, DetailOrderActivity::class.java)
                            .putExtra("arg_allow_back_action", true)
                            .putExtra("arg_is_back_to_main", false)
                            .putExtra(DetailOrderActivity.WITH_SHOW_TIPS, true)
                    }
                    // Both taxi targets share the flags and the id, number and type extras;
                    // CLEAR_TOP closes any activities above an existing instance of the target in
                    // its task.
                    intent
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("id", order.orderId)
                        .putExtra("number", order.orderNumber)
                        .putExtra("type", "TAXI")
                    startActivity(intent)
                } else {
                    // Returning here also skips the slide transition, since no activity was
                    // started.
                    return
                }
                // Applies to both the SHOP and TAXI cases, right after their startActivity call.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            }
        })

        findViewById<RecyclerView>(R.id.rv_orders).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_orders).addItemDecoration(
            DividerItemDecorator(this, false, false, null, null, true)
        )

        findViewById<RecyclerView>(R.id.rv_orders).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // -1 means no scroll has been seen yet, so the first onScrolled call never counts as
            // reaching the end of the list.
            private var lastVisibleItemPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement changes elevation: at the top while dragging or settling
                // it is 0, anywhere below it is space_small_ms.
                if (dy != 0) {
                    findViewById<View>(R.id.toolbar).elevation =
                        if (!findViewById<RecyclerView>(R.id.rv_orders).canScrollVertically(-1) && recyclerView.scrollState > 0) {
                            0f
                        } else {
                            resources.getDimension(R.dimen.space_small_ms)
                        }
                }

                // This local shadows the field, which keeps the previous call's position until the
                // end of the method.
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Near the end means within five items of the last one; with 50 items, positions
                // 45 and above qualify.
                if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount - 5 && this.lastVisibleItemPosition != -1) {
                    if (!presenter.isLoading) {
                        // no further page is requested here
                    }
                }
                this.lastVisibleItemPosition = lastVisibleItemPosition
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The screen closes itself whenever it starts while the stored "exit" text is "1".
        if (preferencesHelper.getText("exit") == "1") {
            finish()
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A non-empty list fills the adapter, shows the list and hides the placeholder; an empty list
     * only swaps the container background and shows the placeholder.
     */
    override fun showOrderList(orderList: List<Order>) {
        this.orderList = orderList
        if (orderList.isNotEmpty()) {
            adapter.setItems(orderList, profile!!)
            findViewById<RecyclerView>(R.id.rv_orders).visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_background).visibility = View.GONE
            (findViewById<RecyclerView>(R.id.rv_orders).parent as View).setBackgroundColor(
                    this.getColorFromAttr(R.attr.taxi_content_bg)
            )
        } else {
            (findViewById<RecyclerView>(R.id.rv_orders).parent as View).setBackgroundColor(
                    this.getColorFromAttr(R.attr.taxi_content_stroke3)
            )
            // The list is not made visible here, so after a Loading state it stays GONE and only
            // the placeholder shows.
            findViewById<TextView>(R.id.iv_background).visibility = View.VISIBLE


        }
    }

    override fun showScreenState(screenState: ScreenState) {
        // Stopped for every state, including Loading, because the fullscreen dialog shows progress
        // instead.
        findViewById<SwipeRefreshLayout>(R.id.swipe_orders_list).isRefreshing = false

        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                // Hidden while loading; showOrderList makes it visible again only for a non-empty
                // list.
                findViewById<RecyclerView>(R.id.rv_orders).visibility = View.GONE
                UiUtils.changeFullscreenDialogState(
                    findViewById(R.id.fullscreen_dialog),
                    "LOADING",
                    null,
                    null
                )
            }
            is ScreenState.Error -> {
                // The list stays hidden and the dialog shows a warning with the generic error
                // text; the error's own message is not shown.
                UiUtils.changeFullscreenDialogState(
                    findViewById(R.id.fullscreen_dialog),
                    "WARNING",
                    null,
                    getString(R.string.taxi_error)
                )
            }
            is ScreenState.Warning -> {

            }
            else -> {
                // Success and any other unmatched state hide the fullscreen dialog.
                UiUtils.changeFullscreenDialogState(
                    findViewById(R.id.fullscreen_dialog),
                    "HIDDEN",
                    null,
                    null
                )
            }
        }
    }
}
