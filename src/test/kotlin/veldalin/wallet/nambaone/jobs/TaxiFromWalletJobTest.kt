/*
 * Runs the wallet and the taxi client in one Robolectric process. Before each test, system
 * properties point the taxi client at the shared taxi test server, and that server's walletUrl
 * points at the wallet server so it can check tokens; after each test both are reset. One test
 * follows the home feed's taxi entry through the taxi splash to its main screen. The other starts
 * the splash with a token the wallet never issued and checks that it goes no further.
 */
package veldalin.wallet.nambaone.jobs

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.deeplink.screens.MainFeedFragment
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.jobs.TaxiJobTest
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

/** The home feed's taxi entry opens the taxi client, signed in as the wallet's user. */
class TaxiFromWalletJobTest : WalletScreensTest() {
    /**
     * shared is used as a pair here: first is the taxi server, and second is its port.
     */
    private val taxi = TaxiJobTest.shared.first
    private val keys = listOf("server_url", "geo_server_url", "api_key", "tenant_id", "app_id")

    /** The taxi client's settings point at the taxi stand-in, which checks tokens with the wallet stand-in. */
    @Before
    fun pointAtTaxi() {
        val port = TaxiJobTest.shared.second
        val values = listOf("http://127.0.0.1:$port/", "http://127.0.0.1:$port/geo", taxi.state.apiKey, taxi.state.tenantId, "1")
        // Each key becomes a property named kg.nambaway.client.<key>, matched by position to the
        // value list, so both lists must keep the same order.
        keys.zip(values).forEach { (k, v) -> System.setProperty("kg.nambaway.client.$k", v) }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Here shared.second is the wallet server's port, taken from this class's base rather than
        // from TaxiJobTest.
        taxi.state.walletUrl = "http://127.0.0.1:${shared.second}/"
    }

    @After
    fun clearTaxi() {
        taxi.state.walletUrl = null
        keys.forEach { System.clearProperty("kg.nambaway.client.$it") }
    }

    @Test
    fun theFeedsTaxiEntryOpensTheTaxiClientSignedInAsTheWalletUser() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val feed = activity.tab<MainFeedFragment>(R.id.itemHome).requireView().findViewById<MainFeedView>(R.id.feedView)
        val found = ArrayList<View>()
        waitFor("the feed's taxi entry") {
            // Each poll measures and lays out the feed at a fixed 1080 by 4000 before searching it
            // for Taxi text; found is not cleared between polls, and only its first entry is used.
            feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            feed.layout(0, 0, 1080, 4000)
            feed.findViewsWithText(found, "Taxi", View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        // The matched view may not be clickable itself, so the walk goes up its parents to the
        // first clickable one.
        generateSequence(found[0]) { it.parent as? View }.first { it.isClickable }.performClick()

        // The wallet starts the taxi client's splash with its external token.
        waitFor("the taxi client") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = shadowOf(openSplash(intent))
        waitFor("the taxi main screen") { splash.peekNextStartedActivity() != null }
        assertEquals(MainTaxiActivity::class.java.name, splash.nextStartedActivity.component!!.className)
        // The taxi stand-in took the token as the wallet user's and registered them by phone.
        assertNotNull(taxi.state.client(phone))
    }

    @Test
    fun aTokenTheWalletDidNotIssueLeavesTheTaxiClientOnItsSplash() {
        val splash = openSplash(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("token", "not-issued"))
        // The splash signs in only after the tenant's cities load, so the three-second wait counts
        // from that point.
        waitFor("the cities, after which the splash signs in") { GlobalContext.get().get<TenantRepository>().getTenantCityList().isNotEmpty() }
        val until = System.currentTimeMillis() + 3000
        waitFor("the sign-in's answer") { System.currentTimeMillis() > until }
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // Both checks together show that the token was refused: no activity started, and the
        // profile stayed unauthorized.
        assertFalse(GlobalContext.get().get<ProfileRepository>().profile.authorized)
    }

    /** The taxi client's splash, started by [intent] (with the client's theme, which the manifest doesn't name). */
    private fun openSplash(intent: Intent): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // The theme is set before setup, which runs onCreate.
        splash.get().setTheme(kg.nambaway.client.R.style.AppTheme)
        return splash.setup().get()
    }
}
