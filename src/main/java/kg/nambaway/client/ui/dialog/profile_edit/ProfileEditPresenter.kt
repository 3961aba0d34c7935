/*
 * Shows the stored profile in the edit view when the view first attaches, then sends edits to the
 * server through OrderRepository and reports the outcome as screen states. Each request shows
 * Loading first. A zero updateResult or an error shows a Warning, and any other result shows
 * Success. On success, the fields the server returns overwrite the shared profile field and are
 * saved through ProfileRepository, and then the view is told the update completed.
 */
package kg.nambaway.client.ui.dialog.profile_edit

import android.content.Context

import io.reactivex.disposables.Disposable

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.ClientProfile
import kg.nambaway.client.data.network.response.profile.UpdateProfileResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpPresenter

import timber.log.Timber

class ProfileEditPresenter
(
    private val context: Context,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository
) : MvpPresenter<ProfileEditView>() {

    // This is set only in onFirstViewAttach. A successful response writes into this same object,
    // so it must be set before that response arrives.
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun updateProfileRequest(_profile: Profile) {
        orderRepository.updateProfileRequest(_profile, _profile.phone, null, object : RequestCallbackListener {

            override fun onSuccess(result: UpdateProfileResult) {

                val clientProfile: ClientProfile? = result.clientProfile

                // An updateResult of 0 counts as failure: only a warning is shown, the stored
                // profile stays unchanged and onUpdateCompleted is not sent. A value such as 1
                // takes the success branch.
                if (result.updateResult == 0) viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error)))
                else {

                    viewState.showScreenState(ScreenState.Success())

                    // Copy the server's profile data into the locally stored profile
                    if (clientProfile != null) {
                        // Phone is not copied here, so it keeps its stored value.
                        this@ProfileEditPresenter.profile.apply {
                            clientId = clientProfile.clientId.toString()
                            cityId = clientProfile.cityId
                            name = clientProfile.name
                            surname = clientProfile.surname
                            patronymic = clientProfile.patronymic
                            birth = clientProfile.birth
                            email = clientProfile.email
                            photo = clientProfile.photo
                        }
                        profileRepository.updateProfile( this@ProfileEditPresenter.profile )
                    }

                    // This is sent even when clientProfile is null, in which case nothing was
                    // saved locally.
                    viewState.onUpdateCompleted()

                }
            }

            override fun onError(throwable: Throwable) {
                Timber.e("onError %s", throwable.message)
                // The view gets only a Warning, and the throwable's message goes only to the log.
                viewState.showScreenState(ScreenState.Warning(""))
            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {

            }
        })
    }
}
