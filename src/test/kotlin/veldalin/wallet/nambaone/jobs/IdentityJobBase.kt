package veldalin.wallet.nambaone.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.getActivityContentFragment
import app.analytics.getFeatureContentFragment
import app.auth.AuthManager
import app.auth.repository.AuthApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.AndroidKeyStoreStandIn
import stubs.wallet.WalletServer
import veldalin.nambaone.wallet.data.auth.model.OtpRequest
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import java.io.File
import java.time.Duration

/** The wallet server stand-in, the app started and signed up by the calls its sign-up screens make. */
@RunWith(RobolectricTestRunner::class)
abstract class IdentityJobBase {
    val server get() = shared.first
    lateinit var activity: MainActivity
    val phone = "+996700${(100000..999999).random()}"

    @Before
    fun startSignedIn() {
        AndroidKeyStoreStandIn.install()
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("environment_api_host", "127.0.0.1").putInt("environment_api_port", shared.second)
            .putBoolean("environment_api_ssl", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<AuthApi>().requestOtp(OtpRequest(PhoneNumber(phone), "ru"))
            val auth = koin.get<AuthManager>()
            auth.verifyPhoneNumber(PhoneNumber(phone), server.state.sms.last { it.first == phone }.second.takeLast(6))
            auth.signUp("1234")
        }
    }

    @After
    fun stop() = stopKoin()

    val customer get() = server.state.byPhone[phone]!!

    /** Runs the main looper until [done] holds, 20 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what, on ${top()}", done())
    }

    /** The innermost screen: the activity's feature, then each host's content. */
    fun top(): Fragment? {
        var f: Fragment? = activity.getActivityContentFragment()
        while (true) f = f?.getFeatureContentFragment()?.takeIf { it.isAdded } ?: return f
    }

    inline fun <reified F : Fragment> screen(): F {
        waitFor(F::class.java.simpleName) { top() is F && top()!!.view != null }
        return top() as F
    }

    fun click(id: Int) = assertTrue(top()!!.requireView().findViewById<View>(id).performClick())

    fun type(id: Int, text: String) = top()!!.requireView().findViewById<VeldalinTextField>(id).setText(text)

    companion object {
        val shared by lazy {
            WalletServer(File("stubs/server/wallet-data.json"), File("stubs/server/server-key.txt")).let { it to it.start() }
        }
    }
}
