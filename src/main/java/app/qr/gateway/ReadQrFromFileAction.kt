/*
 * Reads a QR code from an image Uri in two stages. First the bitmap is loaded on the IO
 * dispatcher. Then its pixels are decoded with the interactor's shared QR reader, and if that
 * finds nothing, decoding is tried again on an inverted image. Every failure, from loading through
 * both decode attempts, becomes ScanResult.IncorrectQR, except coroutine cancellation.
 */
package app.qr.gateway

import android.net.Uri
import android.provider.MediaStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.qr.model.ScanResult
import timber.log.Timber
import com.google.zxing.common.HybridBinarizer as h

class ReadQrFromFileAction(
    val qrCodeInteractor: QrCodeInteractor,
    val uri: Uri
) {
    suspend operator fun invoke(): ScanResult {
        val bitmap = try {
            withContext(Dispatchers.IO) {
                MediaStore.Images.Media.getBitmap(qrCodeInteractor.contentResolver, uri)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that catching Throwable does not swallow it and the
            // caller's coroutine still stops.
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to read QR from image.")
            return ScanResult.IncorrectQR
        }
        return try {
            val bitmapVector = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(bitmapVector, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(
                bitmap.width, bitmap.height,
                bitmapVector
            )
            // RGBLuminanceSource has already turned the pixels into its own luminance data, so the
            // bitmap can be recycled before decoding.
            bitmap.recycle()
            val result: Result = try {
                qrCodeInteractor.qrReader.decode(
                    BinaryBitmap(
                        h(
                            source
                        )
                    ), null
                )
            } catch (e: NotFoundException) {
                // When the normal image finds no code, the luminance is inverted and decoding is
                // tried again, which lets light-on-dark codes decode. If this second attempt
                // fails, its exception goes to the outer catch.
                Timber.e(e, "Failed to decode QR, trying decode inverted source")
                qrCodeInteractor.qrReader.decode(
                    BinaryBitmap(
                        h(
                            InvertedLuminanceSource(
                                source
                            )
                        )
                    ), null
                )
            }
            ScanResult.Success(result.text)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to read QR from image.")
            ScanResult.IncorrectQR
        }
    }
}
