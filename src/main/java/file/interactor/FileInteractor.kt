package file.interactor

import app.identify.di.image.FileInMemoryGateway
import app.image.data.FileRestGateway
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
    private val remoteGateway: FileRemoteGateway
) {
    suspend fun sendFile(path: String): String {
        val file = File(path)
        return (remoteGateway as FileRestGateway).uploadPrivateImage(file)
    }

    suspend fun generatePdf(transactionId: String): File? = withContext(Dispatchers.IO) {
        val savedPdf = (localGateway as FileInMemoryGateway).getReceiptFileState(transactionId)
        // The download runs only when nothing is saved for this transaction id; a saved PDF is
        // returned with no network call.
        savedPdf ?: loadPdf(transactionId)
    }

    suspend fun loadPdf(transactionId: String): File? = withContext(Dispatchers.IO) {
        val body = (remoteGateway as FileRestGateway).downloadReceipt(transactionId)

        // Saved under the same transaction id that generatePdf looks up.
        val pdf = (localGateway as FileInMemoryGateway).saveReceiptState(transactionId, body)
        pdf
    }
}
