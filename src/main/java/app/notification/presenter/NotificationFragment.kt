/*
 * Hosts the notification list screen and forwards its gestures to a presenter that is resolved
 * lazily and bound to the fragment lifecycle. Swipe-to-refresh, load-more and the initial setup
 * call selectAll, while the read and delete buttons and row swipes launch action objects in the
 * presenter's coroutine scope. Those actions call render back to drive the spinner and list state.
 */
package app.notification.presenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.dialog.setOnLoadMoreListener
import app.merchant.recycler.NotificationInfoFragment
import app.notification.list.NotificationAdapter
import app.notification.list.NotificationItem
import app.notification.presenter.NotificationContractImpl
import ui.paging.RetryState
import ui.paging.UiState
import app.ui.focus.BaseFragment
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

internal class NotificationFragment : BaseFragment(R.layout.fragment_notification), NotificationScreen {

    internal val adapter = NotificationAdapter()
    /**
     * This lazy is unsynchronized, so it must be read from one thread. The same lazy object is
     * given to the lifecycle observer, which makes the observer and the presenter property share
     * one instance.
     */
    private val presenterLazy: Lazy<NotificationPresenter> =
        lazy(LazyThreadSafetyMode.NONE, PresenterResolver(this, null, null, FragmentStoreProvider(this), null))

    init {
        // Ties the presenter's lifetime to this fragment's lifecycle
        lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
    }

    private val contract: NotificationContract by lazy(LazyThreadSafetyMode.NONE, NotificationContractProvider(this))

    val presenter: NotificationPresenter
        get() = presenterLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.setting_notification)
        toolbar.setNavigationOnClickListener { popFragment() }
        // The title set on the inner Toolbar is copied into the custom title TextView and then
        // blanked on the Toolbar, so it is shown only in the custom view.
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<TextView>(R.id.toolbarTitle).text = view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title
        view.findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title = ""

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { presenter.selectAll(true) }
        view.findViewById<NestedScrollView>(R.id.nestedScrollView).setOnLoadMoreListener {
            presenter.selectAll(false)
        }

        view.findViewById<View>(R.id.selectButton).setClickListener {
            with(presenter) {
                // Toggling changes only a flag, and updateViews must follow for the screen to
                // reflect it.
                selectionMode = !selectionMode
                updateViews()
            }
        }
        view.findViewById<View>(R.id.readButton).setClickListener { presenter.launch { ReadNotificationsAction(presenter)() } }
        // A null id makes the delete action work on every currently selected id.
        view.findViewById<View>(R.id.deleteButton).setClickListener { presenter.launch { DeleteNotificationAction(presenter, null)() } }

        view.findViewById<EndlessScrollRecyclerView>(R.id.notificationsRecyclerView).setAdapter(adapter)
        // The row is removed and the adapter refreshed at once for any row type, before the
        // launched delete finishes. Only NotificationItem rows start a delete.
        view.findViewById<EndlessScrollRecyclerView>(R.id.notificationsRecyclerView).setSwipeController { pos ->
            if (adapter.rowItems[pos] is NotificationItem) {
                val item = adapter.rowItems[pos] as NotificationItem
                val notificationId = item.notification.id
                presenter.launch { DeleteNotificationAction(presenter, notificationId)() }
            }
            adapter.rowItems.removeAt(pos)
            adapter.notifyDataSetChanged()
        }

        // The first load takes the same selectAll(true) path as swipe-to-refresh.
        presenter.selectAll(true)
    }

    override fun render(state: UiState) {
        // RetryState is the only state that turns on the swipe spinner, and every state is also
        // passed to the list.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(state == RetryState)
        view!!.findViewById<EndlessScrollRecyclerView>(R.id.notificationsRecyclerView).setState(state)
    }

    override fun openNotificationDetail(id: String) {
        // Navigation goes through the fragment held by the contract, and the detail screen
        // receives the id under EXTRA_NOTIFICATION_ID.
        val host = (contract as NotificationContractImpl).fragment
        val notificationDetailFrag = NotificationInfoFragment()
        notificationDetailFrag.withArguments("EXTRA_NOTIFICATION_ID" to id)
        host.replaceScreen(notificationDetailFrag)
    }

    companion object {
        internal const val INITIAL_FLAG = 0
    }
}
