package veldalin.wallet.nambaone.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign up: onboarding, phone, SMS code, login PIN, agreement, home. */
class SignUpJobTest : WalletJobTest() {

    @Test
    fun newUserSignsUpAndLandsOnHome() {
        val phone = freshPhone()
        signUp(phone, "1357")
        val customer = server.state.byPhone[phone]!!
        assertTrue(customer.pin!!.length == 128)
        assertEquals(true, customer.profile.get("gdprConsent")?.asBoolean)
    }
}
