/*
 * Looks up a previously saved receipt PDF by name in the receipts cache folder, returning null
 * when it is absent.
 */
package app.identify.di.image

import kotlinx.coroutines.CoroutineScope
import java.io.File

class GetReceiptFileCoroutine(
    private val fileInMemoryGateway: FileInMemoryGateway,
    private val fileName: String
) {
    suspend operator fun invoke(scope: CoroutineScope): File? {
        val file = File(fileInMemoryGateway.receiptsDir, "$fileName.pdf")
        return if (file.exists()) {
            file
        } else {
            null
        }
    }
}
