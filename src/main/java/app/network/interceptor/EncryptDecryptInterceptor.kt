/*
 * OkHttp interceptor that encrypts request bodies and decrypts successful response bodies. Every
 * request gets the publicKey and a JSON Content-Type header. A body is read as UTF-8, encrypted
 * through EncryptBody, and sent as the Gson JSON of the EncryptModel. A successful response body
 * is parsed as an EncryptModel and replaced by its decrypted text, while failed responses pass
 * through with their original text.
 */
package app.network.interceptor

import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import timber.log.Timber

class EncryptDecryptInterceptor(
    val gson: Gson,
    val encrypter: Encrypter,
    val decrypter: Decrypter,
    val publicKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var builder = request.newBuilder()

        // addHeader appends rather than replaces, so a request that already has these headers ends
        // up sending both values.
        builder.addHeader("publicKey", publicKey)
        builder.addHeader("Content-Type", "application/json")

        request.body?.let { requestBody ->
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val body = buffer.readUtf8()
            Timber.tag("OkHttp").d("Decrypted request body length: ${body.length}")

            // runBlocking blocks the OkHttp thread until encryption finishes, because intercept
            // cannot suspend.
            val encryptModel = runBlocking { EncryptBody(body) }
            // Keeps the original HTTP method and swaps only the body. The body gets no media type;
            // the Content-Type header above supplies it.
            builder.method(
                request.method,
                RequestBody.create(
                    null, gson.toJson(encryptModel).toByteArray(Charsets.UTF_8)
                )
            )
        }
        val response = chain.proceed(builder.build())
        val body = response.body ?: return response
        // string() consumes the body, so every branch below must build a new body from this text.
        val string = body.string()
        return if (!response.isSuccessful)
            response.newBuilder()
                .body(
                    ResponseBody.create(null, string)
                )
                .build()
        else {
            // Gson returns null for an empty string, so an empty successful body is passed back
            // unchanged instead of being decrypted.
            val encryptModel = gson.fromJson(string, EncryptModel::class.java)
                ?: return response.newBuilder()
                    .body(
                        ResponseBody.create(null, string)
                    )
                    .build()
            val decryptedJsonString = runBlocking {
                DecryptResponseBody(encryptModel)
            }
            Timber.tag("OkHttp").d("Decrypted response body length: ${decryptedJsonString.length}")

            response.newBuilder()
                .body(
                    ResponseBody.create(null, decryptedJsonString)
                )
                .build()
        }
    }
}
