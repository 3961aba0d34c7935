/*
 * Drives the car filter dialog: on first attach it loads the stored profile into the view, and on
 * request it shows the cars for a tariff. Cars come from the tenant repository's cache when
 * present; otherwise they are fetched, mapped, cached and then shown. Selection changes are
 * written back per tariff.
 */
package kg.nambaway.client.ui.dialog.carfilter

import android.content.Context
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.cars.AccessibleCars
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.AccessibleCarToCarModelMapper
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class CarFilterPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository,
    private val carMapper: AccessibleCarToCarModelMapper
) : MvpPresenter<CarFilterView>() {

    /**
     * Set from the profile repository on first attach, and reading it earlier throws; getCarList
     * uses its own profile argument instead.
     */
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun getCarList(profile: Profile, tariffId: String) {
        // An empty cache for the tariff starts the network request with loading and result states;
        // a non-empty cache is shown directly, and no screen state is sent.
        if (tenantRepository.getCarList(tariffId).isEmpty()) {
            this.tenantRepository.getAccessibleCarListRequest(profile, tariffId,
                object : RequestCallbackListener {
                    override fun onSuccess(list: List<Any>) {
                        // The list is used only when every item is an AccessibleCars
                        val checkedList = if (list.all { it is AccessibleCars }) list else null
                        @Suppress("UNCHECKED_CAST")
                        val carList = carMapper.responseToCachedList(
                            checkedList!! as List<AccessibleCars>)
                        // Collects the mapped cars in order, so the view receives exactly the cars
                        // that were inserted.
                        val carCachedList = ArrayList<CarModel>()
                        for (car in carList) {
                            // Each car is tagged with the requested tariff before insertion, so
                            // the stored copies carry it.
                            car.tariffId = tariffId
                            tenantRepository.insertCarModel(car)
                            carCachedList.add(car)
                        }
                        viewState.showModelList(carCachedList)
                        viewState.showScreenState(ScreenState.Success())
                    }

                    override fun onPreExecute(disposable: Disposable) {
                        viewState.showScreenState(ScreenState.Loading)
                    }

                    // No work is needed here, since success and error each set the final screen
                    // state.
                    override fun onPostExecute() {}

                    // The error is turned into a string resource id, and the context resolves that
                    // id to readable text.
                    override fun onError(throwable: Throwable) {
                        viewState.showScreenState(ScreenState.Error(
                            context.getString(ErrorUtils.getErrorDescription(throwable))))
                    }
                })
        } else {
            viewState.showModelList(tenantRepository.getCarList(tariffId))
        }
    }

    /**
     * Stores each car's selection for the tariff one at a time; an empty list changes nothing.
     */
    fun updateCarCheckedState(tariffId: String, list: List<CarModel>) {
        for (car in list) {
            tenantRepository.setCarModelSelectedState(tariffId, car)
        }
    }
}
