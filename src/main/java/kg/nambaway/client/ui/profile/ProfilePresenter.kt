/*
 * Drives the profile screen by reading the stored Profile from profileRepository, showing it in
 * the view and writing changes back. The lateinit profile field must be set by onFirstViewAttach
 * or onProfileUpdated before updateClientProfile or the photo upload run, because both read it.
 * Replies from tenantRepository or orderRepository arrive through RequestCallbackListener objects.
 * These copy server fields into that same profile, persist it and report a ScreenState. Logout
 * resets the stored profile to defaults, deletes the payment list and car models, and then fires a
 * one-time view event.
 */
package kg.nambaway.client.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import timber.log.Timber

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kg.nambaway.client.AppParams
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.order.ClientProfile
import kg.nambaway.client.data.network.response.profile.UpdateProfileResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState

import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

class ProfilePresenter(private val orderRepository: OrderRepository,
                       private val tenantRepository: TenantRepository,
                       private val profileRepository: ProfileRepository) : MvpPresenter<ProfileView>() {

    /**
     * Holds the instance taken from the repository, and the request callbacks change this object
     * in place before saving it.
     */
    lateinit var profile: Profile

    /**
     * Resets each listed field of the repository's profile to blank or default values and saves
     * it. The defaults are bonus "0.0", type "base", payment "CASH", not authorized and the
     * default theme.
     */
    private fun clearProfileFields() {
        val profile = profileRepository.profile
        with(profile) {
            clientId = ""
            name = ""
            surname = ""
            patronymic = ""
            birth = ""
            photo = ""
            email = ""
            phone = ""
            phoneMask = ""
            country = ""
            countryCode = ""
            balanceValue = ""
            balanceCurrency = ""
            bonusValue = "0.0"
            clientType = "base"
            paymentType = "CASH"
            authorized = false
            colorID = AppParams.DEFAULT_THEME
            paymentBonus = 0
            bonusUdsState = 0
            calendar = 0
        }
        profileRepository.updateProfile(profile)
    }

    public override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    /**
     * Re-reads the profile from the repository so that changes saved elsewhere replace the held
     * instance, then redraws it.
     */
    fun onProfileUpdated() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }


    /**
     * The stored data is cleared first, so the view gets logoutDoneEvent only after the profile,
     * the payment list and the car models are gone.
     */
    fun prepareLogout() {
        clearProfileFields()
        profileRepository.deletePaymentList()
        tenantRepository.deleteCarModels()
        viewState.logoutDoneEvent()
    }

    fun updateClientProfile() {
        // Sends the current profile. On success, only name, surname, birth and photo are copied
        // into it before it is shown and persisted.
        tenantRepository.getClientProfile(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {}
            override fun onSuccess(result: ClientProfile) {
                profile.name = result.name
                profile.surname = result.surname
                profile.birth = result.birth
                profile.photo = result.photo
                viewState.showProfile(profile)
                profileRepository.updateProfile(profile)
            }

            override fun onError(throwable: Throwable) {
                Timber.e("onError ${throwable.message}")
                // The error state carries an empty message, and the throwable is only logged.
                viewState.showState(ScreenState.Error(""))
            }
            override fun onPostExecute() {}
        })
    }

    /**
     * Decodes the chosen image, crops it to a centred square and limits its side to 600 px. It
     * then overwrites the same file with a JPEG and uploads it. The file is deleted when decoding
     * fails, when the image is too small, and after the upload answers.
     */
    @Throws(IOException::class)
    fun updateProfilePhotoRequest(context: Context, file: File) {
        val bmOptions = BitmapFactory.Options()
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // decodeFile gives null when the file cannot be decoded. In that case the file is removed
        // and an error is shown without any upload.
        val bitmap = BitmapFactory.decodeFile(file.path, bmOptions) ?: run {
            file.delete()
            viewState.showState(ScreenState.Error(""))
            return
        }
        // Crop to a centred square, then cap its side at 600 px
        var result = if (bitmap.width >= bitmap.height) Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height) else Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
        // A 1200x800 photo gives an 800x800 crop starting at x=200, which is then scaled to
        // 600x600. A 500x700 photo gives a 500x500 crop starting at y=100 and is not scaled.
        if (result.width > 600) {
            result = Bitmap.createScaledBitmap(result, 600, 600, true)
        }

        // A square with a side of 300 or less, such as one cropped from a 280x400 photo, gets a
        // warning and is not uploaded.
        if (result.width > 300) {
            // The square is written at JPEG quality 100 over the original contents, and this same
            // file is the one sent next. Both bitmaps are recycled before the stream is closed.
            val fOut: OutputStream = BufferedOutputStream(FileOutputStream(file))
            result.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            result.recycle()
            bitmap.recycle()
            fOut.close()
            orderRepository.updateProfileRequest(profile, profile.phone, file, object : RequestCallbackListener {
                override fun onPreExecute(disposable: Disposable) {
                    viewState.showState(ScreenState.Loading)
                }

                // Copies the server's profile fields back and saves them only when clientProfile
                // is present. The Success state and the redraw happen in either case.
                override fun onSuccess(result: UpdateProfileResult) {
                    file.delete()
                    if (result.clientProfile != null) {
                        // Profile keeps clientId as a string, as the empty value in
                        // clearProfileFields shows, so the server value is converted.
                        profile.clientId = result.clientProfile.clientId.toString()
                        profile.cityId = result.clientProfile.cityId
                        profile.name = result.clientProfile.name
                        profile.surname = result.clientProfile.surname
                        profile.patronymic = result.clientProfile.patronymic
                        profile.birth = result.clientProfile.birth
                        profile.email = result.clientProfile.email
                        profile.photo = result.clientProfile.photo
                        profileRepository.updateProfile(profile)
                    }
                    viewState.showState(ScreenState.Success())
                    viewState.showProfile(profile)
                }

                override fun onError(throwable: Throwable) {
                    Timber.e("onError ${throwable.message}")
                    file.delete()
                    viewState.showState(ScreenState.Error(""))
                }

                override fun onPostExecute() {}
            })
        } else {
            file.delete()
            viewState.showState(ScreenState.Warning(context.getString(R.string.taxi_error_choose_bigger_image)))
        }
    }
}
