package veldalin.wallet.nambaone

import android.os.Looper
import app.analytics.getActivityContentFragment
import app.analytics.getFeatureContentFragment
import app.onboarding.OnboardingFragment
import app.privanex.wiring.FeatureAuthFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.AndroidKeyStoreStandIn

/** The app starts as Android starts it: the manifest's App, then the launcher MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    init { AndroidKeyStoreStandIn.install() }

    @After
    fun stop() = stopKoin()

    @Test
    fun startLoadsEveryModuleAndOpensTheOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GlobalContext.getOrNull() != null)
        val auth = activity.getActivityContentFragment() as FeatureAuthFragment
        // A first launch (no PIN yet, onboarding not seen) starts with the onboarding.
        assertTrue(auth.getFeatureContentFragment() is OnboardingFragment)
    }
}
