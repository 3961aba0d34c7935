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
        waitFor("the phone") { activity.findViewById<EditText>(R.id.et_phone).text.toString() == "+${client.phone}" }

        shadowOf(activity).optionsMenu.performIdentifierAction(R.id.action_edit_profile, 0)
        val sheet = dialogOf<ProfileEditDialog>(activity)
        fun field(id: Int) = sheet.requireDialog().findViewById<EditText>(id)
        field(R.id.et_name).setText("Aibek")
        field(R.id.et_surname).setText("Usenov")
        field(R.id.et_email).setText("aibek@example.org")
        sheet.requireDialog().findViewById<View>(R.id.btn_save_profile).performClick()

        waitFor("the saved profile") { client.name == "Aibek" }
        assertEquals(listOf("Usenov", "aibek@example.org"), listOf(client.surname, client.email))
        waitFor("the new name") { activity.findViewById<TextView>(R.id.tv_name).text.toString() == "Aibek Usenov" }
    }
}
