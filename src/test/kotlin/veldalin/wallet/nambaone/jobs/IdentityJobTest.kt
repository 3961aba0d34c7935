/*
 * Runs the identification flows of a user who was signed up before each test, and checks what the
 * server stored on that customer. startOnline grants the camera and walks the first screens, photo
 * takes one passport page or the selfie through the camera and preview, and pickDate fills a date
 * field through its bottom sheet. The full online path goes through the passport form, three
 * photos, two address forms and the other fields to the result. A citizen of another country goes
 * through the country list, the full passport form, one photo and the bank-branch address. The
 * branch path ends with the one-time code the server returns.
 */
package veldalin.wallet.nambaone.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.identity.Cancelled
import app.ui.main.nav.HomeFragment
import app.ui.settings.toggle.OfflineAddressFragment
import e0.b.a.g0.i.q0.b.bank.IdentifyBankFragment
import privoza.PrivoZaPreviewFragment
import stubs.wallet.startOfflineIdentification
import veldalin.wallet.nambaone.ui.auth.screen.code.CodeView
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.identify.address.ActualAddressFragment
import app.identify.otherfields.OtherFieldsFragment
import app.identify.result.IdentifyResultFragment
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import app.analytics.replaceFeature
import app.identify.address2.IdentifyAddressFragment
import app.identify.passport.IdentifyOnlinePassportFragment
import app.identify.scan.PassportScanFragment
import app.identity.IdentityFragment
import app.identity.ConfirmedState
import android.widget.TextView
import app.identity.StartLevel
import app.identity.personal.IdentifyPassportFragment
import app.identity.status.IdentifyBasicFragment
import app.scan.passport.PassportPreviewFragment
import app.scan.passport.ScanPassportFragment
import com.otaliastudios.cameraview.CameraDeviceStandIn
import com.otaliastudios.cameraview.CameraView
import identify.info.IdentifyInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertFalse
import android.widget.DatePicker
import android.view.ViewGroup
import app.country.picker.CountryPickerFragment
import app.identify.scan.form.PassportDataFragment
import identify.action.IdentifyActionFragment
import rangepicker.RangePickerBottomSheet
import org.robolectric.Shadows.shadowOf
import veldalin.wallet.nambaone.R

/**
 * Each test starts from the home screen that IdentityJobBase reaches, and finds screens by waiting
 * until the top fragment has the asked type.
 */
class IdentityJobTest : IdentityJobBase() {

    /**
     * Searches the view tree depth-first: a CameraView is returned as is, otherwise the children
     * are tried in order and the first match wins. The result is null when there is none, so photo
     * fails on its !!.
     */
    private fun cameraView(v: android.view.View): CameraView? = when (v) {
        is CameraView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { cameraView(v.getChildAt(it)) }
        else -> null
    }

    /** Takes the current page's photo on the camera screen and accepts it on the preview. */
    private fun photo() {
        // Starts on the scan screen: capture opens the camera, the picture goes through the
        // preview, and accepting it returns to the scan screen for the next page.
        click(R.id.captureButton)
        val camera = screen<ScanPassportFragment>()
        // The picture is taken on the CameraView found inside the camera screen's layout.
        CameraDeviceStandIn.takePicture(cameraView(camera.requireView())!!)
        screen<PassportPreviewFragment>()
        click(R.id.rightButton)
        screen<PassportScanFragment>()
    }

    /** With the camera allowed, opens identification and gives the name on its first form. */
    private fun startOnline(name: String, surname: String) {
        // Camera and storage are granted before the flow starts, so the camera screen opens
        // without asking; the refusal test later denies the camera itself.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // StartLevel opens the flow at the basic screen, and the next two screens are passed by
        // their buttons.
        activity.replaceFeature(IdentityFragment.newInstance(StartLevel))
        screen<IdentifyBasicFragment>(); click(R.id.doneButton)
        screen<IdentifyInfoFragment>(); click(R.id.progressButton)
        screen<IdentifyPassportFragment>()
        type(R.id.nameEditText, name); type(R.id.surnameEditText, surname)
        // The tests themselves check which screen follows the name form.
        click(R.id.progressButton)
    }

    @Test
    fun identifiesOnlineWithPassportPhotosAndSelfie() {
        startOnline("Aibek", "Asanov")
        screen<IdentifyOnlinePassportFragment>()
        type(R.id.passportNumberEditText, "AN1234567"); type(R.id.tinEditText, "21234199000123")
        click(R.id.progressButton)
        screen<PassportScanFragment>()
        // Three photos in turn: front, back, then the selfie. Each wait reads the server record,
        // so the next photo is taken only after the last upload has arrived.
        photo(); waitFor("front") { customer.personalInfo.has("passportPhotoFront") }
        photo(); waitFor("back") { customer.personalInfo.has("passportPhotoBack") }
        photo(); waitFor("selfie") { customer.selfie != null }
        click(R.id.progressButton)
        screen<IdentifyAddressFragment>()
        // The address lists load from the server, and pick throws until the area picker has rows,
        // so it is retried inside the wait until one pick succeeds.
        waitFor("address lists") { runCatching { pick(R.id.areaEditText) }.isSuccess }
        // District and then city are picked after the area, in the order of the form.
        pick(R.id.districtEditText); pick(R.id.cityEditText)
        type(R.id.streetEditText, "Chui"); type(R.id.houseEditText, "12")
        // Unchecking the box says the actual address differs, which brings up the second address
        // form below.
        top()!!.requireView().findViewById<CheckBox>(R.id.addressEqualCheckBox).isChecked = false
        click(R.id.progressButton)
        screen<ActualAddressFragment>()
        waitFor("actual address lists") { runCatching { pick(R.id.areaEditText) }.isSuccess }
        pick(R.id.districtEditText); pick(R.id.cityEditText)
        type(R.id.streetEditText, "Toktogul"); type(R.id.houseEditText, "7")
        click(R.id.progressButton)
        screen<OtherFieldsFragment>()
        pick(R.id.occupationEditText)
        type(R.id.emailEditText, "aibek@example.kg")
        click(R.id.progressButton)
        screen<IdentifyResultFragment>()
        // The server reviewed the application as it came in: the wallet is now on the advanced tier.
        assertEquals("COMPLETED", customer.identityStatus)
        // A completed review moves the tier to ADVANCE. The first name goes into the profile, and
        // the street typed on the actual-address form is kept under factualPlaceOfResidence.
        assertEquals("ADVANCE", customer.tier)
        assertEquals("Aibek", customer.profile.get("firstName").asString)
        assertEquals("Toktogul", customer.personalInfo.getAsJsonObject("factualPlaceOfResidence").get("street").asString)
    }

    /** Refused the camera once before, the user now chooses never to be asked again: the screen offers the settings. */
    @Test
    fun theCameraRefusedForGoodOffersTheSettings() {
        startOnline("Aibek", "Asanov")
        screen<IdentifyOnlinePassportFragment>()
        type(R.id.passportNumberEditText, "AN1234567"); type(R.id.tinEditText, "21234199000123")
        click(R.id.progressButton)
        screen<PassportScanFragment>()
        // With the camera denied and the rationale flag set, the app sees a user who has refused
        // the camera once before.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        click(R.id.captureButton)
        screen<ScanPassportFragment>()
        waitFor("the request") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false) // "don't ask again"
        // The result is handed back through the activity, as the system would; only the camera is
        // refused, and any other requested permission comes back granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray())
        waitFor("the settings offered") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog must carry the rationale text, and the camera screen stays on top beneath it.
        assertEquals(activity.getString(R.string.permission_rationale_message), dialogText())
        screen<ScanPassportFragment>()
    }

    /** Picks [year]-01-15 on the date picker of the form field [id]. */
    private fun pickDate(id: Int, year: Int) {
        // The field's listener opens a RangePickerBottomSheet as a child of the form.
        val form = top()!!
        form.requireView().findViewById<VeldalinTextField>(id).onItemClickListener!!()
        var sheet: RangePickerBottomSheet? = null
        // single() throws while there is no sheet or more than one, so the wait retries until
        // exactly one sheet has its view.
        waitFor("date picker") { sheet = form.childFragmentManager.fragments.filterIsInstance<RangePickerBottomSheet>().single(); sheet!!.view != null }
        (sheet!!.requireView().findViewById<ViewGroup>(R.id.datePickerContainer).getChildAt(0) as DatePicker).updateDate(year, 0, 15)
        // DatePicker counts months from 0, so updateDate(year, 0, 15) sets 15 January. Applying
        // closes the sheet, and the wait confirms this before the next field.
        sheet!!.requireView().findViewById<View>(R.id.applyButton).performClick()
        waitFor("date picked") { form.childFragmentManager.fragments.none { it is RangePickerBottomSheet } }
    }

    @Test
    fun identifiesACitizenOfAnotherCountryOnTheFullPassportForm() {
        startOnline("Ivan", "Petrov")
        // "A citizen of another country": the notice's button restarts the flow on the full passport form.
        screen<IdentifyOnlinePassportFragment>(); click(R.id.topTextView)
        // The action screen's button leads on to the country list.
        screen<IdentifyActionFragment>(); click(R.id.progressButton)
        // The form opens the country list itself while no citizenship is known.
        val countries = screen<CountryPickerFragment>().requireView()
        waitFor("the countries") { countries.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 1 } // a person types once they show
        countries.findViewById<android.widget.EditText>(R.id.searchEditText).setText("Kaz")
        // Typing "Kaz" narrows the list to one country, which is stored as the citizenship "KZ".
        waitFor("the search") { countries.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        clickFirst(countries.findViewById(R.id.recyclerView))
        screen<PassportDataFragment>()
        type(R.id.passportNumberEditText, "N0123456"); type(R.id.tinEditText, "12345678901234"); type(R.id.authorityEditText, "MVD 1")
        pickDate(R.id.birthEditText, 1990); pickDate(R.id.issueAtEditText, 2020)
        assertFalse(top()!!.requireView().findViewById<View>(R.id.progressButton).isEnabled) // every field is asked
        pickDate(R.id.expireAtEditText, 2035)
        click(R.id.progressButton)
        screen<PassportScanFragment>()
        // take(10) keeps the first ten characters, so a stored date with a time part still
        // compares as "2035-01-15", the expiry picked above.
        assertEquals(listOf("KZ", "2035-01-15"), listOf("citizenship", "passportExpiresAt").map { customer.personalInfo.get(it).asString.take(10) })
        // Not a citizen: the passport's front page alone, the address as at the bank's, and the gender.
        photo(); waitFor("front") { customer.personalInfo.has("passportPhotoFront") }
        click(R.id.progressButton)
        // The bank-branch address form fills its country by itself, and the wait holds the typing
        // until it has.
        val address = screen<OfflineAddressFragment>().requireView()
        waitFor("country") { address.findViewById<VeldalinTextField>(R.id.countryEditText).editText.text.isNotEmpty() }
        type(R.id.streetEditText, "Chui"); type(R.id.houseEditText, "12")
        click(R.id.progressButton)
        screen<OtherFieldsFragment>()
        // The gender field is waited on until it is visible; pick takes its first item, which is
        // stored as "M".
        waitFor("gender field") { top()!!.requireView().findViewById<View>(R.id.genderEditText).visibility == View.VISIBLE }
        pick(R.id.genderEditText); pick(R.id.occupationEditText)
        click(R.id.progressButton)
        // The wait needs both the stored gender and a move away from the form, and on failure it
        // reports any dialog text.
        waitFor("the application sent " + dialogText()) { customer.personalInfo.has("gender") && top() !is OtherFieldsFragment }
        assertEquals("M", customer.personalInfo.get("gender").asString)
    }

    @Test
    fun theBranchCodeScreenSaysWhatItIs() {
        // ConfirmedState opens the flow directly on the branch code screen.
        activity.replaceFeature(IdentityFragment.newInstance(ConfirmedState))
        val title = screen<PrivoZaPreviewFragment>().requireView().findViewById<TextView>(R.id.toolbarTitle)
        assertEquals(activity.getString(R.string.identify_offline_code_title), title.text.toString())
    }

    @Test
    fun identifiesAtABankBranchWithAOneTimeCode() {
        // Over home, which runs the app's event stream, the flow opens at the address step (at the bank's).
        activity.replaceFeature(IdentityFragment.newInstance(Cancelled))
        // Cancelled opens the passport screen, which is replaced at once by the bank-address
        // screen with the same mode, so the flow starts at the address step.
        screen<IdentifyPassportFragment>().replaceScreen(OfflineAddressFragment().withArguments("EXTRA_LAUNCH_MODE" to Cancelled))
        val address = screen<OfflineAddressFragment>().requireView()
        waitFor("country") { address.findViewById<VeldalinTextField>(R.id.countryEditText).editText.text.isNotEmpty() }
        type(R.id.streetEditText, "Chui"); type(R.id.houseEditText, "12")
        click(R.id.progressButton)
        // The address counts as saved once the server holds passportPlaceOfResidence.
        waitFor("address saved " + dialogText()) { customer.personalInfo.has("passportPlaceOfResidence") }
        screen<OtherFieldsFragment>(); pick(R.id.occupationEditText); click(R.id.progressButton)
        // After the bank screen, the flow ends on home.
        screen<IdentifyBankFragment>(); click(R.id.progressButton)
        screen<HomeFragment>()
        // At the branch the operator starts the identification; its code comes by SMS.
        waitFor("event stream") { server.listening(customer.id) }
        // The server starts the offline identification for the phone and returns its code; the app
        // then shows the code screen on its own, through the event stream.
        val code = server.startOfflineIdentification(phone)
        val preview = screen<PrivoZaPreviewFragment>()
        preview.requireView().findViewById<CodeView>(R.id.codeView).setInputText(code)
        // Typing the code completes the identification, and the tier checked next must be PRO.
        waitFor("approved") { customer.identityStatus == "COMPLETED" }
        assertEquals("PRO", customer.tier)
        screen<HomeFragment>()
    }
}
