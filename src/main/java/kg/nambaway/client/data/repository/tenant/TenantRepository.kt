/*
 * Declares the tenant-wide contract for tariffs, tariff groups and options, cities, car models,
 * bonus data, referrals, news, screen blocks, screen cities and configs, and client addresses. It
 * also covers requests for settings, balance, ping, promo activation and nearby cars. Single
 * lookups return nullable values and collections return lists. Several concepts pair a stored read
 * with a same-named request: getTariffList() returns a list, while getTariffList(profile,
 * listener) returns Unit. Option and car-model selection is kept per tariffId through the set,
 * get-selected and reset methods.
 */
package kg.nambaway.client.data.repository.tenant

import com.google.android.gms.maps.model.LatLng
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.tariff.BonusData
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.model.tenant.AppConfig
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.ClientHistoryAddressesResponse
import kg.nambaway.client.data.network.response.ClientOwnAddressResponse
import kg.nambaway.client.data.network.response.tenant.CompanyInfoResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.AgreementPageResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.ConfidentialPageResponse
import kg.nambaway.client.data.repository.BaseRepository
import io.reactivex.Single

/**
 * Combines local stores (tariffs, cities, car models, referrals, news, screen config) with network
 * calls in two styles: listener-based returning Unit, and Single-returning.
 */
interface TenantRepository : BaseRepository {
    /**
     * The external token is passed together with the profile. The outcome arrives only through
     * listener.
     */
    fun authExternal(
        profile: Profile,
        token: String,
        listener: RequestCallbackListener
    )
    fun getCityTariffList(cityId: String): List<Tariff>
    fun getTariffList(): List<Tariff>
    fun getTariffListFull(): List<Tariff>
    fun getTariffListOfGroup(groupId: String): List<Tariff>
    /**
     * Returns null when no tariff has that id. The overload below fetches tariffs and reports
     * through listener instead of returning them.
     */
    fun getTariff(tariffId: String): Tariff?
    fun getTariffList(
        profile: Profile,
        listener: RequestCallbackListener
    )
    /**
     * Takes a Long id. insertScreenConfig also returns a Long.
     */
    fun getScreenConfig(id: Long): ScreenConfig?
    fun insertTariff(tariff: Tariff)
    fun updateTariff(tariff: Tariff)
    fun upsertTariffGroup(tariffGroup: TariffGroup)
    fun deleteTariffList()
    /**
     * Options are read back either all at once or filtered by tariffId through the overloads
     * below.
     */
    fun insertTariffOption(option: TariffOption)
    fun getTariffOptionList(): List<TariffOption>
    fun getTariffOptionList(tariffId: String): List<TariffOption>
    fun getTariffOption(optionId: String): TariffOption?
    fun setTariffOptionSelectedCount(option: TariffOption)
    fun getSelectedTariffOptionList(tariffId: String): List<TariffOption>
    /**
     * Settings are not returned directly. They arrive through listener.
     */
    fun getSettings(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun getTenantCityList(): List<City>
    fun getCity(cityId: String): City?
    fun getTenantCity(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun getDownloadLinks(
        profile: Profile,
        listener: RequestCallbackListener
    )

    /**
     * Saves a whole list in one call, while most other entities here are written one item at a
     * time.
     */
    fun saveCityList(cityList: List<City>)

    fun getReferralSystemList(
        profile: Profile,
        listener: RequestCallbackListener
    )

    /**
     * The car list is requested for one tariffId.
     */
    fun getAccessibleCarListRequest(
        profile: Profile,
        tariffId: String,
        listener: RequestCallbackListener
    )

    fun deleteTariffOptions()
    fun insertCarModel(carModel: CarModel)
    fun deleteCarModels()
    /**
     * Car-model selection is kept per tariffId. resetCheckedCarModelList clears one tariff's
     * selection, resetAllCheckedCarModelList clears every tariff's, and getCheckedCarModelList
     * reads it back.
     */
    fun setCarModelSelectedState(tariffId: String, carModel: CarModel)
    fun resetCheckedCarModelList(tariffId: String)
    fun resetAllCheckedCarModelList()

    fun getClientProfile(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun getCarList(tariffId: String): List<CarModel>
    fun deleteCityList()
    fun deleteTariffGroupList()
    /**
     * Nullable, so callers must handle a missing configuration.
     */
    fun getAppConfiguration(): AppConfig?
    fun insertTariffGroup(tariffGroup: TariffGroup)
    fun updateTariffGroup(tariffGroup: TariffGroup)
    fun insertTariffGroupList(groupList: List<TariffGroup>)
    /**
     * Groups can be deleted by String id, by Long id or by the group object. The argument's type
     * picks the overload, and getTariffGroup has matching String and Long forms.
     */
    fun deleteTariffGroup(groupId: String)
    fun deleteTariffGroup(groupId: Long)
    fun deleteTariffGroup(tariffGroup: TariffGroup)
    fun getTariffGroup(groupId: String): TariffGroup?
    fun getTariffGroup(groupId: Long): TariffGroup?
    fun getTariffGroupList(): List<TariffGroup>
    fun getTariffGroupList(
        profile: Profile,
        listener: RequestCallbackListener
    )
    /**
     * Referrals can be looked up per city here and by referralId further down.
     */
    fun getReferralByCity(cityId: String): Referral?

    fun getClientOwnAddresses(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun createClientOwnAddress(
        profile: Profile,
        address: Address,
        listener: RequestCallbackListener
    )

    fun deleteClientOwnAddress(
        profile: Profile,
        addressId: String,
        listener: RequestCallbackListener
    )

    fun getClientHistoryAddress(
        profile: Profile,
        listener: RequestCallbackListener
    )

    /**
     * Takes the code as a String named promo, like activateBonusRequest.
     * activateReferralSystemRequest takes a referralId instead.
     */
    fun activateReferralCodeRequest(
        profile: Profile,
        promo: String,
        listener: RequestCallbackListener
    )

    /**
     * The new address data and the id of the address to update are passed separately.
     */
    fun updateClientAddressRequest(
        profile: Profile,
        address: Address,
        addressId: String,
        listener: RequestCallbackListener
    )

    fun deleteBonusDataList()
    /**
     * Bonus data is keyed by tariffId and is null when none is stored for that tariff.
     */
    fun getBonusData(tariffId: String): BonusData?
    fun deleteBonusData(bonusData: BonusData)
    fun updateBonusData(bonusData: BonusData)
    fun activateBonusRequest(
        profile: Profile,
        promo: String,
        listener: RequestCallbackListener
    )

    fun insertBonusData(bonusData: BonusData)
    fun getClientBalance(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun activateReferralSystemRequest(
        profile: Profile,
        referralId: String,
        listener: RequestCallbackListener
    )

    fun deleteReferralList()
    fun insertReferral(referral: Referral)
    fun getReferralList(): List<Referral>
    fun updateReferral(referral: Referral)
    fun getReferral(referralId: String): Referral?
    fun deleteReferral(referralId: String)
    fun getPing(
        profile: Profile,
        listener: RequestCallbackListener
    )

    fun deleteNewsList()
    /**
     * Clears provider banners, although it sits among the news methods.
     */
    fun deleteProviderBannerList()
    fun getNewsList(): List<News>
    fun getNews(newsId: String): News?
    fun deleteNews(newsId: String)
    fun deleteNews(news: News)
    fun updateNews(news: News)
    fun insertNews(news: News)
    fun upsertNews(news: News)
    fun insertBlock(block: ScreenBlock)
    /**
     * Looks up a block by a String configId, while getScreenConfig takes a Long.
     */
    fun getBlock(configId: String): ScreenBlock?
    fun clearBlockList()
    /**
     * The info-page requests return a Single rather than taking a
     * RequestCallbackListener like most requests here.
     */
    fun getInfoPage(profile: Profile): Single<CompanyInfoResponse>

    fun getAgreementPage(profile: Profile): Single<AgreementPageResponse>
    fun getConfidentialPage(profile: Profile): Single<ConfidentialPageResponse>
    /**
     * Fetches one news item by id and reports through listener. Stored news are read with getNews.
     */
    fun requestNews(
        profile: Profile,
        newsId: String,
        listener: RequestCallbackListener
    )

    /**
     * page is a String and type may be null. The list arrives only through listener.
     */
    fun requestNewsList( profile: Profile, page: String,type: String?,listener: RequestCallbackListener )

    /**
     * This overload returns a Single, while the two-argument form returns nothing and
     * reports only through listener. Both have the same name, so the argument list decides which
     * contract applies.
     */
    fun getClientHistoryAddress(profile: Profile):Single<ClientHistoryAddressesResponse>
    /**
     * Tied to one order through orderId.
     */
    fun getCallbackToWorker(
        profile: Profile,
        orderId: String,
        listener: RequestCallbackListener
    )

    /**
     * Passes a position, the car models to leave out, the whole Tariff and a payment type as a
     * String.
     */
    fun getCarsRequest(
        profile: Profile,
        latLng: LatLng,
        exceptCarModels: List<CarModel>,
        tariff: Tariff,
        paymentType: String,
        listener: RequestCallbackListener
    )

    fun clearScreenConfigList()
    fun getScreenCity(configId: String): ScreenCity?
    fun clearScreenCityList()
    fun insertScreenCity(city: ScreenCity)

    /**
     * Unlike the other insert methods, this one returns a value, a Long.
     */
    fun insertScreenConfig(config: ScreenConfig): Long

    /**
     * Same pairing as getClientHistoryAddress: this single-argument form returns a
     * Single, and the listener form returns nothing.
     */
    fun getClientOwnAddresses(profile: Profile) : Single<ClientOwnAddressResponse>

    fun getCheckedCarModelList(tariffId: String): List<CarModel>

    fun getCarModel(modelId: String): CarModel?
}
