/*
 * Runs the referral screen: it loads the saved profile and the cached referral for the profile's
 * city, then fetches the referral list and the app download links from the tenant repository. It
 * reports progress to the view through screen states. Activating a referral with a promo code
 * updates the cached referral and reloads the list. Every request depends on profile, which is set
 * only in onFirstViewAttach.
 */
package kg.nambaway.client.ui.other.referral

import android.content.Context
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.tenant.ReferralSystemItem
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class ReferralPresenter(val context: Context, private val profileRepository: ProfileRepository, private val tenantRepository: TenantRepository, private val referralMapper: ReferralItemToReferralMapper) : MvpPresenter<ReferralView>() {

    /**
     * Stays an empty string until the links request succeeds, because errors from that request are
     * ignored.
     */
    var downloadLinks = ""
    /**
     * Accessing this before onFirstViewAttach throws, so every request method must run after the
     * view is attached.
     */
    lateinit var profile: Profile
    /**
     * Read from the cache once, on first attach; a later list refresh does not reassign it.
     */
    var referral: Referral? = null

    private fun requestDownloadLinks() {
        tenantRepository.getDownloadLinks(profile, object : RequestCallbackListener {
            override fun onError(throwable: Throwable) {}
            override fun onPostExecute() {}
            override fun onPreExecute(disposable: Disposable) {}

            override fun onSuccess(androidLink: String?, iosLink: String?) {
                // trimMargin removes the leading whitespace and the pipe, which gives two lines; a
                // null link appears as the text "null", e.g. "Android: null".
                downloadLinks = """
                    |Android: $androidLink
                    |iOS: $iosLink
                """.trimMargin()
            }

        })
    }

    fun activateReferralSystemRequest(referralId: String) {
        tenantRepository.activateReferralSystemRequest(profile, referralId, object : RequestCallbackListener {
            override fun onError(throwable: Throwable) {
                // ErrorUtils supplies a string resource id, which is turned into a warning message
                // for the view.
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {
            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            // status "1" means the referral system was activated and promo holds the promo code
            override fun onSuccess(status: String?, promo: String?) {
                // Any other status, including null, ends in the already-activated error state.
                if (status == "1") {
                    viewState.showPromo(promo ?: "")
                    // With no cached referral for the city, the promo is still shown, but nothing
                    // is saved.
                    referral?.run {
                        code = promo ?: ""
                        isActive = true
                        tenantRepository.updateReferral(this)
                    }
                    viewState.showScreenState(ScreenState.Success())
                    // Reloads the list so the cache and the view get the server's updated entries.
                    getReferralSystemListRequest()
                } else {
                    viewState.showScreenState(ScreenState.Error(context.getString(R.string.taxi_referral_system_is_already_activated)))
                }
            }
        })
    }

    fun getReferralSystemListRequest() {
        // The cache is cleared before the request, so after an error or an empty list it stays
        // empty.
        tenantRepository.deleteReferralList()
        tenantRepository.getReferralSystemList(profile, object : RequestCallbackListener {
            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {
            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onSuccess(list: List<Any>) {
                // An empty list passes the type check, but the emptiness check skips it, so
                // initReferral is not called.
                list.takeIf { it.all { item -> item is ReferralSystemItem } }?.run {
                    list.takeIf { it.isNotEmpty() }?.run {
                        // referral of the profile's city, passed to the view only
                        var cityReferral: Referral? = null
                        val referralList = referralMapper.responseToCachedList(this as List<ReferralSystemItem>)
                        referralList.forEach {
                            tenantRepository.insertReferral(it)
                            // If several entries share the city id, the last one wins.
                            if (profile.cityId == it.cityId) {
                                cityReferral = it
                            }
                        }
                        viewState.initReferral(cityReferral)
                    }
                }
                // Success is shown even when the list was empty or held items of another type.
                viewState.showScreenState(ScreenState.Success())


            }

        })
    }

    /**
     * The view gets the cached data first, then the two network requests start without waiting for
     * each other.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        referral = tenantRepository.getReferralByCity(profile.cityId)
        viewState.initVars(profile, referral)
        getReferralSystemListRequest()
        requestDownloadLinks()
    }

}
