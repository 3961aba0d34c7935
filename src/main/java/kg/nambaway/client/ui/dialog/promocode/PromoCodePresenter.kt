/*
 * Runs the promo-code dialog. On the first view attach it reads the current profile and hands it
 * to the view. activateBonus then sends the entered code to the tenant repository and turns the
 * request's callbacks into loading, warning or success screen states. profile is set in
 * onFirstViewAttach and read by activateBonus, so activation has to come after the first attach.
 */
package kg.nambaway.client.ui.dialog.promocode

import android.content.Context
import io.reactivex.disposables.Disposable
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter

class PromoCodePresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val tenantRepository: TenantRepository
) : MvpPresenter<PromoCodeView>() {

    var promo: String = ""
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun activateBonus(code: String) {

        // Keeps the code as typed, without trimming; only the request gets the trimmed copy.
        promo = code

        tenantRepository.activateReferralCodeRequest(profile, code.trim(), object : RequestCallbackListener {

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(
                    ScreenState.Loading
                )
            }

            override fun onPostExecute() {}

            // The error is mapped to a string resource id and resolved with the presenter's
            // context, so the warning state carries readable text.
            override fun onError(throwable: Throwable) {
                viewState.showScreenState(
                    ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))
                ))
            }

            // The Int returned by the request goes into Success unchanged; this presenter does not
            // interpret it.
            override fun onSuccess(value: Int) {
                viewState.showScreenState(
                    ScreenState.Success(
                        value
                    )
                )
            }

        })
    }


}
