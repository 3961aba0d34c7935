package kg.nambaway.client.ui.login

import android.content.Context
import kg.nambaway.client.R
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Presenter of [LoginActivity]: hands the stored profile to the view, and makes sure the country
 * list that the phone screen's country picker reads is saved before that screen needs it.
 */
class LoginPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository
) : MvpPresenter<LoginView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        try {
            if (!profileRepository.countryListIsSaved()) {
                profileRepository.saveCountryList()
            }
        } catch (e: Exception) {
            // The phone can still be typed with the current country's mask.
            Timber.e(e)
            viewState.showScreenState(ScreenState.Error(context.getString(R.string.taxi_error)))
        }
        viewState.initVars(profileRepository.profile)
    }
}
