/*
 * Uploads images as multipart parts and fetches transaction receipts as PDF streams, reducing each
 * reply to one value.
 */
package app.identify.di.image

import java.io.File
import java.io.InputStream
import java.util.TimeZone
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class FileRemoteGateway(
    private val imageApi: ImageApi
) : file.interactor.FileRemoteGateway {
    override suspend fun uploadPublicImage(file: File): String {
        // The random UUID is sent as the part's file name, hiding the local name.
        val boundary = UUID.randomUUID().toString()
        val formPart = MultipartBody.Part.createFormData(
            "imageFile",
            boundary,
            file.asRequestBody("multipart/form-data".toMediaType())
        )

        return imageApi.uploadPublicImage(formPart).link
    }

    override suspend fun uploadPrivateImage(file: File): String {
        val boundary = UUID.randomUUID().toString()
        val formPart = MultipartBody.Part.createFormData(
            "imageFile",
            boundary,
            file.asRequestBody("multipart/form-data".toMediaType())
        )

        // Private uploads answer with an id rather than the public link returned above.
        return imageApi.uploadPrivateImage(formPart).id
    }

    override suspend fun generatePdf(transactionGuid: String): InputStream {
        // rawOffset is in milliseconds and ignores daylight saving, so UTC+6 sends 21600000 all
        // year.
        val timezoneOffset = TimeZone.getDefault().rawOffset.toLong()
        val response = imageApi.getTransactionPdf(transactionGuid, timezoneOffset)
        return response.body()!!.byteStream()
    }
}
