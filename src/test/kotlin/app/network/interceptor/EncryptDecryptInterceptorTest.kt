/*
 * Checks the interceptor end to end inside a real OkHttp client. Each call goes through the
 * interceptor, then through a local server interceptor that records the request and answers, and
 * the answer comes back through the interceptor. Gcm is passed as both encrypter and decrypter
 * with one fixed key, so anything the interceptor seals it can also open. The fields seen and
 * seenBody are written by the server lambda during the call and read by each test after call
 * returns.
 */
package app.network.interceptor

import android.util.Base64
import app.crypto.keys.Encrypter
import app.crypto.keys.Decrypter
import com.google.gson.Gson
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import veldalin.wallet.nambaone.common.network.interceptor.EncryptModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptDecryptInterceptorTest {

    /** AES-GCM with a fixed key; the envelope splits the output into cipher text and 16-byte tag. */
    private object Gcm : Encrypter, Decrypter {
        private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
        private fun cipher(mode: Int, nonce: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding")
            .apply { init(mode, SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"), GCMParameterSpec(128, nonce)) }

        /**
         * The 12-byte nonce is built the same way on every call.
         */
        override suspend fun encrypt(body: String): EncryptModel {
            val nonce = ByteArray(12) { (it * 7).toByte() }
            val out = cipher(Cipher.ENCRYPT_MODE, nonce).doFinal(body.toByteArray())
            // Java's GCM output is the cipher text followed by the 128-bit tag. For the 14-byte
            // body {"pin":"1234"} that gives 30 bytes: the first 14 become the cipher text and the
            // last 16 become the tag.
            return EncryptModel(b64(nonce), b64(out.copyOf(out.size - 16)), b64(out.copyOfRange(out.size - 16, out.size)), null)
        }

        override suspend fun decrypt(model: EncryptModel) = decrypt(model.nonce, model.cipherText())

        /**
         * In decrypt mode doFinal expects the tag appended to the cipher text and checks it. A
         * cipherText array without the 16 tag bytes at its end therefore fails with an exception
         * instead of returning text.
         */
        override suspend fun decrypt(nonce: String, cipherText: ByteArray) =
            String(cipher(Cipher.DECRYPT_MODE, Base64.decode(nonce, Base64.NO_WRAP)).doFinal(cipherText))
    }

    private var seen: Request? = null
    private var seenBody: String? = null

    /** Runs [request] through the interceptor to a server that answers [code] with [reply] of what it got. */
    private fun call(request: Request, code: Int = 200, reply: (String?) -> String = { it ?: "" }): String {
        val server = Interceptor { chain ->
            seen = chain.request()
            // A RequestBody can only be written, so it is copied into an okio Buffer to read it as
            // UTF-8. Requests without a body leave seenBody null.
            seenBody = chain.request().body?.let { Buffer().also(it::writeTo).readUtf8() }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(reply(seenBody).toResponseBody()).build()
        }
        // Application interceptors run in the order they are added. EncryptDecryptInterceptor
        // therefore sees the request first and the response last. The server interceptor never
        // calls proceed, so nothing leaves the process.
        val client = OkHttpClient.Builder()
            .addInterceptor(EncryptDecryptInterceptor(Gson(), Gcm, Gcm, "PUB"))
            .addInterceptor(server)
            .build()
        return client.newCall(request).execute().body!!.string()
    }

    private val post = Request.Builder().url("http://localhost/pay")
        .post("""{"pin":"1234"}""".toRequestBody("application/json".toMediaType())).build()

    @Test
    fun bodyTravelsEncryptedAndReplyIsDecrypted() {
        val answer = call(post)
        assertFalse(seenBody!!.contains("1234"))
        assertEquals("PUB", seen!!.header("publicKey"))
        assertEquals("""{"pin":"1234"}""", answer)
    }

    @Test
    fun errorBodyIsPassedOnUndecrypted() {
        // The reply lambda ignores what it received and answers a plain JSON body with status 400.
        assertEquals("""{"code":"E1"}""", call(post, code = 400) { """{"code":"E1"}""" })
    }

    @Test
    fun bodylessRequestGoesOutWithoutEnvelope() {
        // With the default reply, the null body becomes an empty string, so the server answers an
        // empty 404.
        call(Request.Builder().url("http://localhost/me").get().build(), code = 404)
        assertNull(seenBody)
        assertEquals("PUB", seen!!.header("publicKey"))
    }
}
