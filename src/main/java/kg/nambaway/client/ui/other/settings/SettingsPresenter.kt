/*
 * Keeps the app's copy of its tenant configuration up to date and reports each outcome to the view
 * as a ScreenState. getSettings turns the server settings into preference flags and texts, syncs
 * the card-terminal payment type, and rebuilds the first-screen layout tables.
 * getTariffListRequest replaces the cached tariffs and their options. getTenantCityRequest
 * switches the profile to another tenant, then calls updateProfile, logout and getSettings in that
 * order. The shared profile field is first set in onFirstViewAttach, so the two request methods
 * that read it must not run before the view attaches.
 */
package kg.nambaway.client.ui.other.settings

import android.content.Context

import timber.log.Timber

import java.util.ArrayList
import java.util.Date

import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.model.tenant.config.ScreenBlock
import kg.nambaway.client.data.model.tenant.config.ScreenCity
import kg.nambaway.client.data.model.tenant.config.ScreenConfig
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.tenant.CityListItem
import kg.nambaway.client.data.network.response.tenant.Settings
import kg.nambaway.client.data.network.response.tenant.tariff.TariffResponse
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.TenantCityToCityMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.util.ErrorUtils

import moxy.InjectViewState
import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

@InjectViewState
class SettingsPresenter(
	val context: Context,
	private val tenantRepository: TenantRepository,
	private val profileRepository: ProfileRepository,
	private val preferencesHelper: PreferencesHelper,
	private val tenantCityToCityMapper: TenantCityToCityMapper,
	private val tariffResponseToTariffMapper: TariffResponseToTariffMapper,
	private val tariffOptionToOptionMapper: TariffOptionToOptionMapper
) : MvpPresenter<SettingsView>() {

    /**
     * Set in onFirstViewAttach and replaced in updateProfile; reading it before the first attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile

    /**
     * Uses the profile passed in rather than the field. On success it only writes preferences and
     * tables and posts no ScreenState; only failures reach the view.
     */
    fun getSettings(profile: Profile) {
        tenantRepository.getSettings(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onPostExecute() {
            }

            override fun onSuccess(result: Settings) {
                // Each flag is true only when the server string is exactly "1"; null, "0" or any
                // other value stores false.
                preferencesHelper.setPref("CARD_BINDING_ON_AUTHORIZATION_PAGE", result.cardBindingOnAuthorizationPage == "1")

                preferencesHelper.setPref("DISPLAY_ADDITIONAL_TEXT_IN_THE_CLIENT_APPLICATION", result.displayAdditionalText == "1")
                // TEXT_ON_ORDER_SCREEN carries the text itself, not a "1" flag: a non-empty text sets it.
                preferencesHelper.setPref("TEXT_ON_ORDER_SCREEN", !result.textOnOrderScreen.isNullOrEmpty())
                preferencesHelper.saveText("PREF_TEXT_INFO_ON_ORDER_SCREEN", result.textOnOrderScreen)

                preferencesHelper.setPref("DISPLAY_CARD_TERMINAL", result.displayCardTerminal == "1")
                // The CARD_TERMINAL payment type follows the flag, so the profile's payment list
                // gains or loses it on every settings load.
                if (result.displayCardTerminal == "1")
                    profileRepository.addPaymentType("CARD_TERMINAL", "CARD_TERMINAL", null, null, null)
                else profileRepository.deletePayment("CARD_TERMINAL")

                // The literal is on the left, so a null typeViewActiveOrder gives false instead of
                // throwing.
                preferencesHelper.setPref("PREF_SHOW_COURIER_ON_THE_MAP", "with_courier_on_map" == result.typeViewActiveOrder)

                // Falls back to "map" when either firstScreen or its screenType is null.
                preferencesHelper.saveText("PREF_FIRST_SCREEN", result.firstScreen?.screenType ?: "map")

                preferencesHelper.setPref("DISABLE_UNAUTHORIZED_CLIENT", result.disableUnauthorizedClient == "1")
                preferencesHelper.setPref("SHOW_ORDER_CALENDAR", result.showOrderCalendar == "1")
                preferencesHelper.setPref("RESENDING_SMS_VIA", result.resendingSmsVia == "1")
                preferencesHelper.setPref("REQUIRE_FILING_PROFILE", result.requireFilingProfile == "1")

                preferencesHelper.saveText("ORDER_REJECT_CAUSES", result.orderRejectCauses)

                preferencesHelper.saveText("SHOWING_PROFILE_FIELDS", result.fieldsShowing)
                preferencesHelper.saveText("FILING_PROFILE_FIELDS", result.fieldsFiling)

                preferencesHelper.setPref("DISPLAY_NEWS", result.displayNews == "1")
                preferencesHelper.setPref("DISPLAY_TRIPS", result.displayTrips == "1")
                preferencesHelper.setPref("DISPLAY_TIPS", result.displayTips == "1")
                // A null tipsValues is stored as an empty string.
                preferencesHelper.saveText("TIPS_VALUES", result.tipsValues ?: "")

                // All three layout tables are cleared before any insert, so repeated loads do not
                // pile up rows. If firstScreen is null they stay empty.
                tenantRepository.clearBlockList()
                tenantRepository.clearScreenCityList()
                tenantRepository.clearScreenConfigList()

                result.firstScreen?.let { firstScreenConfig ->
                    val screenConfigId = tenantRepository.insertScreenConfig(ScreenConfig(firstScreenConfig.screenType ?: "map"))
                    // The counter stores each block's position in server order; three blocks are
                    // saved with positions 0, 1 and 2.
                    var i = 0
                    firstScreenConfig.blocks.forEach { block ->
                        tenantRepository.insertBlock(ScreenBlock(screenConfigId, block.type, block.view, i))
                        i++
                    }
                    var j = 0
                    firstScreenConfig.city.forEach { city ->
                        tenantRepository.insertScreenCity(ScreenCity(screenConfigId, city.cityId!!, city.tariffId!!, city.tariffName!!, city.providerId, j))
                        j++
                    }

                }
            }

            // Failures here are logged and reported to the view as a warning or error state.
            override fun onError(throwable: Throwable) {
                // Only a ResponseError carries an error code, so only that case is logged.
                throwable.apply {
                    if (this is ResponseError) {
                        Timber.e("Error code: $errorCode")
                    }
                }
                // A ResponseError is mapped to a string resource and shown as a Warning; any other
                // throwable shows the generic Error state.
                if (throwable is ResponseError) viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                else viewState.showScreenState(ScreenState.Error())
            }
        })
    }

    /**
     * Reads the profile field, so it depends on onFirstViewAttach having run.
     */
    fun getTariffListRequest() {
        tenantRepository.getTariffList(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onSuccess(list: List<Any>) {
                // Records the refresh time as epoch milliseconds in text form, before the list is
                // checked or processed.
                preferencesHelper.saveText("save_tariff", Date().time.toString())
                // Old tariffs and options are deleted first. If the cast below then fails, the
                // cache stays empty.
                tenantRepository.deleteTariffList()
                tenantRepository.deleteTariffOptions()

                // the whole list is rejected unless every element is a TariffResponse
                @Suppress("UNCHECKED_CAST")
                val tariffs = (if (list.all { it is TariffResponse }) list as List<TariffResponse> else null)!!

                tariffs.forEach {
                    // Only tariffs with a null quantitativeInfo are cached; all others are
                    // skipped.
                    if (it.quantitativeInfo == null) {
                        val listAdditionalOption = ArrayList<TariffOption>()
                        val tariff = tariffResponseToTariffMapper.responseToCached(it)

                        // Each option is stored in its own table and also collected into the
                        // tariff's optionList before the tariff itself is inserted.
                        it.additionalOptions.forEach { item ->
                            val option = tariffOptionToOptionMapper.responseToCached(item)
                            tenantRepository.insertTariffOption(option)
                            listAdditionalOption.add(option)
                        }

                        tariff.optionList = listAdditionalOption
                        tenantRepository.insertTariff(tariff)
                    }
                }
                // Posted only after every insert has finished.
                viewState.showScreenState(ScreenState.Success(1))
            }

            override fun onError(throwable: Throwable) {
                if (throwable is ResponseError)
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                else viewState.showScreenState(ScreenState.Error())
            }

            override fun onPostExecute() {
            }
        })
    }

    /**
     * The new tenant credentials are written to the in-memory profile first so that this request
     * is made with them.
     */
    fun getTenantCityRequest(tenantId: String, apiKey: String, appId: String) {
        profile.tenantId = tenantId
        profile.apiKey = apiKey
        profile.appId = appId
        tenantRepository.getTenantCity(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                // Loading is shown before the request runs.
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onSuccess(list: List<Any>) {
                // On an empty list the stored cities are kept and Success(0) is shown. The new
                // credentials stay in the in-memory profile but are not persisted.
                if (list.isNotEmpty()) {
                    tenantRepository.deleteCityList()
                    // the whole list is rejected unless every element is a CityListItem
                    @Suppress("UNCHECKED_CAST")
                    val cityItems = (if (list.all { it is CityListItem }) list as List<CityListItem> else null)!!
                    // The old city list is deleted before this conversion. A list with any
                    // non-CityListItem element therefore throws after the delete and before
                    // anything new is saved.
                    val listCity = tenantCityToCityMapper.responseToCachedList(cityItems)
                    tenantRepository.saveCityList(listCity)
                    profile.run {
                        this.tenantId = tenantId
                        this.apiKey = apiKey
                        this.appId = appId
                    }
                    // The order matters: persist and show the updated profile, clear the user's
                    // local data, then load settings for the new tenant using the in-memory
                    // profile.
                    updateProfile(profile)
                    logout()
                    getSettings(profile)
                } else viewState.showScreenState(ScreenState.Success(0))
            }

            override fun onError(throwable: Throwable) {
                if (throwable is ResponseError) viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                else viewState.showScreenState(ScreenState.Error())
                // The trace is printed after the view state has already been posted.
                throwable.printStackTrace()
            }

            override fun onPostExecute() {
            }
        })
    }

    /**
     * Clears payments, the stored profile, tariffs and car models, then reports Success(1). The
     * presenter's profile field is left unchanged.
     */
    fun logout() {
        profileRepository.deletePaymentList()
        profileRepository.resetProfile()
        tenantRepository.deleteTariffList()
        tenantRepository.deleteCarModels()
        viewState.showScreenState(ScreenState.Success(1))
    }

    /**
     * Moxy calls this once, when the first view attaches; it loads the profile that the request
     * methods depend on.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.initVars(profile)
    }

    /**
     * Persists the profile before replacing the field and showing it, so the view always gets the
     * same object that was saved.
     */
    fun updateProfile(profile: Profile) {
        profileRepository.updateProfile(profile)
        this.profile = profile
        viewState.showProfile(profile)
    }

}
