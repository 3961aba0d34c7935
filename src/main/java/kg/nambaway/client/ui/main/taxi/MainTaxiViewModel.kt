/*
 * Exposes the signed-in profile and the user's active taxi orders to a screen through LiveData.
 * The profile is read from ProfileRepository at creation and again on checkProfile, while getPing
 * writes the device-to-server clock offset back into it. requestActiveOrderCount asks
 * OrderRepository for orders in the active statuses. It publishes how many there are and, when
 * exactly one comes back, that order mapped to Order. The Disposable handed over before the order
 * request starts is kept so onCleared can cancel it.
 */
package kg.nambaway.client.ui.main.taxi

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.OrderListItem
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.order.OrderListItemToOrderMapper
import io.reactivex.disposables.Disposable
import java.util.Date

class MainTaxiViewModel(
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val orderRepository: OrderRepository,
    private val orderListItemToOrderMapper: OrderListItemToOrderMapper
) : ViewModel() {

    /**
     * Seeded from the repository when the view model is built; the value is posted, so observers
     * receive it asynchronously.
     */
    private val _profile = MutableLiveData<Profile>().apply {
        postValue(profileRepository.profile)
    }
    val profile: LiveData<Profile> = _profile


    private val _activeOrderCount = MutableLiveData<Int>()
    val activeOrderCount: LiveData<Int> = _activeOrderCount

    private val _activeOrder = MutableLiveData<Order>()
    val activeOrder: LiveData<Order> = _activeOrder


    /**
     * Set in onPreExecute of the order-list request and disposed in onCleared; each new request
     * replaces the reference.
     */
    private var disposable: Disposable? = null

    fun getPing(profile: Profile) {
        tenantRepository.getPing(profile, object : RequestCallbackListener {
            override fun onSuccess(serverTime: Long) {
                val deviceTime = Date().time
                // serverTime is multiplied by 1000, so it is treated as seconds against device
                // milliseconds; device 10_500 ms and server 10 s give an inaccuracy of 500 ms.
                profile.inaccuracy = deviceTime - serverTime * 1000
                profileRepository.updateProfile(profile)
            }

            override fun onError(t: Throwable) {
                Timber.e(t)
            }

            override fun onPreExecute(disposable: Disposable) {}
            override fun onPostExecute() {}
        })
    }

    fun checkProfile() {
        _profile.postValue(profileRepository.profile)
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    fun requestActiveOrderCount() {
        val profile = profileRepository.profile

        // Unauthorized profiles send no request, so count and order keep their previous values.
        if (profile.authorized) {
            orderRepository.getOrderList(
                context,
                profile,
                Date().time,
                1,
                20,
                1,
                "executing,pre_order,car_assigned,car_at_place,new",
                object : RequestCallbackListener {
                    override fun onSuccess(list: List<Any>) {
                        // setValue is used, so this callback must arrive on the main thread; any
                        // size other than 1, including 0, clears activeOrder.
                        _activeOrderCount.value = list.size
                        if (list.size == 1) {
                            // items is null unless every element is an OrderListItem, in which
                            // case the !! below throws.
                            val items = if (list.all { it is OrderListItem }) list as List<OrderListItem> else null
                            _activeOrder.value =
                                orderListItemToOrderMapper.responseToCachedList(items!!)[0]
                        }
                        else _activeOrder.value = null
                    }

                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                    }

                    override fun onPreExecute(disposable: Disposable) {
                        this@MainTaxiViewModel.disposable = disposable
                    }
                    override fun onPostExecute() {}
                })
        }
    }
}
