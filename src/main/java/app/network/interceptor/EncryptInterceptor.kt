/*
 * OkHttp interceptor that encrypts request bodies and decrypts response bodies. The request gets
 * the publicKey and a JSON Content-Type header, and any body is encrypted and sent as the Gson
 * JSON of the EncryptModel. A non-empty response body is parsed as an EncryptModel and replaced by
 * its decrypted text, whatever the status code. The whole step runs inside runCatching, so every
 * failure reaches OkHttp as an IOException.
 */
package app.network.interceptor

import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.runBlocking
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber
import java.io.IOException

class EncryptInterceptor(
    private val gson: Gson,
    private val encrypter: Encrypter,
    private val decrypter: Decrypter,
    private val publicKey: String, // Inject the public key here
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Failures from the encrypter, the decrypter, Gson or chain.proceed are all caught here.
        // An IOException is rethrown as is, and any other Throwable is wrapped in one.
        return runCatching {
            val originalRequest = chain.request()

            val modifiedRequestBuilder = originalRequest.newBuilder().apply {
                // header replaces any existing value, unlike addHeader in
                // EncryptDecryptInterceptor.
                header("publicKey", publicKey)
                header("Content-Type", "application/json")
            }

            originalRequest.body?.let { requestBody ->
                // Extract string data from body
                val bufferedData = Buffer()
                requestBody.writeTo(bufferedData)
                val requestDataString = bufferedData.readUtf8()
                Timber.tag("OkHttp").d("Decrypted request body: ${requestDataString.length} chars")

                // Encrypt data
                val encryptedData = runBlocking { encrypter.encrypt(requestDataString) }
                Timber.tag("OkHttp").d("Encrypted request body: $encryptedData")

                // Create new request body and set it in the request builder
                val newRequestBody = gson.toJson(encryptedData).toRequestBody()
                // Keeps the original method and swaps only the body.
                modifiedRequestBuilder.method(originalRequest.method, newRequestBody)
            }

            val response = chain.proceed(modifiedRequestBuilder.build())
            val responseBody = response.body
            // Responses without a body are passed through unchanged
            if (responseBody == null || responseBody.contentLength() <= 0L) {
                // contentLength is -1 when OkHttp does not know the length, for example with
                // chunked bodies, so such responses are also returned undecrypted.
                return@runCatching response
            }
            // string() consumes the body, so the response must be rebuilt with a new body below.
            val responseBodyString = responseBody.string()
            Timber.tag("OkHttp")
                .d("Encrypted response body: $responseBodyString")

            try {
                // Parse JSON
                val encryptModel =
                    gson.fromJson(responseBodyString, EncryptModel::class.java).also {
                        Timber.tag("OkHttp").d("Parsed json model $it")
                    }

                // Decrypt the response body
                val encryptedResponseBody = runBlocking { decrypter.decrypt(encryptModel) }
                // Only the length of the decrypted text is logged, not its content.
                Timber.tag("OkHttp").d("Decrypted response body: ${encryptedResponseBody.length} chars")

                // Create a new Response object with the modified response body using the response.newBuilder() method
                response.newBuilder().body(encryptedResponseBody.toResponseBody()).build()
            } catch (e: JsonParseException) {
                // Malformed JSON becomes an IOException that keeps the parse error as its cause.
                throw IOException("Unexpected response format", e)
            }
        }.fold(onSuccess = {
            it
        }, onFailure = {
            throw if (it is IOException) it else IOException(it)
        })
    }
}
