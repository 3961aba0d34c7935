package veldalin.wallet.nambaone.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.getActivityContentFragment
import app.analytics.getFeatureContentFragment
import app.analytics.replaceInActivity
import app.auth.repository.AuthApi
import app.feature.main.NavigationFragment
import app.auth.AuthManager
import org.koin.core.qualifier.named
import app.ui.main.nav.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import stubs.wallet.Customer
import stubs.wallet.WalletServer
import veldalin.nambaone.wallet.data.auth.model.SignUpRequest
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import java.io.File
import java.time.Duration

/**
 * Base of the wallet-screen job tests: the wallet server stand-in, a user signed up through the
 * server calls the app makes (code, verification, sign-up), then the home screen the app opens
 * after sign-up, and finders for the screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WalletScreensTest {
    val server: WalletServer get() = shared.first
    lateinit var customer: Customer

    @Before
    fun pointAtServer() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("environment_api_host", "127.0.0.1").putInt("environment_api_port", shared.second)
            .putBoolean("environment_api_ssl", false).commit()
    }

    @After
    fun stop() = stopKoin()

    companion object {
        val shared by lazy {
            WalletServer(File("stubs/server/wallet-data.json"), File("stubs/server/server-key.txt")).let { it to it.start() }
        }
        const val PIN = "1234"
        private var next = 200000 + (System.nanoTime() % 700000).toInt()
    }

    /** A new user (tier [tier], [balance] tyiyn) signed up with the server, on the home screen. */
    fun signUp(tier: String = "ADVANCE", balance: Long = 0): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val raw = "+996555${next++}"
        val phone = PhoneNumber(raw)
        val koin = GlobalContext.get()
        val manager = koin.get<AuthManager>()
        runBlocking {
            manager.sendSmsCode(phone, "ru")
            manager.verifyPhoneNumber(phone, server.state.sms.last { it.first == raw }.second.takeLast(6))
            // The PIN as the app sends it: hashed with the phone and the server key.
            koin.get<AuthApi>().signUp(SignUpRequest(manager.hashPin(PIN, koin.get(named("ServerKey"))), false, "ru"))
        }
        customer = server.state.byPhone[raw]!!
        customer.tier = tier
        customer.wallet.balance = balance
        activity.replaceInActivity(NavigationFragment())
        activity.waitScreen<HomeFragment>()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper (where the app's answers land) until [done] holds, 20 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** The innermost screen: the activity's feature, then each host's featureContent child. */
    fun MainActivity.top(): Fragment? {
        var f: Fragment? = getActivityContentFragment()
        while (true) f = f?.getFeatureContentFragment()?.takeIf { it.isAdded } ?: return f
    }

    inline fun <reified F : Fragment> MainActivity.waitScreen(): F {
        waitFor(F::class.java.simpleName) { top() is F && top()!!.isResumed }
        return top() as F
    }

    /** Selects the home tab [itemId] and waits for its screen [F]. */
    inline fun <reified F : Fragment> MainActivity.tab(itemId: Int): F {
        val home = waitScreen<HomeFragment>()
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
        waitFor(F::class.java.simpleName) { home.childFragmentManager.fragments.any { it is F && it.isResumed && it.isVisible } }
        return home.childFragmentManager.fragments.first { it is F } as F
    }

    /** Taps [pin] on the PIN keypad of [screen]. */
    fun typePin(screen: Fragment, pin: String = PIN) =
        pin.forEach { screen.requireView().findViewWithTag<View>(it.toString()).performClick() }

    /** Taps row [position] of [list] once it has laid its rows out. */
    fun clickItem(list: RecyclerView, position: Int) {
        waitFor("row $position") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        assertTrue(list.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    }

    fun Fragment.click(id: Int) = assertTrue(requireView().findViewById<View>(id).performClick())
}
