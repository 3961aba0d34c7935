/*
 * Checks the sign-in that every taxi job starts from. The splash, opened with a wallet token
 * through openSplash, must start the main taxi screen and leave an authorized profile in Koin
 * whose client id is the server's newest client.
 */
package kg.nambaway.client.jobs

import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet opens the taxi client with its token: the client signs in externally and goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashJobTest : TaxiJobTest() {

    @Test
    fun splashSignsInWithTheWalletTokenAndOpensTheMainScreen() {
        val splash = shadowOf(openSplash("wallet-token-1").get())
        waitFor("the main screen") { splash.peekNextStartedActivity() != null }

        assertEquals(MainTaxiActivity::class.java.name, splash.nextStartedActivity.component!!.className)
        val profile = koin.get<ProfileRepository>().profile
        assertTrue(profile.authorized)
        // openSplash makes each token unique per run, so the sign-in creates a new server client,
        // and that client holds the highest id.
        assertEquals(server.state.clients.values.maxOf { it.id }.toString(), profile.clientId)
    }
}
