package file.interactor

import java.io.File
import java.io.InputStream

/**
 * Gateway REST responsável por realizar chamadas HTTP relacionadas ao upload de documentos e ao download de PDFs
 */
interface FileRemoteGateway {
    /** Uploads [file] as a public image and returns its link. */
    suspend fun uploadPublicImage(file: File): String

    /** Uploads [file] as a private image and returns its id. */
    suspend fun uploadPrivateImage(file: File): String

    /** The receipt PDF of a transaction; the caller closes the stream. */
    suspend fun generatePdf(transactionGuid: String): InputStream
}
