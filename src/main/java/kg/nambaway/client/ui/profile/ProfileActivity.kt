/*
 * Shows the signed-in client's profile, with a Moxy presenter driving it, and lets the user
 * refresh it, edit it in a dialog, replace the avatar from the gallery and log out. The presenter
 * calls back through showProfile, showState and logoutDoneEvent, and showProfile fills the views
 * via handleProfile. Tapping the avatar runs preparePickPhoto, then possibly a permission request,
 * then pickPhoto and onActivityResult, which copies the chosen image into a temp file for the
 * presenter. Launch extras decide whether editing is forced on open and where back navigation
 * leads.
 */
package kg.nambaway.client.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException
import java.io.InputStream
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.profile_edit.ProfileEditDialog
import kg.nambaway.client.ui.login.LoginActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.FileUtils.Companion.copyInputStreamToFile
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ProfileActivity : MvpLocalizedCompatActivity(),
        ProfileView {
    companion object {
        const val AVATAR_MIN_SIZE = 300
        const val AVATAR_MAX_SIZE = 600
    }

    private var profile: Profile? = null

    /**
     * Read from the "arg_filing_required" extra in onCreate; when true the edit dialog opens at
     * once and cannot be cancelled.
     */
    private var isFilingRequired: Boolean = false

    /**
     * Kept so openEditProfile can check the current dialog before building another.
     */
    private var dialogProfileEdit: ProfileEditDialog? = null

    // Field names are stored as a bracketed, comma-separated list
    private val fieldList: Array<String>
        get() {
            val string = preferencesHelper.getText("SHOWING_PROFILE_FIELDS")
            return try {
                // Drops the first and last character and splits on commas, so "[email,client_id]"
                // gives ["email", "client_id"]; nothing is trimmed, so "[email, client_id]" yields
                // " client_id", which later contains checks will not match.
                string.substring(1, string.length - 1).split(",").toTypedArray()
            } catch (e: StringIndexOutOfBoundsException) {
                // A stored text too short to hold both brackets makes substring throw, and the
                // empty array then hides both optional fields.
                arrayOf()
            }

        }

    /**
     * Renders a profile into the screen's views; showProfile calls it on every update from the
     * presenter.
     */
    private fun handleProfile(profile: Profile) {
        GlideApp.with(this)
            .load(Uri.parse(profile.photo))
            .placeholder(R.drawable.placeholder_profile)
            .circleCrop()
            .into(findViewById<View>(R.id.img_profile) as ImageView)

        // Name and surname are joined with a space, so a profile with only a surname yields text
        // that starts with a space.
        val builder = StringBuilder()
        if (profile.name.isNotEmpty()) {
            builder.append(profile.name)
        }
        if (profile.surname.isNotEmpty()) {
            builder.append(" " + profile.surname)
        }
        findViewById<TextView>(R.id.tv_name).text = builder.toString()

        // The phone is shown with a "+" prefix added here.
        findViewById<AppCompatEditText>(R.id.et_phone).setText("+${profile.phone}")
        // Read once, because each access to fieldList re-reads and re-parses the preference.
        val fields = fieldList
        if (fields.contains("email")) {
            findViewById<AppCompatEditText>(R.id.et_email).setText(if (profile.email.isNotEmpty()) profile.email else getString(R.string.taxi_empty))
        } else {
            findViewById<TextInputLayout>(R.id.l_email).hide()
        }
        if (fields.contains("client_id")) {
            findViewById<AppCompatEditText>(R.id.et_tenant_id).setText(if (profile.clientId.isNotEmpty()) profile.clientId else getString(R.string.taxi_empty))
        } else {
            findViewById<TextInputLayout>(R.id.l_id).hide()
        }
        (findViewById<View>(R.id.logout) as TextView).setOnClickListener { presenter.prepareLogout() }
    }

    private val isPermissionGrantedForMediaLocationAccess: Boolean
        get() = (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION)
                == PackageManager.PERMISSION_GRANTED)

    fun requestPermissionForAccessMediaLocation() {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION),
                AppConstants.REQUEST_CODE_MEDIA_LOCATION
        )
    }

    private fun openEditProfile() {
        if (dialogProfileEdit.isNotShowing()) {
            // A new dialog is built each time; on save the presenter is told to reload instead of
            // using the Profile the dialog passes back.
            dialogProfileEdit = ProfileEditDialog(object : ProfileEditDialog.OnProfileSavedListener {
                override fun onProfileSaved(profile: Profile) {
                    presenter.onProfileUpdated()
                }
            })
            dialogProfileEdit?.isCancelable = !isFilingRequired
            dialogProfileEdit?.show(supportFragmentManager)
        }
    }

    private fun preparePickPhoto() {
        // On API 29 and lower the picker opens directly; above that, ACCESS_MEDIA_LOCATION must be
        // held, otherwise it is requested and pickPhoto runs from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= 29 || isPermissionGrantedForMediaLocationAccess) {
            pickPhoto()
        } else {
            requestPermissionForAccessMediaLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; a denial leaves the picker closed with no
        // message.
        if (requestCode == AppConstants.REQUEST_CODE_MEDIA_LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) pickPhoto()
    }

    private fun pickPhoto() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, AppConstants.REQUEST_CODE_PHOTO_PICKER)
    }

    /**
     * Koin supplies the instance and the moxyPresenter delegate keeps it across configuration
     * changes.
     */
    val presenter: ProfilePresenter by moxyPresenter { get<ProfilePresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        title = ""
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.taxi_profile)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        // Missing extras count as false.
        isFilingRequired = extras?.getBoolean("arg_filing_required") ?: false

        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateClientProfile() }
        findViewById<View>(R.id.img_profile).setOnClickListener { preparePickPhoto() }

        if (isFilingRequired) {
            openEditProfile()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        menu.findItem(R.id.action_edit_profile).setOnMenuItemClickListener {
            openEditProfile()
            // Returning false leaves the click unconsumed, so normal menu handling still runs
            // after the dialog opens.
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // An "exit" preference of "1" closes this screen each time it starts.
        if (preferencesHelper.getText("exit").equals("1")) {
            finish()
        }
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
        // Stops the pull-to-refresh spinner started by the swipe listener.
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        handleProfile(profile)
    }

    override fun logoutDoneEvent() {
        // The login screen is told that back navigation is allowed, and this screen finishes.
        startActivity(Intent(this, LoginActivity::class.java)
            .putExtra("arg_allow_back_action", true))
        finish()
    }

    override fun showState(screenState: ScreenState) {
        val fullscreenDialog = findViewById<View>(R.id.fullscreen_dialog)
        // Loading and Error switch the fullscreen overlay; Warning shows only a snack bar and
        // keeps the content visible; any other state hides the overlay.
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreenDialog, "LOADING", null, null)
            }
            is ScreenState.Warning -> {
                findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                UiUtils.showSnackBar(screenState.errorMessage!!, this)
            }
            is ScreenState.Error -> {
                findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                UiUtils.changeFullscreenDialogState(fullscreenDialog, "WARNING", screenState.errorMessage, null)
            }
            else -> UiUtils.changeFullscreenDialogState(fullscreenDialog, "HIDDEN", null, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one pickPhoto uses; cancelled picks and other results are
        // ignored.
        if (requestCode == AppConstants.REQUEST_CODE_PHOTO_PICKER && resultCode == Activity.RESULT_OK) {
            // A result without a data URI is ignored.
            data?.data?.let { uri ->
                var inputStream: InputStream? = null
                try {
                    inputStream = contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        // Copy input stream to temp file
                        val sourceFile = File.createTempFile("avatar", ".png", null)
                        sourceFile.copyInputStreamToFile(inputStream)
                        // The presenter receives this activity and the temp file holding the
                        // image.
                        presenter.updateProfilePhotoRequest(this, sourceFile)
                    }
                } catch (e: IOException) {
                    UiUtils.showSnackBar(getString(R.string.taxi_error), this)
                    e.printStackTrace()
                } finally {
                    // Closing in finally releases the stream both after a good copy and after an
                    // IOException from opening or copying.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The toolbar's up arrow goes through the same back logic as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Comparing with != false sends the user to the main screen when the extra is true or
        // absent; only an explicit false falls through to normal back behaviour.
        if (intent.extras?.getBoolean("arg_is_back_to_main") != false) {
            startActivity(BusinessUtils.getMainScreenIntent(this)
                .addFlags(0)
                .putExtra("arg_checking_order_status_required", false))
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
