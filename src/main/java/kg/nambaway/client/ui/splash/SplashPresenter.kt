/*
 * Drives the splash screen: it loads the cached profile, fetches tenant data for that profile, and
 * can sign the client in with an external token. onFirstViewAttach or upsertProfile sets the
 * shared profile field. startRequests and sendToken do nothing while that field is null.
 * startRequests clears the shop tables and then issues three tenant requests, each with its own
 * callback: settings go into preferences and the screen tables, the city list replaces cached city
 * and tariff data and then asks the view to authenticate, and a ping records the clock offset.
 * sendToken copies the returned customer into the profile and payment list, then moves the view
 * on.
 */
package kg.nambaway.client.ui.splash

import android.content.Context

import timber.log.Timber

import java.util.Date

import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.AcceptAuthResult
import kg.nambaway.client.data.network.response.tenant.CityListItem
import kg.nambaway.client.data.network.response.tenant.Settings
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.AcceptProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.ClientProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import kg.nambaway.client.util.AnalyticsHelper

import moxy.InjectViewState
import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class SplashPresenter(
    val context: Context,
    private val shopRepository: ShopRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    private val profileRepository: ProfileRepository,
    private val preferencesHelper: PreferencesHelper,
    private val tenantCityToCityMapper: TenantCityToCityMapper,
    private val clientProfileToProfileMapper: ClientProfileToProfileMapper,
    private val referralMapper: ReferralItemToReferralMapper,
    private val acceptedProfileToProfileMapper: AcceptProfileToProfileMapper
) : MvpPresenter<SplashView>() {

    /**
     * The profile that startRequests and sendToken work with. Both methods copy it into a local
     * when called, so their callbacks update that instance even if upsertProfile replaces the
     * field later.
     */
    var profile: Profile? = null

    /**
     * Moxy runs this once, on first attach. showProfile is called only when a cached profile
     * exists, but initVars is called either way.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile

        profile?.let {
            viewState.showProfile(it)
        }

        viewState.initVars()
    }

    fun startRequests() {
        val currentProfile = profile

        val callbackTenant = object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(result: Settings) {
                // The payment list is emptied and CASH is put back, so after each settings load
                // the list holds CASH plus whatever the CARD_TERMINAL flag below adds.
                profileRepository.deletePaymentList()
                profileRepository.addPaymentType("CASH", "CASH", null, null, null)


                // The server sends flags as strings and only an exact "1" counts as true: "0",
                // null or "true" all store false.
                preferencesHelper.setPref(
                    "CARD_BINDING_ON_AUTHORIZATION_PAGE",
                    result.cardBindingOnAuthorizationPage == "1"
                )

                preferencesHelper.setPref(
                    "DISPLAY_ADDITIONAL_TEXT_IN_THE_CLIENT_APPLICATION",
                    result.displayAdditionalText == "1"
                )

                // TEXT_ON_ORDER_SCREEN carries the text itself, not a "1" flag: a non-empty text sets it.
                preferencesHelper.setPref(
                    "TEXT_ON_ORDER_SCREEN",
                    !result.textOnOrderScreen.isNullOrEmpty()
                )

                // The text is stored as it comes, null included, next to the boolean derived from
                // it above.
                preferencesHelper.saveText(
                    "PREF_TEXT_INFO_ON_ORDER_SCREEN",
                    result.textOnOrderScreen
                )

                preferencesHelper.setPref(
                    "DISPLAY_CARD_TERMINAL",
                    result.displayCardTerminal == "1"
                )

                // CARD_TERMINAL is added or removed so the payment list matches the
                // DISPLAY_CARD_TERMINAL flag stored just above.
                if (result.displayCardTerminal == "1") {
                    profileRepository.addPaymentType(
                        "CARD_TERMINAL",
                        "CARD_TERMINAL",
                        null,
                        null,
                        null
                    )
                } else {
                    profileRepository.deletePayment("CARD_TERMINAL")
                }

                // True only for the exact value "with_courier_on_map"; any other view type, or
                // null, stores false.
                preferencesHelper.setPref(
                    "PREF_SHOW_COURIER_ON_THE_MAP",
                    result.typeViewActiveOrder == "with_courier_on_map"
                )

                // Falls back to "map" when firstScreen or its screenType is null, the same
                // fallback the ScreenConfig below uses, so the preference and the table agree.
                preferencesHelper.saveText(
                    "PREF_FIRST_SCREEN",
                    result.firstScreen?.screenType ?: "map"
                )
                preferencesHelper.setPref(
                    "DISABLE_UNAUTHORIZED_CLIENT",
                    result.disableUnauthorizedClient == "1"
                )

                preferencesHelper.setPref(
                    "SHOW_ORDER_CALENDAR",
                    result.showOrderCalendar == "1"
                )

                preferencesHelper.setPref(
                    "RESENDING_SMS_VIA",
                    result.resendingSmsVia == "1"
                )

                preferencesHelper.setPref(
                    "REQUIRE_FILING_PROFILE",
                    result.requireFilingProfile == "1"
                )

                preferencesHelper.saveText(
                    "ORDER_REJECT_CAUSES",
                    result.orderRejectCauses
                )

                preferencesHelper.saveText(
                    "SHOWING_PROFILE_FIELDS",
                    result.fieldsShowing
                )

                preferencesHelper.saveText(
                    "FILING_PROFILE_FIELDS",
                    result.fieldsFiling
                )
                preferencesHelper.setPref(
                    "DISPLAY_NEWS",
                    result.displayNews == "1"
                )
                preferencesHelper.setPref(
                    "DISPLAY_TRIPS",
                    result.displayTrips == "1"
                )
                preferencesHelper.setPref(
                    "DISPLAY_TIPS",
                    result.displayTips == "1"
                )

                // Unlike the other saveText calls, a null here is stored as an empty string.
                preferencesHelper.saveText(
                    "TIPS_VALUES",
                    result.tipsValues ?: ""
                )

                // Сохранить информацию по экрану
                tenantRepository.clearBlockList()
                // All three tables are cleared before inserting, so an earlier screen config never
                // mixes with the new one. When firstScreen is null they stay empty.
                tenantRepository.clearScreenCityList()
                tenantRepository.clearScreenConfigList()

                // insertScreenConfig returns the new row id, which becomes parentId for every
                // block and city. The list index is stored as the position to keep the server
                // order.
                result.firstScreen?.also { firstScreen ->
                    tenantRepository.insertScreenConfig(
                        ScreenConfig(
                            screenType = firstScreen.screenType ?: "map"
                        )
                    ).also { parentId ->
                        firstScreen.blocks.forEachIndexed { index, it ->
                            tenantRepository.insertBlock(
                                ScreenBlock(
                                    parentId, it.type, it.view, index
                                )
                            )
                        }
                        // Each city entry must carry cityId, tariffId and tariffName. A null in
                        // any of them throws NullPointerException out of this callback.
                        firstScreen.city.forEachIndexed { index, it ->
                            tenantRepository.insertScreenCity(
                                ScreenCity(
                                    parentId,
                                    it.cityId!!,
                                    it.tariffId!!,
                                    it.tariffName!!,
                                    it.providerId,
                                    index
                                )
                            )
                        }
                    }
                }

                // Sent only after every preference and table above has been written.
                viewState.isDataLoaded(true)
            }

            // ResponseError code 105 and throwables that are not ResponseErrors reach the view, as
            // isDataLoaded(false). Other ResponseErrors are only logged.
            override fun onError(throwable: Throwable) {
                if (throwable is ResponseError) {
                    Timber.e("Error code: ${throwable.errorCode}")
                    if (throwable.errorCode == 105) {
                        viewState.isDataLoaded(false)
                    }
                } else {
                    Timber.e(throwable)
                    viewState.isDataLoaded(false)
                }
            }
        }

        // On success, the cached city, car model, tariff and tariff option data are deleted before
        // the new city list is saved. The view's auth step runs only after that save.
        val callbackCityList = object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(items: List<Any>) {
                // Список берётся, только если все элементы — CityListItem
                val cityItems = if (items.all { it is CityListItem }) items else null
                @Suppress("UNCHECKED_CAST")
                tenantCityToCityMapper.responseToCachedList(cityItems!! as List<CityListItem>).also { cachedList ->
                    tenantRepository.apply {
                        deleteCityList()
                        deleteCarModels()
                        deleteTariffList()
                        deleteTariffOptions()

                        saveCityList(cachedList)
                        viewState.auth()
                    }
                }
            }

            // Only ResponseError code 105 reaches the view. Any other error, including a throwable
            // that is not a ResponseError, leaves the view without a signal.
            override fun onError(throwable: Throwable) {
                if (throwable is ResponseError) {
                    Timber.e("Error code: ${throwable.errorCode}")
                    if (throwable.errorCode == 105) {
                        viewState.isDataLoaded(false)
                    }
                }
            }
        }

        // The ping result is treated as a count of seconds and compared with the local clock.
        val callbackTenantInfo = object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(data: Long) {
                // For example, data = 100 (100000 ms) against a local time of 100500 ms gives an
                // inaccuracy of 500 ms. A negative value means the local clock is behind.
                val inaccuracy = Date().time - (data * 1000)
                // Without a profile the offset is computed but not stored.
                currentProfile?.let {
                    it.inaccuracy = inaccuracy
                    profileRepository.updateProfile(it)
                }
            }

            // On failure the stored inaccuracy stays as it was.
            override fun onError(throwable: Throwable) {}
        }

        // With no profile, no request is sent and no callback fires, so the view receives no
        // isDataLoaded call. Shop data is cleared before the requests go out.
        currentProfile?.let {
            clearShopData()
            tenantRepository.getSettings(it, callbackTenant)
            tenantRepository.getTenantCity(it, callbackCityList)
            tenantRepository.getPing(it, callbackTenantInfo)
        }
    }

    /**
     * Deletes eight shop tables, from the cart through provider addresses.
     */
    private fun clearShopData() {
        shopRepository.deleteCartList()
        shopRepository.deleteSectionList()
        shopRepository.deleteProductList()
        shopRepository.deleteProductTypeList()
        shopRepository.deleteProductAdditiveList()
        shopRepository.deleteProviderList()
        shopRepository.deleteSpecializationList()
        shopRepository.deleteProviderAddressList()
    }

    /**
     * The country list is written only if it has not been saved already.
     */
    fun checkCountryList() {
        if (!profileRepository.countryListIsSaved()) {
            profileRepository.saveCountryList()
        }
    }

    /**
     * Ensures at least CASH exists when the stored list is null or empty.
     */
    fun checkPaymentList() {
        val paymentList = profileRepository.getPaymentList()
        if (paymentList.isNullOrEmpty()) {
            profileRepository.addPaymentType("CASH", "CASH", null, null, null)
        }
    }

    fun dispose() {
        tenantRepository.dispose()
    }

    /**
     * Signs in through authExternal with the given token, using the profile held at call time.
     */
    fun sendToken(token: String) {
        val currentProfile = profile

        val callback = object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}

            override fun onPostExecute() {}

            override fun onSuccess(result: AcceptAuthResult, code: Int) {
                // If the response has no customer, nothing is updated and the view gets no call.
                result.customer?.also {
                    currentProfile?.apply {
                        // String templates turn each value into text, so a null field becomes the
                        // text "null".
                        birth = "${it.birth}"
                        clientId = "${it.clientId}"
                        email = "${it.email}"
                        photo = "${it.photo}"
                        name = "${it.name}"
                        surname = "${it.surname}"
                        // Only the first phone is used. An empty clientPhones list throws
                        // IndexOutOfBoundsException.
                        phone = "${it.clientPhones[0].phone}"

                        // Each card is cast to String and used as the payment type. It is added
                        // only if no payment with that type exists yet, so repeated sign-ins add
                        // no duplicates.
                        it.clientCards.forEach { card ->
                            if (profileRepository.getPaymentByType(card as String) == null) {
                                profileRepository.addPaymentType(
                                    card,
                                    "CARD",
                                    null,
                                    null,
                                    null
                                )
                            }
                        }

                        // Баланс пользователя
                        it.personalBalance?.also { balance ->
                            balanceCurrency = balance.personalBalanceCurrency ?: ""
                            // A missing value is stored as "0.0". A missing personalBalance leaves
                            // both balance fields unchanged.
                            balanceValue = "${balance.personalBalanceValue ?: 0.0}"
                        }
                        // Only the first bonus entry is read.
                        if (it.personalBonus.isNotEmpty()) {
                            bonusValue = "${it.personalBonus[0].bonusValue ?: 0.0}"
                        }
                        // WALLET
                        it.clientWallet?.also { id ->
                            if (id.isNotEmpty()) {
                                profileRepository.addPaymentType(
                                    "WALLET",
                                    "WALLET",
                                    null,
                                    null,
                                    null
                                )
                            }
                        }

                        // CORP_BALANCE
                        for (company in it.clientCompanies) {
                            // Each company becomes a CORP_BALANCE payment whose type is companyId
                            // (asserted non-null), with the company name and its balance as text.
                            profileRepository.addPaymentType(
                                company.companyId!!,
                                "CORP_BALANCE",
                                company.companyName,
                                "${company.companyBalanceValue}",
                                null
                            )
                        }


                        // The profile is saved only after all fields are set, so nextActivity
                        // receives the stored state.
                        authorized = true
                        paymentBonus = 0
                        profileRepository.updateProfile(this)

                        AnalyticsHelper.pushEvent(context, "sign_up", null)
                        viewState.nextActivity(this)
                    }
                }
            }

            // Any failure, of any kind, is logged and reported to the view as isDataLoaded(false).
            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
                viewState.isDataLoaded(false)
            }
        }

        currentProfile?.also {
            tenantRepository.authExternal(it, token, callback)
        }
    }

    /**
     * The id returned by the repository is written back onto the profile, which then becomes the
     * presenter's current profile for later startRequests and sendToken calls.
     */
    fun upsertProfile(profile: Profile): Long {
        val id = profileRepository.upsertProfile(profile)
        profile.id = id
        this.profile = profile
        return id
    }

    /**
     * Orders with status "temp" become "empty". Every order in the list is passed to updateOrder
     * whether or not its status changed. A null list does nothing.
     */
    fun markOrdersAsInactive() {
        orderRepository.tempOrderList?.forEach {
            if (it.status == "temp") {
                it.status = "empty"
            }
            orderRepository.updateOrder(it)
        }
    }
}
