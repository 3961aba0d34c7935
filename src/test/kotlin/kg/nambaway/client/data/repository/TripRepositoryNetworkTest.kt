/*
 * Runs TripRepositoryImpl.tripListRequest through Retrofit with RxJava2 against a JDK HttpServer
 * on a loopback port, or against a port nothing listens on. It uses the in-memory database from
 * DbTest. Each test then checks what the server recorded (the query and the signature header) and
 * what the Recorder listener was told. request pumps the main looper until the listener reports it
 * finished or 10 seconds pass. lastQuery and lastSignature are written on the server's thread and
 * read after request returns.
 */
package kg.nambaway.client.data.repository

import android.os.Looper
import android.provider.Settings
import com.sun.net.httpserver.HttpServer
import io.reactivex.disposables.Disposable
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.trip.TripRepositoryImpl
import kg.nambaway.client.data.storage.DbTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.security.MessageDigest

/** A trip list request against a local port, checked through the listener's callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripRepositoryNetworkTest : DbTest() {

    private var server: HttpServer? = null
    private val profile = Profile().also {
        it.clientId = "c1"; it.tenantId = "t1"; it.apiKey = "secret"
    }

    /**
     * Collects errors and marks finished in onPostExecute. The error tests assert finished as
     * well, so onPostExecute is expected after onError too.
     */
    private class Recorder : RequestCallbackListener {
        val errors = mutableListOf<Throwable>()
        var finished = false
        override fun onPreExecute(d: Disposable) {}
        override fun onPostExecute() { finished = true }
        override fun onError(throwable: Throwable) { errors += throwable }
    }

    /** Serves [status] with [body] and returns the port; records the last request. */
    private var lastQuery = ""
    private var lastSignature: String? = null
    private fun serve(status: Int, body: String): Int {
        // Binding port 0 lets the OS pick a free port, which serve returns through s.address.port.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            lastQuery = ex.requestURI.rawQuery
            lastSignature = ex.requestHeaders.getFirst("signature")
            val bytes = body.toByteArray()
            // The exact length is sent up front, so the client reads a fixed-length body.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return s.address.port
    }

    /**
     * The socket is bound to a free port and closed at once by use, so nothing listens there
     * afterwards.
     */
    private fun closedPort() = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

    private fun request(port: Int): Recorder {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ClientApi::class.java)
        val app = RuntimeEnvironment.getApplication()
        // Gives Settings.Secure an ANDROID_ID so any read of it during the request returns
        // "device".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val recorder = Recorder()
        TripRepositoryImpl(api, app, db.getTripDao())
            .tripListRequest(profile, recorder)
        // Results reach the listener through the main looper, which Robolectric only runs when
        // idled. The loop idles it and sleeps 20 ms per turn so the network thread can progress.
        // On timeout the recorder is returned anyway and the test fails on its assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (!recorder.finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return recorder
    }

    @After
    fun stop() { server?.stop(0) }

    @Test
    fun signatureIsMd5OfSortedParamsFollowedByApiKey() {
        request(serve(200, """{"code":0,"info":"","result":[]}"""))
        // Rebuilds the expected signature. The query is split into key=value pairs, each is
        // decoded, and they are sorted. The result is joined with "&", the api key "secret" is
        // appended, and MD5 is taken. The sorted order puts client_id, current_time and tenant_id
        // in that order.
        val params = lastQuery.split("&").map { URLDecoder.decode(it, "UTF-8") }.sorted()
        val digest = MessageDigest.getInstance("MD5")
            .digest((params.joinToString("&") + "secret").toByteArray())
        // "%032x" pads the hex to 32 digits, keeping leading zeros that BigInteger's own toString
        // would drop.
        assertEquals(String.format("%032x", BigInteger(1, digest)), lastSignature)
        assertEquals(listOf("client_id", "current_time", "tenant_id"), params.map { it.substringBefore('=') })
    }

    @Test
    fun nonZeroServerCodeReachesOnErrorAsResponseError() {
        val recorder = request(serve(200, """{"code":7,"info":"bad tenant"}"""))
        // A non-zero code inside an HTTP 200 body must become exactly one ResponseError carrying
        // the server's info and code.
        val error = recorder.errors.single() as ResponseError
        assertEquals("bad tenant" to 7, error.info to error.errorCode)
    }

    @Test
    fun http500ReachesOnErrorAsHttpException() {
        val recorder = request(serve(500, "oops"))
        assertTrue(recorder.finished)
        assertEquals(500, (recorder.errors.first() as HttpException).code())
    }

    @Test
    fun unreachableServerReachesOnErrorAsIOException() {
        val recorder = request(closedPort())
        assertTrue(recorder.finished)
        assertTrue(recorder.errors.first() is IOException)
    }
}
