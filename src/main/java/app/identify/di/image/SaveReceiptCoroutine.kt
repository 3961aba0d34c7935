/*
 * Writes a downloaded receipt stream into the receipts cache folder as name plus .pdf and returns
 * the written file.
 */
package app.identify.di.image

import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class SaveReceiptCoroutine(
    private val fileInMemoryGateway: FileInMemoryGateway,
    private val fileName: String,
    private val inputStream: InputStream
) {
    suspend operator fun invoke(scope: CoroutineScope): File {
        // The gateway only builds paths, so the folder is created here first.
        fileInMemoryGateway.receiptsDir.mkdirs()
        val file = File(fileInMemoryGateway.receiptsDir, "$fileName.pdf")
        // Only the output stream is closed here; the input stream stays open.
        FileOutputStream(file).use { output ->
            inputStream.copyTo(output)
        }
        return file
    }
}
