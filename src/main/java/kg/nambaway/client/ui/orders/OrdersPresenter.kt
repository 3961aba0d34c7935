/*
 * Loads the orders for the current profile and pushes loading, error and list states to the view.
 * On first attach it reads the profile from the repository, hands it to the view and starts a
 * request; getOrderList runs again on each pull-to-refresh. The callbacks keep isLoading in step
 * with the request, which the view's scroll listener reads, and map response items into Order
 * objects before showing them. Every request uses the current page, pageSize and date range
 * fields.
 */
package kg.nambaway.client.ui.orders

import android.content.Context
import java.util.Date
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.OrderListItem
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.OrderListItemToOrderMapper
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class OrdersPresenter(

    val context: Context,

    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val orderListItemToOrderMapper: OrderListItemToOrderMapper

): MvpPresenter<OrdersView>() {

    /**
     * Set in onFirstViewAttach; getOrderList must not run before that.
     */
    lateinit var profile: Profile

    var isLoading = false
    /**
     * startDate is 1 ms after the epoch and endDate is taken once, when the presenter is created,
     * so the range covers every order up to that moment.
     */
    var startDate = 1L
    var endDate = Date().time
    var page: Int = 1
    var pageSize = 50

    fun getOrderList() {
        // The status argument is a comma-separated filter covering finished, active, pre-ordered,
        // rejected and new orders.
        orderRepository.getOrderList(
            context,
            profile,
            endDate,
            page,
            pageSize,
            startDate,
            "completed,executing,pre_order,rejected,car_assigned,car_at_place,new",
            object : RequestCallbackListener {
                // Clears the loading flag and shows the Error state.
                override fun onError(throwable: Throwable) {
                    isLoading = false
                    viewState.showScreenState(ScreenState.Error("error"))
                    throwable.printStackTrace()
                }

                override fun onSuccess(list: List<Any>) {
                    isLoading = false
                    // the list is only taken when every item is an OrderListItem
                    @Suppress("UNCHECKED_CAST")
                    val orderList = if (list.all { it is OrderListItem }) list as List<OrderListItem> else null

                    // Converts the response items into the Order list the view displays.
                    val cachedOrderList = orderListItemToOrderMapper.responseToCachedList(orderList!!)

                    // Success hides the fullscreen dialog before the list is shown.
                    viewState.showScreenState(ScreenState.Success())
                    viewState.showOrderList(cachedOrderList)
                }

                // Runs before the request starts, so the loading dialog appears and the list is
                // hidden while it runs.
                override fun onPreExecute(disposable: Disposable) {
                    isLoading = true
                    viewState.showScreenState(ScreenState.Loading)
                }

                // Nothing to do here, because isLoading is already reset in both onSuccess and
                // onError.
                override fun onPostExecute() {}
            })

    }

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile)
        getOrderList()
    }
}
