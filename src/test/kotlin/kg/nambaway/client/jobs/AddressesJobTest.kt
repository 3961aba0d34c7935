/*
 * Drives the saved-address screens under Robolectric. OwnAddressActivity lists the slots,
 * AutocompleteDialog finds a place, and AddressEditActivity edits or removes it. The server's
 * record of the client's addresses shows that each step took effect. Every action is followed by
 * waitFor on a condition, because results show up later, not when the click returns. The edit
 * screen is opened twice from the same captured intent: once to save a porch and once to delete.
 */
package kg.nambaway.client.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.autocomplete.AutocompleteDialog
import kg.nambaway.client.ui.own_addresses.OwnAddressActivity
import kg.nambaway.client.ui.own_addresses.address_edit.AddressEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The saved addresses: the home slot is filled from a search, then edited, then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressesJobTest : TaxiJobTest() {

    @Test
    fun anAddressIsAddedEditedAndDeleted() {
        val client = signIn("wallet-token-9")
        val activity = open(OwnAddressActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_addresses)
        // Before anything is saved the list already has two rows, the home and work slots.
        waitFor("the home and work slots") { rows(list) == 2 }

        // Tapping the empty home slot opens the search dialog.
        row(list, 0).performClick()
        val search = dialogOf<AutocompleteDialog>(activity)
        search.requireDialog().findViewById<EditText>(R.id.ed_street).setText("Osh Baz")
        val found = search.requireDialog().findViewById<RecyclerView>(R.id.rv_addresses)
        waitFor("the place found") { rows(found) > 0 }
        row(found, 0).performClick()
        waitFor("the home address saved") { client.addresses.size == 1 }
        // The saved record is checked on the server: type "home" and the label of the place picked
        // from the search results.
        assertEquals(listOf("home", "Osh Bazaar"), listOf("type", "label").map { client.addresses[0][it].asString })

        // Waiting on the row's container becoming visible shows the slot now displays a saved
        // address rather than an empty one.
        waitFor("the saved address listed") { rows(list) == 2 && row(list, 0).findViewById<View>(R.id.container).visibility == View.VISIBLE }
        row(list, 0).performClick()
        // Tapping a filled slot starts AddressEditActivity. The intent is taken from the shadow
        // and replayed to open that screen here.
        val editing = shadowOf(activity).nextStartedActivity
        val edit = open(AddressEditActivity::class.java, editing).get()
        edit.findViewById<EditText>(R.id.ed_porch).setText("3")
        edit.findViewById<View>(R.id.cv_save).performClick()
        waitFor("the porch saved") { client.addresses[0]["porch"]?.asString == "3" }

        // Deletion goes through the options menu item of a freshly opened edit screen built from
        // the same intent.
        shadowOf(open(AddressEditActivity::class.java, editing).get()).optionsMenu.performIdentifierAction(R.id.action_remove_address, 0)
        waitFor("the address deleted") { client.addresses.isEmpty() }
    }

    /** A client the server doesn't know (not signed in) is told the server's error, not an account-change error. */
    @Test
    fun aFailedLoadShowsItsOwnError() {
        // Only a new profile is made, with no signIn, so the server doesn't know this client.
        newProfile()
        val activity = open(OwnAddressActivity::class.java).get()
        // Searches the whole window for any view showing the given text.
        fun shown(words: String) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        waitFor("the error") { shown(activity.getString(R.string.taxi_error_unknown)) }
        assertEquals(false, shown(activity.getString(R.string.taxi_error_while_account_changing)))
    }

    /** Before the client's city is known (a fresh install's city "0"), the address field still opens the search. */
    @Test
    fun theAddressSearchOpensBeforeTheCityIsKnown() {
        signIn("wallet-token-27")
        val profiles = koin.get<kg.nambaway.client.data.repository.profile.ProfileRepository>()
        // City "0" is written into the stored profile before the edit screen opens.
        profiles.updateProfile(profiles.profile.also { it.cityId = "0" })
        val address = kg.nambaway.client.data.model.Address().also { it.comment = "Home"; it.type = "home" }
        val edit = open(AddressEditActivity::class.java, android.content.Intent().putExtra(kg.nambaway.client.data.model.Address::class.java.canonicalName, address)).get()
        val field = edit.findViewById<EditText>(R.id.ed_address)
        // Only an ACTION_UP is sent to the field, and the dialogOf call that follows is the check
        // that the search opened.
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        dialogOf<AutocompleteDialog>(edit)
    }
}
