/*
 * Keeps a local cache of tenant data in TenantDao and requests tenant and client data from
 * ClientApi. The cache covers tariffs with their groups and options, car models, cities, screen
 * configs, bonus data, news and referrals. Local methods pass straight through to the DAO, and
 * most of them turn a null list into an empty one. Each remote method builds a key-sorted TreeMap
 * of its request values for getHeaders, runs the call on a new thread and delivers on the Android
 * main thread. It then either returns the Single for the caller to subscribe, or subscribes here,
 * keeps the Disposable in compositeDisposable and passes the response to handleResponse.
 * handleResponse chooses the success payload by the response's runtime type when code is 0, and
 * reports every other case to the listener as a ResponseError.
 */
package kg.nambaway.client.data.repository.tenant

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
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
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.network.response.AcceptAuthResult
import kg.nambaway.client.data.network.response.AuthResponse
import kg.nambaway.client.data.network.response.ClientBalancesResponse
import kg.nambaway.client.data.network.response.ClientBalancesResult
import kg.nambaway.client.data.network.response.ClientHistoryAddressesResponse
import kg.nambaway.client.data.network.response.ClientOwnAddressResponse
import kg.nambaway.client.data.network.response.ClientProfileResponse
import kg.nambaway.client.data.network.response.GetCarsResponse
import kg.nambaway.client.data.network.response.base.BaseResponse
import kg.nambaway.client.data.network.response.cars.AccessibleCarsResponse
import kg.nambaway.client.data.network.response.order.ClientProfile
import kg.nambaway.client.data.network.response.profile.addresses.ClientOwnAddressUpdateResponse
import kg.nambaway.client.data.network.response.shop.ProviderNewsListResponse
import kg.nambaway.client.data.network.response.shop.ProviderNewsResponse
import kg.nambaway.client.data.network.response.tenant.CallbackToWorkerResponse
import kg.nambaway.client.data.network.response.tenant.CallbackToWorkerResult
import kg.nambaway.client.data.network.response.tenant.CompanyInfoResponse
import kg.nambaway.client.data.network.response.tenant.DownloadLinksResponse
import kg.nambaway.client.data.network.response.tenant.DownloadLinksResult
import kg.nambaway.client.data.network.response.tenant.PingResponse
import kg.nambaway.client.data.network.response.tenant.ReferralListResponse
import kg.nambaway.client.data.network.response.tenant.Settings
import kg.nambaway.client.data.network.response.tenant.SettingsResponse
import kg.nambaway.client.data.network.response.tenant.TenantCityResult
import kg.nambaway.client.data.network.response.tenant.Time
import kg.nambaway.client.data.network.response.tenant.bonuses.ActivateReferralSystemResponse
import kg.nambaway.client.data.network.response.tenant.bonuses.ActivateReferralSystemResult
import kg.nambaway.client.data.network.response.tenant.bonuses.ReferralSystemResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.AgreementPageResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.ConfidentialPageResponse
import kg.nambaway.client.data.network.response.tenant.tariff.TariffGroupListResponse
import kg.nambaway.client.data.network.response.tenant.tariff.TariffListResponse
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.data.storage.dao.TenantDao
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeMap

/**
 * context is used here only as an argument to the header builders, clientApi serves every remote
 * call and tenantDao every local one. Remote results are never written into tenantDao by this
 * class. They reach the caller only through RequestCallbackListener, or through the returned
 * Single, so storing them is the caller's job.
 */
class TenantRepositoryImpl(
    private val context: Context,
    private val clientApi: ClientApi,
    private val tenantDao: TenantDao
) : BaseRepositoryImpl(), TenantRepository {

    /**
     * screen configs
     */
    override fun clearScreenConfigList() {
        // Clears only the screen config list. Blocks and screen cities are cleared separately
        // through clearBlockList and clearScreenCityList, so a full reset needs all three calls.
        tenantDao.clearScreenConfigList()
    }

    /**
     * Looks a config up by its Long id and returns null when the DAO has no row for it.
     */
    override fun getScreenConfig(id: Long): ScreenConfig? {
        return tenantDao.getScreenConfig(id)
    }

    /**
     * Returns the Long that the DAO insert yields, passed through unchanged.
     */
    override fun insertScreenConfig(config: ScreenConfig): Long {
        return tenantDao.insertScreenConfig(config)
    }

    override fun insertBlock(block: ScreenBlock) {
        tenantDao.insertBlock(block)
    }

    /**
     * Blocks are looked up by a String configId, while configs themselves use a Long id. The
     * caller must pass the matching form.
     */
    override fun getBlock(configId: String): ScreenBlock? {
        return tenantDao.getBlock(configId)
    }

    override fun clearBlockList() {
        return tenantDao.clearBlockList()
    }

    /**
     * screen cities
     */
    override fun clearScreenCityList() {
        // Removes every stored screen city. Configs and blocks stay until their own clear methods
        // are called.
        tenantDao.clearScreenCityList()
    }

    override fun insertScreenCity(city: ScreenCity) {
        tenantDao.insertScreenCity(city)
    }

    /**
     * Nullable. No stored city for the given configId comes back as null, not as an empty object.
     */
    override fun getScreenCity(configId: String): ScreenCity? {
        return tenantDao.getScreenCity(configId)
    }

    /** bonus data **/
    override fun insertBonusData(bonusData: BonusData) {
        // Bonus data is stored per tariff. getBonusData reads it back by tariffId.
        tenantDao.insertBonusData(bonusData)
    }

    override fun updateBonusData(bonusData: BonusData) {
        // Uses the DAO's update path, as opposed to insertBonusData. Which of the two the caller
        // picks depends on whether a row for the tariff already exists.
        tenantDao.updateBonusData(bonusData)
    }

    /**
     * Returns null when no bonus data is stored for this tariffId.
     */
    override fun getBonusData(tariffId: String): BonusData? {
        return tenantDao.getBonusData(tariffId)
    }

    override fun deleteBonusDataList() {
        // Clears all bonus data. deleteBonusData below removes a single entry.
        tenantDao.deleteBonusDataList()
    }

    override fun deleteBonusData(bonusData: BonusData) {
        tenantDao.deleteBonusData(bonusData)
    }

    override fun deleteCityList() {
        // Removes every cached city. saveCityList is the matching write path.
        tenantDao.deleteCityList()
    }

    override fun getTenantCityList(): List<City> {
        val cityList = tenantDao.getCityList()
        // A null list from the DAO becomes an empty list, so callers never see null.
        return cityList ?: emptyList()
    }

    override fun deleteTariffList() {
        // Reads the current tariff list and deletes each tariff with its own deleteTariff call, so
        // N tariffs cost N DAO calls. An empty table does nothing.
        for (tariff in tenantDao.getTariffList()) {
            tenantDao.deleteTariff(tariff)
        }
    }

    override fun insertTariff(tariff: Tariff) {
        tenantDao.insertTariff(tariff)
    }

    override fun getTariff(tariffId: String): Tariff? {
        return tenantDao.getTariff(tariffId)
    }

    /**
     * Returns tariffs as stored, without filling optionList. getTariffListFull attaches the
     * options.
     */
    override fun getTariffList(): List<Tariff> =
        tenantDao.getTariffList()

    override fun getTariffListOfGroup(groupId: String): List<Tariff> {
        // Only tariffs of the given group, as filtered by the DAO query.
        return tenantDao.getTariffListOfGroup(groupId)
    }

    override fun getCity(cityId: String): City? {
        return tenantDao.getCity(cityId)
    }

    override fun getCityTariffList(cityId: String): List<Tariff> {
        // Only tariffs linked to the given city id, as filtered by the DAO.
        return tenantDao.getCityTariffList(cityId)
    }

    override fun updateTariff(tariff: Tariff) {
        tenantDao.updateTariff(tariff)
    }

    override fun insertTariffGroup(tariffGroup: TariffGroup) {
        tenantDao.insertTariffGroup(tariffGroup)
    }

    /**
     * Long and String overloads of getTariffGroup and deleteTariffGroup are chosen by the
     * argument's Kotlin type, and each one reaches the DAO method with the same type.
     */
    override fun getTariffGroup(groupId: Long): TariffGroup? {
        return tenantDao.getTariffGroup(groupId)
    }

    override fun getTariffGroup(groupId: String): TariffGroup? {
        return tenantDao.getTariffGroup(groupId)
    }

    override fun deleteTariffGroup(groupId: Long) {
        tenantDao.deleteTariffGroup(groupId)
    }

    override fun deleteTariffGroup(groupId: String) {
        tenantDao.deleteTariffGroup(groupId)
    }

    override fun updateTariffGroup(tariffGroup: TariffGroup) {
        // Goes through insertTariffGroup, not a separate update call. Any replacement of an
        // existing row comes from that insert path.
        tenantDao.insertTariffGroup(tariffGroup)
    }

    override fun deleteTariffGroup(tariffGroup: TariffGroup) {
        tenantDao.deleteTariffGroup(tariffGroup)
    }

    override fun getTariffListFull(): List<Tariff> =
        tenantDao.getTariffList().onEach { it.optionList = getTariffOptionList(it.tariffId) }

    override fun getTariffGroupList(): List<TariffGroup> =
        tenantDao.getTariffGroupList()

    override fun insertTariffGroupList(groupList: List<TariffGroup>) {
        tenantDao.insertTariffGroupList(groupList)
    }

    override fun deleteTariffGroupList() {
        tenantDao.deleteTariffGroupList()
    }

    /**
     * Null when no app config has been stored.
     */
    override fun getAppConfiguration(): AppConfig? =
        tenantDao.getAppConfig()

    override fun getTariffOptionList(): List<TariffOption> {
            // All options of all tariffs. A null from the DAO becomes an empty list.
            val tariffOptionList = tenantDao.getTariffOptionList()
            return tariffOptionList ?: emptyList()
        }

    override fun getTariffOptionList(tariffId: String): List<TariffOption> {
        // Options of a single tariff. getTariffListFull calls this once per tariff.
        val tariffOptionList: List<TariffOption>? = tenantDao.getTariffOptionList(tariffId)
        return tariffOptionList ?: emptyList()
    }

    override fun insertTariffOption(option: TariffOption) {
        // Stores one option. setTariffOptionSelectedCount later changes only its selectedCount.
        tenantDao.insertTariffOption(option)
    }

    override fun getTariffOption(optionId: String): TariffOption? {
        return tenantDao.getTariffOption(optionId)
    }

    override fun deleteTariffOptions() {
        // The Elvis default lets an absent option list delete nothing. Each option is removed with
        // its own deleteOption call.
        for (tariffOption in tenantDao.getTariffOptionList() ?: emptyList()) {
            tenantDao.deleteOption(tariffOption)
        }
    }

    override fun setTariffOptionSelectedCount(option: TariffOption) {
        // Writes only option.id and option.selectedCount. Any other field changed on the object in
        // memory is not saved here.
        tenantDao.setTariffOptionSelectedCount(option.id, option.selectedCount)
    }

    override fun getSelectedTariffOptionList(tariffId: String): List<TariffOption> {
        // The DAO decides which options count as selected for the tariff. getCarsRequest reads the
        // same query directly to build additional_options.
        val selectedTariffOptionList: List<TariffOption>? =
            tenantDao.getSelectedTariffOptionList(tariffId)
        // A null from the DAO becomes an empty list.
        return selectedTariffOptionList ?: emptyList()
    }

    override fun insertCarModel(carModel: CarModel) {
        tenantDao.insertCarModel(carModel)
    }

    override fun getCarModel(modelId: String): CarModel? {
        return tenantDao.getCarModel(modelId)
    }

    override fun getCarList(tariffId: String): List<CarModel> {
        // Car models for one tariff, read through getModelList.
        val modelList = tenantDao.getModelList(tariffId)
        return modelList ?: emptyList()
    }

    override fun getCheckedCarModelList(tariffId: String): List<CarModel> {
        // Only models marked checked for this tariff. A null becomes an empty list.
        val checkedModelList = tenantDao.getCheckedModelList(tariffId)
        return checkedModelList ?: emptyList()
    }

    override fun setCarModelSelectedState(tariffId: String, carModel: CarModel) {
        // modelId is forced non-null, so a model without an id throws NullPointerException before
        // the DAO is called. Only tariffId, the id and the checked flag are written.
        tenantDao.setCarModelSelectedState(
            tariffId,
            carModel.modelId!!, carModel.checked
        )
    }

    override fun resetCheckedCarModelList(tariffId: String) {
        // Resets the checked models of a single tariff. resetAllCheckedCarModelList below resets
        // them for every tariff.
        tenantDao.resetCheckedCarModelList(tariffId)
    }

    override fun resetAllCheckedCarModelList() {
        tenantDao.resetAllCheckedCarModelList()
    }

    override fun deleteCarModels() {
        // Clears the car model table through deleteModelList.
        tenantDao.deleteModelList()
    }

    /**
     * city operations
     */
    override fun saveCityList(cityList: List<City>) {
        // Works as an upsert keyed by cityId: a city already present is updated, any other is
        // inserted. If the list holds two cities with the same cityId, the first is inserted and
        // the second then updates that same row.
        for (city in cityList) {
            if (tenantDao.getCity(city.cityId) != null) {
                tenantDao.updateCity(city)
            } else {
                tenantDao.insertCity(city)
            }
        }
    }

    /**
     * news
     */
    override fun insertNews(news: News) {
        // Stores a news item. updateNews and upsertNews are the other write paths.
        tenantDao.insertNews(news)
    }

    override fun deleteNews(newsId: String) {
        // Deletes by id. The overload below deletes by the News object.
        tenantDao.deleteNews(newsId)
    }

    override fun getNewsList(): List<News> {
        // A null list from the DAO becomes an empty list.
        val newsList = tenantDao.getNewsList()
        return newsList ?: emptyList()
    }

    override fun getNews(newsId: String): News? {
        return tenantDao.getNews(newsId)
    }

    override fun deleteNewsList() {
        tenantDao.deleteNewsList()
    }

    override fun deleteProviderBannerList() {
        // Clears provider banners, a list separate from the news items themselves.
        tenantDao.deleteProviderBannerList()
    }

    override fun deleteNews(news: News) {
        tenantDao.deleteNews(news)
    }

    override fun updateNews(news: News) {
        // Plain update. upsertNews further down covers items that may not be stored yet.
        tenantDao.updateNews(news)
    }


    /**
     * Fetches one news item for the profile's city. On code 0 the response goes through the
     * ProviderNewsResponse branch of handleResponse, and listener.onSuccess receives its result.
     */
    override fun requestNews(profile: Profile, newsId: String, listener: RequestCallbackListener) {
        // Milliseconds since the epoch as a decimal string, taken when this method is called. The
        // trailing + "" does not change the value.
        val currentTime: String = java.util.Date().time.toString() + ""

        // A TreeMap keeps its keys sorted whatever the insertion order. It holds the same city_id
        // and current_time that go to getSingleNews, and getHeaders receives it.
        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime

        // subscribeOn runs the request on a new thread, and observeOn delivers results on the
        // Android main thread. doOnSubscribe calls onPreExecute on the caller's thread while
        // subscribe is being set up. doFinally calls onPostExecute after the success or error
        // callback has run, or on disposal.
        val disposable: Disposable = clientApi.getSingleNews(
            getHeaders(context, profile, params),
            newsId, profile.cityId, currentTime
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        // The subscription is kept in the inherited compositeDisposable rather than returned, so
        // the caller cannot cancel this single request by itself.
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches one page of news. page is always sent, while type is optional.
     */
    override fun requestNewsList(profile: Profile, page: String, type: String?, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        params["page"] = page
        // A null type is left out of the header map and passed as null to getNews. A non-null type
        // appears in both places.
        if (type != null) params["type"] = type

        // On code 0 a ProviderNewsListResponse reaches the listener as its list together with its
        // meta.
        val disposable: Disposable = clientApi.getNews(
            getHeaders(context, profile, params),
            profile.cityId, currentTime, page, type
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        compositeDisposable.add(disposable)
    }

    override fun upsertNews(news: News) {
        // Upserts one news item, so it works whether or not the item is already stored.
        tenantDao.upsertNews(news)
    }

    /**
     * referral system
     */
    override fun insertReferral(referral: Referral) {
        // Stores a referral. updateReferral changes an existing one.
        tenantDao.insertReferral(referral)
    }

    override fun deleteReferral(referralId: String) {
        tenantDao.deleteReferral(referralId)
    }

    override fun getReferralList(): List<Referral> {
        // Returns the DAO list directly, with no null-to-empty conversion here.
        return tenantDao.getReferralList()
    }

    override fun getReferral(referralId: String): Referral? {
        return tenantDao.getReferral(referralId)
    }

    override fun getReferralByCity(cityId: String): Referral? {
        // The referral attached to a city id, or null if there is none.
        return tenantDao.getReferralByCity(cityId)
    }

    override fun deleteReferralList() {
        // Removes every stored referral. deleteReferral above removes one by id.
        tenantDao.deleteReferralList()
    }

    override fun updateReferral(referral: Referral) {
        tenantDao.updateReferral(referral)
    }

    override fun upsertTariffGroup(tariffGroup: TariffGroup) {
        // Unlike updateTariffGroup, which goes through insertTariffGroup, this calls the DAO's
        // upsert.
        tenantDao.upsertTariffGroup(tariffGroup)
    }

    /**
     * tariff
     */
    override fun getTariffList(profile: Profile, listener: RequestCallbackListener) {
        // An empty profile phone becomes null, so the phone is sent neither in the header map nor
        // as a query value.
        val phone: String? =
            if (profile.phone.isNotEmpty()) profile.phone else null
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        // Added only when phone is non-null, which keeps the header map the same as the arguments
        // passed to getTariffList.
        if (phone != null) params["phone"] = profile.phone
        // no progress callbacks for this request
        val disposable: Disposable =
            clientApi.getTariffList(
                getHeaders(context, profile, params), profile.cityId, currentTime, phone
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) })

        // Kept with the other subscriptions, just like the requests that do report progress.
        compositeDisposable.add(disposable)
    }

    /**
     * Requests the tenant's city list. The map holds only current_time, since no city or phone is
     * sent.
     */
    override fun getTenantCity(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        // On code 0 the TenantCityResult branch gives the listener its cityList, and a null result
        // becomes an error.
        val disposable: Disposable = clientApi.getTenantCityList(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        compositeDisposable.add(disposable)
    }

    /**
     * Ping request. On success the listener receives the time field of the response's Time result.
     */
    override fun getPing(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val disposable: Disposable = clientApi.getPing(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        compositeDisposable.add(disposable)
    }

    /**
     * Fetches tenant settings. A SettingsResponse with a null result is reported as an error
     * instead of a success.
     */
    override fun getSettings(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val disposable: Disposable = clientApi.getSettings(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        compositeDisposable.add(disposable)
    }

    /**
     * Fetches tariff groups for the profile's city. The TariffGroupListResponse result goes to
     * onSuccess unchanged.
     */
    override fun getTariffGroupList(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime

        val disposable: Disposable =
            clientApi.getTariffGroupList(getHeaders(context, profile, params), profile.cityId, currentTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches car models available for one tariff. tariff_id is both in the header map and in the
     * call.
     */
    override fun getAccessibleCarListRequest(profile: Profile, tariffId: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["tariff_id"] = tariffId

        val disposable: Disposable =
            clientApi.getAccessibleCarModelRequest(getHeaders(context, profile, params), currentTime, tariffId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Searches for cars near latLng for the given tariff. Payment types other than CASH and
     * CARD_TERMINAL are sent as NO_CASH, so CARD becomes NO_CASH and CASH stays CASH. Selected
     * tariff options and excluded models are added as URL-encoded strings, and the search radius
     * is fixed at 3000. On code 0 the listener receives the cars list from GetCarsResponse.
     */
    override fun getCarsRequest(profile: Profile, latLng: LatLng, exceptCarModels: List<CarModel>, tariff: Tariff,
                                paymentType: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""
        // The tariff's carClassId as text, used both in the header map and in the query.
        val carClass: String = tariff.carClassId.toString()
        // every payment type other than cash and card terminal is sent as NO_CASH
        val payment: String =
            if (paymentType != "CASH" && paymentType != "CARD_TERMINAL") "NO_CASH" else paymentType
        val workerPositionId: String = tariff.positionId

        // Starts empty and stays empty unless at least one selected option can be serialized and
        // encoded.
        var additionalOptionsString = ""
        try {
            // Reads the selected options straight from the DAO for this tariff. This is the same
            // query as getSelectedTariffOptionList.
            val tariffOptionList = tenantDao.getSelectedTariffOptionList(tariff.tariffId) ?: emptyList()
            val optionsArray = JSONArray()
            for (opt in tariffOptionList) {
                // Each option becomes an object with option_id from optionIdSecondary and a
                // quantity string. For example, a selectedCount of 2 is sent as the string "2".
                val jsonOption = JSONObject()
                jsonOption.put("option_id", opt.optionIdSecondary)
                jsonOption.put("quantity", opt.selectedCount.toString())
                optionsArray.put(jsonOption)
            }
            // With no selected options the array stays empty and additional_options is sent as an
            // empty string.
            if (optionsArray.length() > 0) {
                try {
                    // The JSON array text is URL-encoded. That encoded string is the value placed
                    // in the header map and passed to getCarsRequest.
                    additionalOptionsString = URLEncoder.encode(optionsArray.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val additionalOptions: String = additionalOptionsString
        // Joins the excluded model ids with commas and no trailing comma. The index tracks when
        // the last element is reached.
        val exceptCarModelsBuilder: StringBuilder = StringBuilder()
        var index: Int = 0
        for (model in exceptCarModels) {
            exceptCarModelsBuilder.append(model.modelId)
            // With ids 3 and 8 this builds "3,8". After encoding below it becomes "3%2C8".
            if (index < exceptCarModels.size - 1) exceptCarModelsBuilder.append(",")
            index++
        }
        var exceptCarModelsString: String = ""
        // An empty exclusion list skips encoding and sends an empty string.
        if (exceptCarModels.isNotEmpty()) {
            try { exceptCarModelsString = URLEncoder.encode(exceptCarModelsBuilder.toString(), "UTF-8")
            } catch (e: UnsupportedEncodingException) { e.printStackTrace() }
        }

        // Keys are in alphabetical order, and each value matches the argument in the same position
        // of the getCarsRequest call. Changing a value in one place means changing it in the
        // other.
        val params: TreeMap<String, String> = TreeMap()
        params["additional_options"] = additionalOptions
        params["car_class_id"] = carClass
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        params["except_car_models"] = exceptCarModelsString
        // The String conversions use Kotlin's default Double text, such as 42.87, and the same
        // text is used for from_lat and from_lon in the call.
        params["from_lat"] = latLng.latitude.toString() + ""
        params["from_lon"] = latLng.longitude.toString() + ""
        params["payment"] = payment
        // The fixed radius is passed as the same literal "3000" to the API call.
        params["radius"] = "3000"
        params["worker_position"] = workerPositionId

        val disposable: Disposable = clientApi.getCarsRequest(
            getHeaders(context, profile, params), additionalOptions, carClass,
            profile.cityId, currentTime, exceptCarModelsString,
            latLng.latitude.toString() + "",
            latLng.longitude.toString() + "", payment, "3000", workerPositionId
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })


        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the client's balances. Unlike getTariffList, phone is always sent here, even when it
     * is empty. On code 0 the ClientBalancesResult is forced non-null before it reaches onSuccess.
     */
    override fun getClientBalance(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable = clientApi.getClientBalance(
            getHeaders(context, profile, params), profile.cityId, currentTime,
            profile.phone
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * External-token login. It uses getHeadersForAuthorize, which takes no parameter map. The city
     * id comes from the first locally cached city, so an empty city cache throws
     * IndexOutOfBoundsException before any request is built. On code 0 the listener receives the
     * AcceptAuthResult and the response code.
     */
    override fun authExternal(profile: Profile, token: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val disposable: Disposable = clientApi.authExternal(
            getHeadersForAuthorize(context, profile),
            getTenantCityList()[0].cityId, currentTime, token
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Returns a cold Single and does not subscribe. The request starts only when the caller
     * subscribes, and the caller owns that Disposable, since it is not added to
     * compositeDisposable. currentTime is fixed now, not at subscription time.
     */
    override fun getConfidentialPage(profile: Profile): Single<ConfidentialPageResponse> {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val singleRequest: Single<ConfidentialPageResponse> = clientApi.getConfidentialPage(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // handleResponse is not involved, so the caller must check the response code itself.
        return singleRequest
    }

    /**
     * Same pattern as getConfidentialPage. The company info request is built now and sent only
     * when the returned Single is subscribed.
     */
    override fun getInfoPage(profile: Profile): Single<CompanyInfoResponse> {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val singleRequest: Single<CompanyInfoResponse> = clientApi.getInfoPage(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        return singleRequest
    }

    /**
     * On code 0 with a result, the listener gets the android and ios links. A null result ends
     * with no callback at all.
     */
    override fun getDownloadLinks(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val disposable: Disposable = clientApi.getDownloadLinks(getHeaders(context, profile, params), currentTime)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe(
                { response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Cold Single for the agreement page. As with the other Single-returning methods, disposal and
     * error handling are left to the subscriber.
     */
    override fun getAgreementPage(profile: Profile): Single<AgreementPageResponse> {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime

        val singleRequest: Single<AgreementPageResponse> =
            clientApi.getAgreementPage(getHeaders(context, profile, params), currentTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        return singleRequest
    }

    /**
     * Requests a callback to the worker for the given order. On success the listener receives
     * setResult, which defaults to 0 when the server omits it.
     */
    override fun getCallbackToWorker(profile: Profile, orderId: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["order_id"] = orderId

        val disposable: Disposable =
            clientApi.getCallbackToWorker(getHeaders(context, profile, params), currentTime, orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe(
                    { response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) }
                )

        compositeDisposable.add(disposable)
    }

    /**
     * bonus data
     */
    override fun activateBonusRequest(profile: Profile, promo: String, listener: RequestCallbackListener) {
    }

    /**
     * Activates a referral system by id for the profile's phone. The listener receives the
     * activation flag as text, plus a code that is non-empty only when the flag equals 1.
     */
    override fun activateReferralSystemRequest(profile: Profile, referralId: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["phone"] = profile.phone
        params["referral_id"] = referralId

        val disposable: Disposable = clientApi.activateReferralSystem(
            getHeaders(context, profile, params), currentTime, profile.phone,
            referralId
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe(
                { response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Activates a referral by code. The promo value is sent under the key code, both in the header
     * map and as the first query argument after the headers.
     */
    override fun activateReferralCodeRequest(profile: Profile, promo: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["code"] = promo
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable = clientApi.activateReferralSystemCode(
            getHeaders(context, profile, params), promo, currentTime, profile.phone
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe(
                { response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the referral systems for the phone. On code 0 the ReferralListResponse branch passes
     * referralSystem to the listener.
     */
    override fun getReferralSystemList(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable =
            clientApi.getReferralSystemList(getHeaders(context, profile, params), currentTime, profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe(
                    { response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) }
                )

        compositeDisposable.add(disposable)
    }

    /**
     * client config
     */
    override fun getClientProfile(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable =
            clientApi.getClientProfile(getHeaders(context, profile, params), currentTime, profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe(
                    { response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) }
                )
        compositeDisposable.add(disposable)
    }

    /**
     * addresses
     */
    override fun getClientOwnAddresses(profile: Profile): Single<ClientOwnAddressResponse> {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val singleRequest: Single<ClientOwnAddressResponse> =
            clientApi.getClientOwnAddresses(getHeaders(context, profile, params), currentTime, profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        return singleRequest
    }

    /**
     * The header map holds URL-encoded copies of the address fields, while the raw values go to
     * createClientOwnAddress. lat and lon are forced non-null in the call, so a missing coordinate
     * throws NullPointerException.
     */
    override fun createClientOwnAddress(profile: Profile, address: Address, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["apt"] = URLEncoder.encode(address.apt, "UTF-8")
        params["city"] = URLEncoder.encode(address.city, "UTF-8")
        params["comment"] = URLEncoder.encode(address.comment, "UTF-8")
        params["current_time"] = currentTime
        params["house"] = URLEncoder.encode(address.house, "UTF-8")
        params["housing"] = URLEncoder.encode(address.housing, "UTF-8")
        params["label"] = URLEncoder.encode(address.label, "UTF-8")
        params["lat"] = URLEncoder.encode(address.lat, "UTF-8")
        params["lon"] = URLEncoder.encode(address.lon, "UTF-8")
        params["phone"] = profile.phone
        params["porch"] = URLEncoder.encode(address.porch, "UTF-8")
        params["street"] = URLEncoder.encode(address.street, "UTF-8")
        // type and phone are put into the map without encoding, unlike the other address fields.
        params["type"] = address.type

        val disposable: Disposable = clientApi.createClientOwnAddress(
            getHeaders(context, profile, params),
            address.apt, address.city, address.comment, currentTime,
            address.house, address.housing,
            address.label, address.lat!!, address.lon!!, profile.phone,
            address.porch, address.street, address.type
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Same field handling as createClientOwnAddress, with the address id added under the key id.
     * The map holds encoded copies and the call gets the raw values.
     */
    override fun updateClientAddressRequest(
        profile: Profile, address: Address, addressId: String, listener: RequestCallbackListener
    ) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["apt"] = URLEncoder.encode(address.apt, "UTF-8")
        params["city"] = URLEncoder.encode(address.city, "UTF-8")
        params["comment"] = URLEncoder.encode(address.comment, "UTF-8")
        params["current_time"] = currentTime
        params["house"] = URLEncoder.encode(address.house, "UTF-8")
        params["housing"] = URLEncoder.encode(address.housing, "UTF-8")
        params["id"] = addressId
        params["label"] = URLEncoder.encode(address.label, "UTF-8")
        params["lat"] = URLEncoder.encode(address.lat, "UTF-8")
        params["lon"] = URLEncoder.encode(address.lon, "UTF-8")
        params["phone"] = profile.phone
        params["porch"] = URLEncoder.encode(address.porch, "UTF-8")
        params["street"] = URLEncoder.encode(address.street, "UTF-8")
        params["type"] = address.type

        val disposable: Disposable = clientApi.updateClientOwnAddress(
            getHeaders(context, profile, params), address.apt,
            address.city, address.comment, currentTime,
            address.house, address.housing, addressId, address.label, address.lat!!,
            address.lon!!, profile.phone, address.porch, address.street, address.type
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Deletes an own address by id. The header map holds current_time, id and phone, the same
     * values passed to the call.
     */
    override fun deleteClientOwnAddress(profile: Profile, addressId: String, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["id"] = addressId
        params["phone"] = profile.phone

        val disposable: Disposable =
            clientApi.deleteClientOwnAddress(getHeaders(context, profile, params), currentTime, addressId, profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe(
                    { response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) }
                )

        compositeDisposable.add(disposable)
    }

    /**
     * Cold Single for the address history in the profile's city. The caller subscribes and handles
     * the response code.
     */
    override fun getClientHistoryAddress(profile: Profile): Single<ClientHistoryAddressesResponse> {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val singleRequest: Single<ClientHistoryAddressesResponse> =
            clientApi.getClientHistoryAddress(
                getHeaders(context, profile, params), profile.cityId, currentTime, profile.phone
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        return singleRequest
    }

    /**
     * Listener-based twin of the Single version above. On code 0 the ClientOwnAddressResponse
     * result goes to onSuccess.
     */
    override fun getClientOwnAddresses(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable =
            clientApi.getClientOwnAddresses(getHeaders(context, profile, params), currentTime, profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::onPreExecute)
                .doFinally(listener::onPostExecute)
                .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                    { t: Throwable -> listener.onError(t) })
        compositeDisposable.add(disposable)
    }

    /**
     * Listener-based twin of getClientHistoryAddress(profile). The result goes through the
     * ClientHistoryAddressesResponse branch.
     */
    override fun getClientHistoryAddress(profile: Profile, listener: RequestCallbackListener) {
        val currentTime: String = java.util.Date().time.toString() + ""

        val params: TreeMap<String, String> = TreeMap()
        params["city_id"] = profile.cityId
        params["current_time"] = currentTime
        params["phone"] = profile.phone

        val disposable: Disposable = clientApi.getClientHistoryAddress(
            getHeaders(context, profile, params), profile.cityId, currentTime, profile.phone
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(listener::onPreExecute)
            .doFinally(listener::onPostExecute)
            .subscribe({ response: BaseResponse -> handleResponse(listener, response) },
                { t: Throwable -> listener.onError(t) })

        compositeDisposable.add(disposable)
    }

    /**
     * base methods
     */
    override fun handleResponse(listener: RequestCallbackListener, response: BaseResponse) {
        // Assigned only on the paths that reach onError at the end. Every successful branch
        // returns before that point.
        val error: ResponseError

        // Code 0 counts as success. Any other code skips type dispatch and is reported as an
        // error.
        if (response.code == 0) {
            if (response is GetCarsResponse) {
                // Only the cars list is handed on. The rest of the result is dropped.
                val result = response.result.cars
                listener.onSuccess(result)
                return
            } else if (response is DownloadLinksResponse) {
                // A null result returns without any callback, so the listener sees neither success
                // nor error.
                val result: DownloadLinksResult? = response.result
                if (result != null) {
                    listener.onSuccess(result.android, result.ios)
                }
                return
            } else if (response is AccessibleCarsResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is TariffListResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is TariffGroupListResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is AuthResponse) {
                // The code passed along here is always 0, since this branch runs only when code is
                // 0.
                val result: AcceptAuthResult = response.result!!
                listener.onSuccess(result, response.code)
                return
            } else if (response is TenantCityResult) {
                val tenantCityResult: TenantCityResult = response
                // A null result with code 0 still ends in onError, carrying the response's info
                // and code 0.
                if (tenantCityResult.result != null) {
                    val result = tenantCityResult.result!!.cityList
                    listener.onSuccess(result)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            } else if (response is ClientOwnAddressResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is ClientHistoryAddressesResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is ReferralListResponse) {
                // A null result throws here. The referralSystem list goes to the listener as it
                // is.
                val result = response.result!!.referralSystem
                listener.onSuccess(result)
                return
            } else if (response is TariffListResponse) {
                val result = response.result
                listener.onSuccess(result)
                return
            } else if (response is ClientBalancesResponse) {
                val result: ClientBalancesResult = response.result!!
                listener.onSuccess(result)
                return
            } else if (response is ClientProfileResponse) {
                if (response.result != null) {
                    // A present result with a null clientProfile throws, while a null result
                    // becomes an error below.
                    val clientProfile: ClientProfile = response.result!!.clientProfile!!
                    listener.onSuccess(clientProfile)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            } else if (response is PingResponse) {
                // The listener receives only the time field of the ping result.
                val result: Time = response.result!!
                listener.onSuccess(result.time)
                return
            } else if (response is SettingsResponse) {
                if (response.result != null) {
                    // A present result with a null settings field throws. A null result becomes
                    // the error below.
                    val settings: Settings = response.result!!.settings!!
                    listener.onSuccess(settings)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            } else if (response is ClientOwnAddressUpdateResponse) {
                // Confirms success with no arguments. The response's contents are not read.
                listener.onSuccess()
                return
            } else if (response is ReferralListResponse) {
                val list = response.result!!.referralSystem
                listener.onSuccess(list)
                return
            } else if (response is ActivateReferralSystemResponse) {
                val result: ActivateReferralSystemResult? = response.result
                if (result != null) {
                    var newReferralID: String = ""
                    // The code counts only when isActivate is exactly 1. With isActivate 1 and
                    // code "ABC" the listener gets "1" and "ABC". With 0 it gets "0" and an empty
                    // string. With null it gets the text "null" and an empty string.
                    if (result.isActivate != null && result.isActivate == 1) {
                        newReferralID = result.code ?: ""
                    }
                    listener.onSuccess(result.isActivate.toString(), newReferralID)
                }
                return
            } else if (response is CallbackToWorkerResponse) {
                val result: CallbackToWorkerResult = response.result!!
                // A missing setResult is reported as 0.
                val setResult: Int = result.setResult ?: 0
                listener.onSuccess(setResult)
                return
            } else if (response is ReferralSystemResponse) {
                val referralResponse: ReferralSystemResponse = response
                if (referralResponse.result != null) {
                    // The integer result is handed to the listener. A null result goes to the
                    // error branch below instead.
                    val result: Int = referralResponse.result!!
                    listener.onSuccess(result)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            } else if (response is ProviderNewsListResponse) {
                val result: ProviderNewsListResponse = response
                // Both list and meta are forced non-null, so a response missing either one throws.
                listener.onSuccess(
                    result.result!!.list, result.result!!.meta!!
                )
                return
            } else if (response is ProviderNewsResponse) {
                // The news result is forced non-null and handed to the listener.
                listener.onSuccess(response.result!!)
                return
            } else {
                // Any other response type with code 0 ends here without a callback, so the
                // listener receives nothing.
                return
            }
        } else {
            // Non-zero codes carry the server's info and code into the ResponseError.
            error = ResponseError(response.info, response.code)
        }

        // Reached by any non-zero code and by the null-result cases of TenantCityResult,
        // ClientProfileResponse, SettingsResponse and ReferralSystemResponse.
        listener.onError(error)
    }
}
