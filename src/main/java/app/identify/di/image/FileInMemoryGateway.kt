/*
 * Builds cache paths for receipt PDFs and QR files; nothing is created on disk here.
 */
package app.identify.di.image

import android.content.Context
import file.interactor.FileLocalGateway
import java.io.File

class FileInMemoryGateway(context: Context) : FileLocalGateway {

    // Files are kept under the app's cache directory.
    private val appDir: File = File(context.cacheDir.toString() + File.separator + AppDirectory)
    /**
     * Receipt save and lookup both resolve name plus .pdf inside this directory.
     */
    val receiptsDir: File = File(appDir, ReceiptsDirectory)
    private val qrDir: File = File(appDir, QrDirectory)

    companion object{
        const val AppDirectory = "walletapp"
        const val QrDirectory = "qr"
        const val ReceiptsDirectory = "receipts"
    }

}
