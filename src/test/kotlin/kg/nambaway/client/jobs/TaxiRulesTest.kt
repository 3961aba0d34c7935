/*
 * Checks actions the taxi screens must refuse, plus a few drawing and file rules. Each refusal
 * test brings a screen to the state in question, tries the action, and then asserts that the
 * server's state did not change. Orders come from signIn and newOrder, with their status pushed
 * directly on server.state before the screen opens. The card test uses newProfile, which stores a
 * profile without signing in. The last three tests call GradientCircularProgressBarExample and
 * MediaTools.rotateImage directly, with no screen or server.
 */
package kg.nambaway.client.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kg.nambaway.client.R
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import kg.nambaway.client.ui.main.taxi.fragments.MainFragment
import kg.nambaway.client.ui.main.taxi.list.TariffAdapter
import org.robolectric.Shadows.shadowOf
import kg.nambaway.client.ui.dialog.reject_causes.RejectCausesDialog
import kg.nambaway.client.ui.payment.PaymentActivity
import kg.nambaway.client.ui.profile.ProfileActivity
import kg.nambaway.client.ui.tracking.TrackingActivity
import kg.nambaway.client.ui.view.GradientCircularProgressBarExample
import kg.nambaway.client.util.MediaTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.taxi.OrderStatus

/** The rules the taxi jobs rest on: when an order may be cancelled, unauthorized or signed-out client, required profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiRulesTest : TaxiJobTest() {

    /**
     * Gathers the text of every TextView under the window's decor view, depth-first in child
     * order, so a message is found whichever view shows it. EditTexts and Buttons count as
     * TextViews; other leaf views add nothing.
     */
    private fun texts(activity: Activity): List<String> {
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    @Test
    fun anOrderIsNotCancelledOnceTheCarIsThere() {
        val order = newOrder(signIn("wallet-token-21"))
        // The status moves on the server before the screen opens, so the tracking's first load
        // already sees the car at the place.
        server.state.advance(order.id, OrderStatus.CAR_AT_PLACE)
        val intent = Intent().putExtra("id", "${order.id}").putExtra("number", order.number).putExtra("type", "TAXI")
        val activity = open(TrackingActivity::class.java, intent).get()
        // The cancel click is made only after the screen shows this status; an earlier click would
        // meet the screen while it is still loading.
        waitFor("the car at the place") { activity.findViewById<TextView>(R.id.tv_status).text.toString() == OrderStatus.CAR_AT_PLACE.title }

        activity.findViewById<View>(R.id.btn_cancel_order).performClick()
        // Lets a dialog transaction posted by the click commit before the fragments are checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RejectCausesDialog })
        // The server order keeping its status shows that no cancel request got through.
        assertEquals(OrderStatus.CAR_AT_PLACE, order.status)
    }

    @Test
    fun anUnauthorizedClientCannotAddACard() {
        // The profile is stored without a sign-in, so the client is unauthorized.
        newProfile()
        val activity = open(PaymentActivity::class.java).get()
        activity.findViewById<View>(R.id.add_card).performClick()
        waitFor("the message") { activity.getString(R.string.taxi_error_auth_required) in texts(activity) }
        assertTrue(server.state.cardBindings.isEmpty())
    }

    @Test
    fun aRequiredProfileIsNotSavedWithoutItsName() {
        val client = signIn("wallet-token-22")
        val activity = open(ProfileActivity::class.java, Intent().putExtra("arg_filing_required", true)).get()
        val sheet = dialogOf<ProfileEditDialog>(activity)
        // With arg_filing_required, the edit sheet opens by itself and cannot be dismissed.
        assertFalse(sheet.isCancelable)

        sheet.requireDialog().findViewById<View>(R.id.btn_save_profile).performClick()
        assertEquals(activity.getString(R.string.taxi_empty), sheet.requireDialog().findViewById<EditText>(R.id.et_name).error)
        // The empty name never reaches the server client, whose name stays empty.
        assertEquals("", client.name)
    }

    @Test
    fun aSignedOutClientIsSentToTheLoginToOrder() {
        val client = signIn("wallet-token-26")
        val profile = open(ProfileActivity::class.java).get()
        waitFor("the profile") { profile.findViewById<EditText>(R.id.et_phone).text.isNotEmpty() }
        profile.findViewById<View>(R.id.logout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        val main = open(MainTaxiActivity::class.java).get()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment
        // Called by hand, as the map would be on finding city 1, so that city's tariffs load.
        screen.onPolygonDetect(koin.get<TenantRepository>().getCity("1")!!)
        val tariffs = screen.requireView().findViewById<RecyclerView>(R.id.rv_tariff).adapter as TariffAdapter
        // The list holds TARIFF_TYPE_FAKE entries until real tariffs come in; the order button is
        // pressed only once one has arrived.
        waitFor("the tariffs") { tariffs.tariffList.any { it.tariffType != Tariff.TARIFF_TYPE_FAKE } }
        screen.requireView().findViewById<View>(R.id.action_button).performClick()
        started(main, LoginActivity::class.java)
        // The signed-out client is sent to the login without any order being created.
        assertTrue(server.state.orders.values.none { it.clientId == client.id })
    }

    @Test
    fun twoProgressCirclesShownTogetherEachSpinThemselves() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val first = GradientCircularProgressBarExample(context)
        val second = GradientCircularProgressBarExample(context)
        Thread.sleep(3000)      // each arc grows to its full length first
        // Only the first circle is drawn, which starts its spin; the second is never drawn, so its
        // rotation must stay 0.
        first.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(first.rotation > 0f)
        assertEquals(0f, second.rotation, 0f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aProgressCircleTurnedMidSpinDrawsItsArcUnturned() {
        // NATIVE graphics give a real canvas whose matrix reflects what draw leaves on it.
        val circle = GradientCircularProgressBarExample(org.robolectric.RuntimeEnvironment.getApplication())
        circle.rotation = 90f     // a frame of its spin: the rotation animator has turned the view a quarter
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888))
        // The fresh canvas starts with an identity matrix, so any rotation the draw applies
        // without undoing it would show there.
        circle.draw(canvas)
        assertTrue(canvas.matrix.isIdentity)     // the view's rotation turns it once; its content is not turned again
    }

    @Test
    fun aFileThatIsNoPictureGivesNoTurnedPicture() {
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)   // as on a device: data that is no picture decodes to nothing
        val file = java.io.File.createTempFile("photo", ".jpg").apply { writeText("not a picture"); deleteOnExit() }
        // rotateImage must return null for a file that does not decode.
        assertNull(MediaTools.rotateImage(file.path))
    }
}
