/*
 * Runs the app's real Koin graph under Robolectric against a local WalletServer and checks how the
 * wallet server's error answers reach callers. start() points the app's API settings at that
 * server, launches MainActivity so Koin starts, then registers the test phone through OTP and
 * sign-up. stop() shuts Koin and the server down, so each test builds a fresh graph and a fresh
 * server. The tests cover a wrong PIN on a phone transfer and an offline identification code that
 * is first rejected and then accepted.
 */
package app.network.errorhandling

import android.content.Context
import android.os.Looper
import app.auth.repository.AuthApi
import app.identify.remote.IdentityApi
import app.identify.remote.IdentityRemoteGateway
import app.network.auth.SessionStore
import app.transfer.data.TransferApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.device.AndroidKeyStoreStandIn
import stubs.wallet.WalletServer
import stubs.wallet.startOfflineIdentification
import veldalin.nambaone.wallet.data.auth.model.OtpRequest
import veldalin.nambaone.wallet.data.auth.model.SignUpRequest
import veldalin.nambaone.wallet.data.auth.model.VerifyOtpRequest
import veldalin.nambaone.wallet.data.transfer.model.TransferPhoneRequest
import veldalin.nambaone.wallet.domain.identify.model.VerifyCodeResult
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.MainActivity
import java.io.File

/** How the app's network layer reads the wallet server's error answers (server stand-in, real Koin). */
@RunWith(RobolectricTestRunner::class)
class ServerErrorPathTest {
    /**
     * Runs in the constructor, so it is in place before start() launches the activity.
     */
    init { AndroidKeyStoreStandIn.install() }

    private val server = WalletServer(File("stubs/server/wallet-data.json"), File("stubs/server/server-key.txt"))
    private lateinit var koin: Koin
    private val phone = PhoneNumber("+996555000199")

    @Before
    fun start() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the settings are stored before the activity starts.
        // The port is the one server.start() returns.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("environment_api_host", "127.0.0.1").putInt("environment_api_port", server.start())
            .putBoolean("environment_api_ssl", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the startup work posted to the main looper, so the Koin graph is ready before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        koin = GlobalContext.get()
        koin.get<SessionStore>().token = "session-1"
        val auth = koin.get<AuthApi>()
        auth.requestOtp(OtpRequest(phone, "ru"))
        // The code is the last six characters of the latest SMS the server recorded.
        auth.verifyOtp(VerifyOtpRequest(phone, server.state.sms.last().second.takeLast(6)))
        // Registers with PIN "1234", so the "0000" sent in the first test is wrong.
        auth.signUp(SignUpRequest("1234", false, "ru"))
    }

    @After
    fun stop() {
        // Without stopKoin, the next test's activity would find the global Koin context still
        // running.
        stopKoin()
        server.stop()
    }

    @Test
    fun aWrongPinBecomesAServerErrorWithItsCodeAndTheAttemptsLeft() = runBlocking {
        try {
            koin.get<Retrofit>().create(TransferApi::class.java)
                .transferByPhone(TransferPhoneRequest(PhoneNumber("+996555000222"), Amount.ZERO, "0000", paymentMethodGuid = "w"))
            // fail throws an AssertionError, which the catch below does not take, so a call that
            // succeeds still fails the test.
            fail("a wrong PIN must throw")
        } catch (e: ServerErrorException) {
            assertEquals(ErrorCode.InvalidCode, e.errorCode)
            // The !! makes the test fail if the error comes without details.
            assertEquals(2, e.errorDetails!!.get("attemptsLeft").asInt)
        }
    }

    @Test
    fun theOfflineIdentificationCodeIsCheckedAsInvalidThenAccepted() = runBlocking {
        val gateway = IdentityRemoteGateway(koin.get<IdentityApi>())
        val code = server.startOfflineIdentification(phone.value)
        // Picks a wrong code that always differs from the real one, even when the real code is
        // "000000".
        assertEquals(VerifyCodeResult.InvalidCode, gateway.verifyOtp(phone, if (code == "000000") "111111" else "000000"))
        assertEquals(VerifyCodeResult.Success, gateway.verifyOtp(phone, code))
    }
}
