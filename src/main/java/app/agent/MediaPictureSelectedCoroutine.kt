/*
 * Uploads the first picked media file as the avatar. The image goes to the public image store, the
 * returned URL is sent to the profile API, and only then does the fragment show the local file.
 * The finally block hides the avatar progress whether the upload succeeds or fails.
 */
package app.agent

import app.bootstrap.ProfileFeature
import app.picker.model.SelectedMediaList
import java.io.File
import veldalin.nambaone.wallet.data.user.model.AvatarImageRequest

internal class MediaPictureSelectedCoroutine(
    private val presenter: ProfilePresenter,
    private val media: SelectedMediaList
) {

    suspend operator fun invoke() {
        try {
            (presenter.view as? ProfileFragment)
                ?.setAvatarVisible(true)
            // An empty selection throws here and is reported like any other failure.
            val file = media.mediaItems[0]
            val filePath = file.path
            val imageUrl = presenter.fileInteractor.remoteGateway
                .uploadPublicImage(File(filePath))
            (presenter.profileInteractor.profileRemoteGateway as ProfileFeature)
                .profileApi
                .updateAvatar(AvatarImageRequest(imageUrl))
            (presenter.view as? ProfileFragment)
                ?.setAvatarImage(imagePath = filePath)
        } catch (err: Throwable) {
            (presenter.view ?: return)
                .reportError(err)
        } finally {
            (presenter.view as? ProfileFragment)
                ?.setAvatarVisible(false)
        }
    }
}
