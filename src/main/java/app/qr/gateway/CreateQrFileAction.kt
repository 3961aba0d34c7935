/*
 * Saves a bitmap through the interactor's file gateway under a fresh random UUID name.
 */
package app.qr.gateway

import android.graphics.Bitmap
import java.util.UUID

class CreateQrFileAction(val qrCodeInteractor: QrCodeInteractor, val bitmap: Bitmap) {
    suspend fun invoke() = qrCodeInteractor.fileGateway.saveQr(UUID.randomUUID().toString(), bitmap)
}
