/*
 * Drives the phone-entry login screen: it loads the stored profile, shows it, and submits the
 * entered phone number through the login repository. The lateinit profile must be set by
 * refreshProfile, called from onFirstViewAttach, before sendPhone reads and changes it. sendPhone
 * turns each callback outcome into a ScreenState on the view state. On success, and on two
 * specific server error codes, the phone is saved to the profile and the view is told to navigate
 * to the code screen.
 */
package kg.nambaway.client.ui.login.phone

import android.content.Context

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.repository.login.LoginRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.ErrorUtils

import moxy.MvpPresenter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.disposables.Disposable

class LoginPhonePresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository) : MvpPresenter<LoginPhoneView>() {

    /**
     * Set only in refreshProfile and updateProfile; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    fun getCountry(code: String) : Country? {
        return profileRepository.getCountryByCode(code)
    }

    override fun onFirstViewAttach() {
        // Passing false skips updatePhoneValues, so the first attach only shows the profile before
        // init receives it.
        refreshProfile(false)
        viewState.init(profile)
    }

    fun refreshProfile(afterChangeCountry: Boolean) {
        profile = profileRepository.profile
        viewState.showProfile(profile)

        // Only callers passing true make the view also run updatePhoneValues.
        if (afterChangeCountry) {
            viewState.updatePhoneValues()
        }
    }

    fun sendPhone(phone: String) {
        loginRepository.sendPhone(phone, profile, object : RequestCallbackListener {
            override fun onSuccess(data: Int) {
                profile.phone = phone
                updateProfile(profile)
                viewState.onAccept(R.id.action_nav_phone_to_nav_code)
                viewState.showScreenState(ScreenState.Success())
            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            // This overload, with a message and a code, is handled as a failure: only the
            // try-later warning is shown and the profile is left unchanged.
            override fun onSuccess(message: String?, code: Int) {
                viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_try_after_few_minutes)))
            }

            override fun onError(throwable: Throwable) {
                if (throwable is ResponseError) {
                    val info = (throwable as ResponseError).info
                    // A code was already sent recently: still move on to the code screen
                    if (info == "EXCEEDED_SMS_LIMIT" || info == "YOU_CAN_NOT_SEND_SMS_YET") {
                        profile.phone = phone
                        updateProfile(profile)
                        viewState.onAccept(R.id.action_nav_phone_to_nav_code)
                        viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                        // Both states reach attached views in order, but since showScreenState is
                        // AddToEndSingle, only this Success stays queued for a view that attaches
                        // later.
                        viewState.showScreenState(ScreenState.Success(R.id.action_nav_phone_to_nav_code))
                        return
                    }
                    viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                } else {
                    // Failures that are not ResponseError are logged and shown as a try-later
                    // warning.
                    FirebaseCrashlytics.getInstance().log("sendPhone phone: $phone")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_try_after_few_minutes)))
                }
            }

            override fun onPostExecute() {
            }

        })
    }

    /**
     * Keeps the presenter's field and the repository's stored profile in step; sendPhone passes
     * the same object it has just changed.
     */
    fun updateProfile(profile: Profile) {
        this.profile = profile
        profileRepository.updateProfile(profile)
    }

}
