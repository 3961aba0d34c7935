/*
 * Wraps every OkHttp call: it adds the publicKey and JSON Content-Type headers, swaps any request
 * body for the JSON of the EncryptModel that EncryptSseBody builds from the body's UTF-8 text, and
 * on a successful reply parses the body as EncryptModel and swaps it for what
 * DecryptSseResponseBody returns. Both suspend helpers run under runBlocking on the calling
 * thread, and failed replies keep their text unchanged.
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

class SSeInterceptor(
    val gson: Gson,
    val encrypter: Encrypter,
    val decrypter: Decrypter,
    val publicKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        builder.addHeader("publicKey", publicKey)
        builder.addHeader("Content-Type", "application/json")

        // Requests without a body, such as GET, go out with only the two headers added.
        request.body?.let { requestBody ->
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val body = buffer.readUtf8()

            val encryptModel = runBlocking { EncryptSseBody(body) }
            builder.method(
                request.method,
                RequestBody.create(
                    null, gson.toJson(encryptModel).toByteArray(Charsets.UTF_8)
                )
            )
        }
        val response = chain.proceed(builder.build())
        val body = response.body ?: return response
        // string() reads the body once and closes it, so every branch below builds a new body from
        // this text instead of returning the original response's body.
        val string = body.string()

        return if (!response.isSuccessful)
            response.newBuilder()
                .body(
                    ResponseBody.create(null, string)
                )
                .build()
        else {
            // An empty body, such as a 204 reply, parses to null and is passed on as it is.
            val encryptModel = gson.fromJson(string, EncryptModel::class.java)
                ?: return response.newBuilder()
                    .body(
                        ResponseBody.create(null, string)
                    )
                    .build()
            val decryptedJsonString = runBlocking {
                DecryptSseResponseBody(encryptModel)
            }

            response.newBuilder()
                .body(
                    ResponseBody.create(null, decryptedJsonString)
                )
                .build()
        }
    }
}
