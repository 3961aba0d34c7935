/*
 * Classifies scanned strings against the QrPattern regexes and builds QR bitmaps with ZXing,
 * drawing the code in the colors from QrParams and placing a scaled logo at its center. Saving
 * goes the other way round: the interactor hands itself to CreateQrFileAction, which calls back
 * into its file gateway. The file-reading actions also reach the content resolver and QR reader
 * through this object, so they share one reader and one resolver.
 */
package app.qr.gateway

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.toBitmap
import app.qrcode.QrPattern
import app.qrcode.SharedInstance
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeReader
import java.util.regex.Pattern
import veldalin.nambaone.wallet.domain.shared.model.FileGateway
import veldalin.nambaone.wallet.domain.shared.model.QrParams

class QrCodeInteractor(
    val fileGateway: FileGateway,
    val contentResolver: ContentResolver,
    val qrReader: QRCodeReader,
    val remoteGateway: QrRemoteGateway
) {
    val sharedInstance: SharedInstance = SharedInstance

    /**
     * Patterns are tried in enum order, and the first regex that matches the whole string wins. A
     * match on only part of the string does not count. UNKNOWN is returned when nothing matches.
     */
    fun detectQrType(qrCode: String): QrPattern {
        QrPattern.values().forEach {
            val matcher = Pattern.compile(it.qrRegex).matcher(qrCode)
            if (matcher.matches()) return it
        }
        return QrPattern.UNKNOWN
    }

    fun createQrBitmap(qrParams: QrParams, data: String): Bitmap {
        // UTF-8 is used so non-ASCII text encodes correctly. The writer can return a matrix larger
        // than 400x400 when the code needs more room, so the steps below read the size from the
        // matrix.
        val codeBits = MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, encodeSize, encodeSize, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        var (encodeWidth, encodeHeight) = codeBits.width to codeBits.height
        val pixels = IntArray(encodeHeight * encodeWidth)
        for (y in 0 until encodeHeight) {
            val offset = y * encodeWidth
            for (x in 0 until encodeWidth) {
                // Module (x, y) is stored at index y*width + x, which is the row-major layout
                // setPixels reads.
                pixels[offset + x] = if (codeBits[x, y]) qrParams.contentColor else qrParams.backgroundColor
            }
        }
        val createQrImage = createQrImage(pixels, encodeWidth, encodeHeight)
        val logoBitmap = qrParams.drawable?.toBitmap()
        val resultWidth = createQrImage.width
        val resultHeight = createQrImage.height
        val logoWidth = logoBitmap?.width
        val logoHeight = logoBitmap?.height
        // For a 400-pixel code and a 200-pixel logo, the scale is 400 * 0.15 / 200 = 0.3, so the
        // logo is drawn 60 pixels wide.
        val resultScaleSizeX: Float = resultWidth * maxCodeSize / logoWidth!!.toFloat()
        val resultScaleSizeY: Float = resultHeight * maxCodeSize / logoHeight!!.toFloat()
        val resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(createQrImage, 0f, 0f, null)
        val resultCenterX = resultWidth / 2f
        val resultCenterY = resultHeight / 2f
        // The canvas is scaled about its center, and the logo's own center is placed on that
        // point, so the shrunken logo stays centered.
        canvas.scale(resultScaleSizeX, resultScaleSizeY, resultCenterX, resultCenterY)
        canvas.drawBitmap(logoBitmap!!, resultCenterX - logoWidth / 2f, resultCenterY - logoHeight / 2f, null)
        return resultBitmap
    }

    /** Saves [bitmap] as a new QR image file under a random name. */
    suspend fun createQrFile(bitmap: Bitmap) = CreateQrFileAction(this, bitmap).invoke()

    private fun createQrImage(pixels: IntArray, encodeWidth: Int, encodeHeight: Int): Bitmap {
        val qrBitmap = Bitmap.createBitmap(encodeWidth, encodeHeight, Bitmap.Config.ARGB_8888)
        qrBitmap.setPixels(pixels, 0, encodeWidth, 0, 0, encodeWidth, encodeHeight)
        return qrBitmap
    }

    companion object {
        private const val encodeSize = 400
        /**
         * This is the share of the code's width and height that the logo takes up after scaling.
         */
        private const val maxCodeSize = 0.15f
    }
}
