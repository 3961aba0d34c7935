package veldalin.nambaone.wallet.domain.shared.model

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

/**
 * Files the app writes for sharing, kept in the app's cache folder: QR images
 * (cache/qr/NAME.png) and receipts / agreements as PDF (cache/receipts/NAME.pdf).
 */
class FileGateway(private val context: Context) {

    private fun folder(name: String): File = File(context.cacheDir, name).apply { mkdirs() }

    private fun receiptFile(name: String): File = File(folder(RECEIPTS), "$name.pdf")

    /** Writes [bitmap] as PNG under [name] and returns the file. */
    suspend fun saveQr(name: String, bitmap: Bitmap): File = withContext(Dispatchers.IO) {
        val file = File(folder(QR), "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    }

    /** The receipt saved earlier under [name], or null when there is none. */
    suspend fun getReceipt(name: String): File? = withContext(Dispatchers.IO) {
        receiptFile(name).takeIf { it.isFile && it.length() > 0 }
    }

    /** Copies [stream] into the receipt file for [name], closes the stream and returns the file. */
    suspend fun saveReceipt(name: String, stream: InputStream): File = withContext(Dispatchers.IO) {
        val file = receiptFile(name)
        try {
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        file
    }

    private companion object {
        const val QR = "qr"
        const val RECEIPTS = "receipts"
    }
}
