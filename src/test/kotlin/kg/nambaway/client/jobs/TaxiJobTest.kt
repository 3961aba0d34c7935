package kg.nambaway.client.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import kg.nambaway.client.AppParams
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.di.activityModules
import kg.nambaway.client.di.appModules
import kg.nambaway.client.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.taxi.TaxiServer
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy

/**
 * The taxi server stand-in on a free port, the client's settings pointed at it, and Koin started
 * with the client's modules as the wallet's App does (appModules + activityModules).
 */
abstract class TaxiJobTest {
    lateinit var server: TaxiServer
    lateinit var koin: Koin
    private val keys = listOf("server_url", "geo_server_url", "api_key", "tenant_id", "app_id")

    @Before
    fun startServer() {
        server = shared.first
        val port = shared.second
        val values = listOf("http://127.0.0.1:$port/", "http://127.0.0.1:$port/geo", server.state.apiKey, server.state.tenantId, "1")
        keys.zip(values).forEach { (k, v) -> System.setProperty("kg.nambaway.client.$k", v) }
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        koin = startKoin {
            androidContext(app)
            modules(appModules + activityModules)
        }.koin
    }

    @After
    fun stopServer() {
        stopKoin()
        keys.forEach { System.clearProperty("kg.nambaway.client.$it") }
    }

    companion object {
        /** One server for all the job tests: the client keeps its first base URL for the process. */
        val shared by lazy { TaxiServer(File("stubs/taxi-server/taxi-data.json")).let { it to it.start() } }
    }

    /** Runs the main looper (where the client's callbacks land) until [done] holds, 60 s at most. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Time passes on the main looper too, so frames run and lift their sync barriers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** Waits until [activity] starts [type] (passing over other starts, such as the permission prompt); its intent. */
    fun started(activity: Activity, type: Class<*>): Intent {
        var found: Intent? = null
        waitFor("${type.simpleName} started") {
            while (found == null) shadowOf(activity).nextStartedActivity?.let { if (it.component?.className == type.name) found = it } ?: break
            found != null
        }
        return found!!
    }

    /** Starts [type] with the app's theme (the manifest names none). */
    fun <A : Activity> open(type: Class<A>, intent: Intent = Intent()): ActivityController<A> {
        val controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup()
    }

    /** Opens the splash as the wallet's home feed does, with the wallet's [token] made the run's own (a rerun in the same JVM signs in as a new client). */
    fun openSplash(token: String) = open(SplashActivity::class.java, Intent().putExtra("token", "$token-${System.nanoTime()}"))

    /**
     * Signs in through the splash with the wallet's [token] and puts the client in city 1, as the
     * main screen does when the map finds the city; the stand-in's client it made.
     */
    fun signIn(token: String): stubs.taxi.Client {
        val splash = shadowOf(openSplash(token).get())
        waitFor("sign-in") { splash.peekNextStartedActivity() != null }
        splash.nextStartedActivity
        val profiles = koin.get<ProfileRepository>()
        profiles.updateProfile(profiles.profile.also { it.cityId = "1" })
        return server.state.clients.values.maxByOrNull { it.id }!!
    }

    /** A taxi order of [client] in the stand-in, from place 0 to place 2 of its data. */
    fun newOrder(client: stubs.taxi.Client) = System.currentTimeMillis().let { now ->
        server.state.newOrder(client, "1", server.state.tariffs[0], listOf(0, 2).map { server.state.places[it] }, now, now)
    }

    /**
     * An order of [client] in the stand-in on the tariff whose price drivers offer, kept by the app as
     * the one it made (the offer screens read its price from there).
     */
    fun newOfferedOrder(client: stubs.taxi.Client) = System.currentTimeMillis().let { now ->
        server.state.newOrder(client, "1", server.state.tariffs.first { it["client_can_offer_price"].asInt == 1 },
            listOf(0, 2).map { server.state.places[it] }, now, now)
    }.also { order ->
        koin.get<kg.nambaway.client.data.repository.order.OrderRepository>().insertOrder(kg.nambaway.client.data.model.Order("new").also {
            it.id = order.id.toLong(); it.orderId = "${order.id}"; it.orderType = "TAXI_OFFERED"; it.summaryCost = "150"
        })
    }

    /** A fresh install's profile, as the splash makes it, for screens opened without the splash. */
    fun newProfile(): Profile = Profile().also {
        it.cityId = "0"; it.countryCode = "KG"; it.language = "ru"; it.paymentType = "CASH"
        it.tenantId = AppParams.TENANT_ID; it.apiKey = AppParams.API_KEY; it.appId = AppParams.APP_ID
        it.id = koin.get<ProfileRepository>().upsertProfile(it)
    }

    /** Waits until [activity] (or one of its fragments) shows a dialog fragment of type [T], and returns it. */
    inline fun <reified T : androidx.fragment.app.DialogFragment> dialogOf(activity: androidx.fragment.app.FragmentActivity): T {
        val find = {
            generateSequence(activity.supportFragmentManager.fragments) { level ->
                level.filter { it.isAdded }.flatMap { it.childFragmentManager.fragments }.ifEmpty { null }
            }.flatten().filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
        }
        waitFor("the ${T::class.java.simpleName}") { find() != null }
        return find()!!
    }

    /**
     * Row [i] of [list] as its adapter binds it: the one on screen, or one bound afresh when the
     * stand-in layouts leave the list no room to lay it out.
     */
    fun row(list: androidx.recyclerview.widget.RecyclerView, i: Int): android.view.View {
        list.findViewHolderForAdapterPosition(i)?.let { return it.itemView }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }

    /** The number of rows [list] holds. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView?) = list?.adapter?.itemCount ?: 0

    /** A view of type [T] that records each call (method name and arguments). */
    inline fun <reified T> recorder(calls: MutableList<Pair<String, List<Any?>>>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> "recorder"
                else -> { calls += m.name to (args?.toList() ?: emptyList()); null }
            }
        } as T
}
