/*
 * Decodes a barcode of any format the reader supports from an image Uri. The result is
 * ScanResult.Success with the text, or IncorrectQR if the image cannot be opened, turned into a
 * bitmap or read as a barcode. All of this runs on the calling thread.
 */
package app.qr.gateway

import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import veldalin.nambaone.wallet.domain.qr.model.ScanResult
import timber.log.Timber
import com.google.zxing.common.HybridBinarizer as h
import java.io.FileNotFoundException

class ReadBarcodeFromFileAction(
    val qrCodeInteractor: QrCodeInteractor,
    val uri: Uri
) {
    operator fun invoke(): ScanResult {
        try {
            // A null stream and a stream that BitmapFactory cannot decode both return IncorrectQR
            // here.
            val bitmap = qrCodeInteractor.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return ScanResult.IncorrectQR
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // The bitmap can be recycled here because its pixels are already copied into the
            // array.
            bitmap.recycle()
            val source = RGBLuminanceSource(width, height, pixels)
            val hybridBinarizer = h(source)
            val binaryBitmap = BinaryBitmap(hybridBinarizer)
            val qrsDetector = MultiFormatReader()
            return try {
                // With null hints the reader tries every format it supports.
                qrsDetector.setHints(null)
                val decode: Result = qrsDetector.decodeWithState(binaryBitmap)
                ScanResult.Success(decode.text)
            } catch (e: NotFoundException) {
                Timber.e("Barcode decode exception")
                ScanResult.IncorrectQR
            }
        } catch (e: FileNotFoundException) {
            // This only logs. Control then falls through to the IncorrectQR return below.
            Timber.e("can not open file $uri")
        }
        return ScanResult.IncorrectQR
    }
}
