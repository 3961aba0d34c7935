package file.interactor

import app.identify.di.image.FileInMemoryGateway
import app.identify.di.image.GetReceiptFileCoroutine
import app.identify.di.image.SaveReceiptCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Interactor responsavel por:
 * - Enviar imagens para a api
 * - obter o PDF salvo no gateway local e, caso nao exista, baixar o PDF da API
 * - salvar o pdf baixado no gateway local
 */
class FileInteractor(
    private val localGateway: FileLocalGateway,
    val remoteGateway: FileRemoteGateway
) {
    suspend fun sendFile(path: String): String {
        val file = File(path)
        return remoteGateway.uploadPrivateImage(file)
    }

    suspend fun generatePdf(transactionId: String): File? = withContext(Dispatchers.IO) {
        val savedPdf = GetReceiptFileCoroutine(localGateway as FileInMemoryGateway, transactionId)(this)
        // The download runs only when nothing is saved for this transaction id; a saved PDF is
        // returned with no network call.
        savedPdf ?: loadPdf(transactionId)
    }

    suspend fun loadPdf(transactionId: String): File? = withContext(Dispatchers.IO) {
        val body = remoteGateway.generatePdf(transactionId)

        // Saved under the same transaction id that generatePdf looks up.
        val pdf = SaveReceiptCoroutine(localGateway as FileInMemoryGateway, transactionId, body)(this)
        pdf
    }
}
