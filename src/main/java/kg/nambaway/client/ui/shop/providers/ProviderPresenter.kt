/*
 * Presenter for the provider screen, built on Moxy, that loads specializations and providers
 * through ShopRepository and pushes the results to ProviderView. On first attach it reads the
 * temporary order from OrderRepository and hands the view the profile, that order and its first
 * stored address. Specializations are fetched page after page, each page cached locally and
 * appended to an accumulated list. A provider page is requested for the order's tariff; each
 * provider and its addresses are stored, then the provider is paired with its stored address
 * closest to the given location. getProvidersList reads the order field, so it needs
 * onFirstViewAttach to have set that field first.
 */
package kg.nambaway.client.ui.shop.providers

import android.content.Context
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.base.BaseMeta
import kg.nambaway.client.data.network.response.base.Pager
import kg.nambaway.client.data.network.response.shop.ProviderItem
import kg.nambaway.client.data.network.response.shop.SpecializationItem
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressItemToProviderAddress
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemToProviderMapper
import kg.nambaway.client.data.storage.mappers.shop.SpecializationItemToSpecializationMapper
import kg.nambaway.client.util.DistanceGPS
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class ProviderPresenter(
        val context: Context,
        private val profileRepository: ProfileRepository,
        private val shopRepository: ShopRepository,
        private val orderRepository: OrderRepository,
        val specializationItemToSpecializationMapper: SpecializationItemToSpecializationMapper,
        val providerItemToProviderMapper: ProviderItemToProviderMapper,
        val providerAddressItemToProviderAddress: ProviderAddressItemToProviderAddress
) : MvpPresenter<ProviderView>() {

    /**
     * Recomputed from the answer's totals after each provider page loads; stays 1 until then.
     */
    var totalPage = 1

    /**
     * Page sent with the next provider request; value 1 makes the answer replace providerList
     * instead of extending it.
     */
    var providerListPage = 1
    var specializationId = "0"
    /**
     * Advanced by getSpecializationList_2 while the pager reports a later last page.
     */
    var specializationPage = 1
    /**
     * Grows with each loaded page and is never cleared here.
     */
    var specializationList = listOf<Specialization>()
    /**
     * Each provider is paired with its nearest stored address, or with null when it has none.
     */
    var providerList = listOf<Pair<Provider, ProviderAddress?>>()
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var order: Order

    override fun onFirstViewAttach() {
        try {
            // A null tempOrder throws here, so order stays unset and initVars is skipped.
            order = orderRepository.tempOrder!!
            // currentAddress is the first address stored under the order's id; an empty list
            // throws and lands in the catch.
            viewState.initVars(
                    profile = profileRepository.profile,
                    order = orderRepository.tempOrder!!,
                    currentAddress = orderRepository.getAddresses(orderRepository.tempOrder!!.id)!![0])
        } catch (e: Exception) {
            // Failures are only printed; the view gets no initial values.
            e.printStackTrace()
        }
    }

    /**
     * Get Specialization List
     * **/
    fun getSpecializationList_2() {

        shopRepository.getSpecializationList(profileRepository.profile, specializationPage.toString(), object : RequestCallbackListener {
            override fun onSuccess(result: List<Any>, pager: Pager) {
                var res: Any? = result
                // Items are kept only if all are SpecializationItem; otherwise res becomes null
                // and the cast below throws.
                if (!result.isEmpty()) {
                    val allInstances = result.all {
                        it is SpecializationItem
                    }
                    res = if (allInstances) result else null
                }

                val specializations = specializationItemToSpecializationMapper.responseToCachedList(res!! as List<SpecializationItem>)
                // Appending keeps earlier pages, so the view always gets the full list so far.
                specializationList = specializationList.plus(specializations)

                for (item in specializations) {

                    // Each mapped specialization is also written to local storage.
                    shopRepository.upsertSpecialization(item)

                }

                viewState.showSpecializationList(specializationList)

                /********* paginate (more page)*******************/

                val lastPage = pager?.lastPage?.toInt() ?: 1
                // With lastPage 3 this requests pages 2 and 3, then stops; a missing lastPage
                // counts as 1 and ends paging.
                if (lastPage > specializationPage) {
                    specializationPage++
                    getSpecializationList_2()
                }

                // Runs after the next page's request has already been started.
                viewState.showScreenState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                // Errors are printed only; the screen state and loaded list stay as they were.
                throwable.printStackTrace()
            }

            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onPostExecute() {
            }
        })
    }

    /**
     * get Provider List
     * @param specializationId
     * @param currentAddress
     * **/
    fun getProvidersList(providerId: String?, specializationId: String?, currentAddress: Address) {

        // The tariff comes from the order set in onFirstViewAttach.
        shopRepository.getProviderList(profileRepository.profile, providerListPage.toString(), providerId, specializationId, order.tariffId, object : RequestCallbackListener {
            override fun onSuccess(result: List<Any>, meta: BaseMeta) {
                val size = result.size

                var res: Any? = result
                if (!result.isEmpty()) {
                    val allInstances = result.all {
                        it is ProviderItem
                    }
                    res = if (allInstances) result else null
                }

                val providerItems = ArrayList<Pair<Provider, ProviderAddress?>>()
                // The index links each mapped provider to the raw item at the same position, so
                // the mapper must keep count and order.
                for ((index, value) in providerItemToProviderMapper.responseToCachedList(res!! as List<ProviderItem>).withIndex()) {


                    // Insert provider address
                    var myRes: Any? = result
                    if (!result.isEmpty()) {
                        val allInstances = result.all {
                            it is ProviderItem
                        }
                        myRes = if (allInstances) result else null
                    }


                    // Each address gets the provider's id before storage so getProviderAddressList
                    // can later find it.
                    for (item in providerAddressItemToProviderAddress.responseToCachedList((myRes!! as List<ProviderItem>)[index].address)) {
                        item.providerId = value.providerId

                        shopRepository.upsertProviderAddress(item)
                    }

                    /** Insert provider to DB **/
                    shopRepository.upsertProvider(value)



                    // Lookup runs after this provider's addresses were stored, so they count
                    // toward the nearest one.
                    providerItems.add(Pair(value, getNearestAddress(value.providerId, currentAddress)))

                }

                // The answer's totals give the page count, e.g. 45 providers at 20 a page make 3.
                totalPage = (meta.totalCount.toInt() + meta.perPage.toInt() - 1) / meta.perPage.toInt()
                // A later page is added to the ones shown; page 1 starts the list again.
                providerList = if (providerListPage == 1) providerItems else providerList.plus(providerItems)
                viewState.showProviderList(providerList)

                viewState.showScreenState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                // ErrorUtils gives a string resource, resolved through context.
                viewState.showScreenState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onPostExecute() {
            }
        })

    }

    /**
     * get Provider Nearest Address
     * @param address
     * **/
    fun getNearestAddress(providerId: String, address: Address): ProviderAddress? {

        // Stays null when the provider has no stored addresses.
        var returningAddress: ProviderAddress? = null
        val list = shopRepository.getProviderAddressList(providerId)


        var nearestIndex = 0
        if (!list.isEmpty()) {

            nearestIndex = 0

            // Scans from the second entry against the current best; ties keep the earlier one,
            // e.g. distances 5, 2, 2 pick index 1.
            for (i in 1 until list.size) {
                val currentDistance = DistanceGPS.getDistance(list[i].lat!!.toDouble(), list[i].lon!!.toDouble(), address.lat!!.toDouble(), address.lon!!.toDouble())
                val distanceToNearest = DistanceGPS.getDistance(list[nearestIndex].lat!!.toDouble(), list[nearestIndex].lon!!.toDouble(), address.lat!!.toDouble(), address.lon!!.toDouble())
                if (currentDistance < distanceToNearest) {
                    nearestIndex = i
                }
            }


            returningAddress = list[nearestIndex]
        }

        return returningAddress
    }

    /**
     * Passes the change straight to ShopRepository.
     */
    fun updateSpecialization(specialization: Specialization) {
        this.shopRepository.updateSpecialization(specialization)
    }

    fun updateProvider(provider: Provider) {
        this.shopRepository.updateProvider(provider)
    }
}
