package veldalin.wallet.nambaone.jobs

import app.lock.state.AppLockInteractor
import app.lock.state.UnlockedState
import app.signin.pin.coroutine.SignInPinFragment
import app.ui.main.nav.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The app lock: back from the background after the lock time, the PIN is asked again. */
class LockJobTest : WalletJobTest() {

    private fun background(ms: Long) {
        waitFor("unlocked") { GlobalContext.get().get<AppLockInteractor>().lockState.value == UnlockedState }
        controller.pause().stop()
        Thread.sleep(ms) // the lock time is read from the wall clock
        idle(ms)
        controller.restart().resume()
    }

    @Test
    fun afterTheLockTimeThePinIsAskedAgain() {
        val app = signUp(pin = "4321")
        background(11_000)
        app.waitScreen<SignInPinFragment>()
        app.typePin("4321")
        app.waitScreen<HomeFragment>()
    }

    @Test
    fun shortBackgroundKeepsTheAppOpen() {
        val app = signUp()
        background(3_000)
        idle(1000)
        assertTrue(app.top() is HomeFragment)
    }
}
