/*
 * Two tests sign a client in and open `ProfileActivity`. The first waits for the server's phone to
 * show, then opens `ProfileEditDialog` from the options menu and saves three fields. It checks the
 * server's client record and then the name shown on screen. The second taps the photo, answers the
 * pick intent with a PNG file, and waits for the server's record to hold a photo.
 */
package kg.nambaway.client.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditDialog
import kg.nambaway.client.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile shows the client; its edit sheet saves a new name on the server and on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileJobTest : TaxiJobTest() {

    @Test
    fun profileIsShownAndEdited() {
        val client = signIn("wallet-token-10")
        val activity = open(ProfileActivity::class.java).get()
        // The phone is shown as the server's number with a leading `+`.
        waitFor("the phone") { activity.findViewById<EditText>(R.id.et_phone).text.toString() == "+${client.phone}" }

        // The edit action is run through the options menu, as a tap on the menu item would do.
        shadowOf(activity).optionsMenu.performIdentifierAction(R.id.action_edit_profile, 0)
        val sheet = dialogOf<ProfileEditDialog>(activity)
        // Fields are looked up in the sheet's dialog, not the activity.
        fun field(id: Int) = sheet.requireDialog().findViewById<EditText>(id)
        field(R.id.et_name).setText("Aibek")
        field(R.id.et_surname).setText("Usenov")
        field(R.id.et_email).setText("aibek@example.org")
        sheet.requireDialog().findViewById<View>(R.id.btn_save_profile).performClick()

        // Saving must update the server's client record.
        waitFor("the saved profile") { client.name == "Aibek" }
        assertEquals(listOf("Usenov", "aibek@example.org"), listOf(client.surname, client.email))
        // The screen then shows the name and surname joined by one space.
        waitFor("the new name") { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "Aibek Usenov" }
    }

    @Test
    fun aPhotoIsPickedAndUploaded() {
        val client = signIn("wallet-token-25")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_MEDIA_LOCATION)
        val activity = open(ProfileActivity::class.java).get()
        activity.findViewById<View>(R.id.img_profile).performClick()
        // Tapping the photo must start a pick for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)

        val photo = java.io.File.createTempFile("photo", ".png")
        // A 400 by 400 PNG is written to a temporary file, so that the picker result points at a
        // real image.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The file's Uri is delivered as the picker's result.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // The wait ends once the server's record holds a non-empty photo.
        waitFor("the uploaded photo") { client.photo.isNotEmpty() }
    }
}
