/*
 * Uploads a selfie file and registers its id against the identity application, then records that
 * id in scansPayload.
 */
package app.identify.scan

import app.identify.remote.IdentityRemoteGateway
import veldalin.nambaone.wallet.data.identify.model.SelfieScanRequest
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication

internal suspend fun IdentifyScanPresenter.uploadImage(imagePath: String) {
    val selfieScanId = fileInteractor.sendFile(imagePath)
    // The application is fetched after the file upload. An Absent application leads to setSelfie,
    // and any other state leads to resetSelfie.
    val application = identityInteractor.loadApplication(true)
    val data = selfieScanPosition
    val request = SelfieScanRequest(selfieScanId, data)
    val remoteGateway = identityInteractor.restGateway as IdentityRemoteGateway
    if (application is IdentityApplication.Absent) {
        remoteGateway.api.setSelfie(request)
    } else {
        remoteGateway.api.resetSelfie(request)
    }
    // Only reached once both remote calls return, so a thrown error leaves scansPayload unchanged.
    scansPayload = scansPayload.copy(
        selfieScanId = selfieScanId
    )
}
