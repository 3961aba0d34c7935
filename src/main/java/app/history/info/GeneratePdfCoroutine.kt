package app.history.info

import file.interactor.FileInteractor
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Generates the PDF receipt of the transaction; fails when no file comes back. The third argument
 * is unused.
 */
internal fun GeneratePdfCoroutine(
    fileInteractor: FileInteractor,
    transactionId: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?
): suspend CoroutineScope.() -> File = {
    fileInteractor.generatePdf(transactionId)
        ?: throw IllegalStateException("No receipt was generated for transaction $transactionId")
}
