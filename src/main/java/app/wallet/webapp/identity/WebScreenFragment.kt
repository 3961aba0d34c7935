/*
 * Shows a web page and answers its requests natively. Some URLs become native actions, geolocation
 * is granted after permission and location settings checks, and file chooser requests go to a
 * media picker. For geolocation, grantGeolocation stores the WebView callback and origin, and a
 * permission dialog may lead to onPermissionsResult. ensureLocationEnabled then answers the
 * callback, and a result with request code 101 runs that check again. Stored callbacks are dropped
 * in onDestroyView.
 */
package app.wallet.webapp.identity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.popFragment
import app.analytics.replaceFeature
import app.analytics.showFragmentToast
import app.identity.IdentityFragment
import app.identity.IdentityMode
import app.location.LocationSuccessListener
import app.location.ResolutionFailureListener
import app.navigation.addFeature
import feature.pay.ui.PayFragment
import app.wallet.webapp.identity.WebScreenRouter
import app.ui.dialog.action.PermissionDialogFragment
import app.ui.dialog.action.PermissionState
import app.ui.dialog.action.RationaleDialogs
import app.ui.picker.MediaPicker
import app.picker.model.PickerOptions
import app.picker.model.SelectedMediaList
import app.picker.model.ShowIconsOptions
import app.html.args.WebViewFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.io.File
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class WebScreenFragment :
    WebViewFragment(),
    WebScreenView,
    MediaPicker.LoadingAware,
    PermissionDialogFragment.ResultListener,
    RationaleDialogs.RationaleCallback {

    /**
     * Created on first access without locking, so read it from one thread only. Callers cast the
     * value to WebScreenRouter, which throws if the host is of another type.
     */
    val hostLazy: Lazy<WebScreenHost> = lazy(LazyThreadSafetyMode.NONE, WebScreenHostProvider(this))

    val viewModelLazy: Lazy<IdentityCheckPresenter> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(this, null, null, FragmentScopeProvider(this), null)
    )

    init {
        // The observer gets the Lazy, not its value, so registering here does not resolve the
        // presenter during construction.
        lifecycle.addObserver(FragmentLifecycleObserver(viewModelLazy, this))
    }

    /**
     * These hold a pending WebView request between the asynchronous permission, settings and
     * picker steps.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var geolocationOrigin: String? = null
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onMediaSelected(result: SelectedMediaList) {
        // Only the first picked item is used. An empty selection returns without answering the
        // callback.
        val image = result.mediaItems.firstOrNull() ?: return
        val uri = Uri.fromFile(File(image.path))
        fileChooserCallback?.onReceiveValue(arrayOf(uri))
    }

    /**
     * Returning true marks the URL as handled here. For example, "tel:555" opens the dialer, and
     * any unmatched URL returns false.
     */
    override fun handleUrlOverride(url: String) = when {
        url.startsWith("native://goBack") -> {
            popFragment()
            true
        }
        url.startsWith("https://payments.example/#") -> {
            val activity = (hostLazy.value as WebScreenRouter).fragment.requireActivity()
            activity.addFeature(PayFragment.newInstance(url))
            true
        }
        url.startsWith("native://startIdentification") -> {
            val presenter = viewModelLazy.value
            // The presenter is the coroutine scope, so the identity check runs there and true is
            // returned without waiting for it.
            presenter.launch {
                presenter.checkIdentity()
            }
            true
        }
        url.startsWith("tel:") -> {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            true
        }
        else -> false
    }

    private fun ensureLocationEnabled() {
        // Grants the stored origin with retain set to false, so the grant is not remembered. It
        // then tells the user that the location is being calculated.
        val onLocationEnabled: () -> Unit = {
            geolocationCallback?.invoke(geolocationOrigin, true, false)
            showFragmentToast(R.string.hint_location_is_calculating)
        }

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Before API 28 there is no single switch, so location counts as on when either the
        // network or the GPS provider is enabled.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        if (!isLocationEnabled) {
            // This request only describes the needed settings for the check, and no updates are
            // requested from it.
            val locationRequest = LocationRequest.create()
                .setInterval(1000)
                .setFastestInterval(500)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            val locationRequestSettings = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()

            val client = LocationServices.getSettingsClient(requireContext())
            val task = client.checkLocationSettings(locationRequestSettings)
            // On success the callback is granted; a failure goes to ResolutionFailureListener.
            task.addOnFailureListener(ResolutionFailureListener(this))
            task.addOnSuccessListener(LocationSuccessListener(onLocationEnabled))
        } else {
            onLocationEnabled()
        }
    }

    fun navigateToMode(mode: IdentityMode) {
        val activity = (hostLazy.value as WebScreenRouter).fragment.requireActivity()
        activity.replaceFeature(IdentityFragment.newInstance(mode))
    }

    override fun onPermissionsResult(grantResults: Map<String, PermissionState>, extras: Any?) {
        // all is true for an empty map, so an empty result also goes on to the location check.
        if (grantResults.values.all { it == PermissionState.GRANTED }) {
            ensureLocationEnabled()
        } else {
            // A DENIED entry takes precedence: the toast shows only if that first denied key is a
            // location permission. Without one, the first PERMANENTLY_DENIED entry opens a
            // rationale dialog. The page's callback is not answered on either path.
            val denied = grantResults.entries.firstOrNull { it.value == PermissionState.DENIED }
            if (denied != null) {
                val locationPermissions = setOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                if (denied.key in locationPermissions) {
                    showFragmentToast(R.string.permission_location_not_granted)
                }
            } else {
                val permanentlyDenied = grantResults.entries
                    .firstOrNull { it.value == PermissionState.PERMANENTLY_DENIED }
                if (permanentlyDenied != null) {
                    RationaleDialogs.show(requireActivity(), permanentlyDenied.key)
                }
            }
        }
    }

    override fun onRationaleConfirmed(permission: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs the location check again whatever resultCode is.
        if (requestCode == 101) {
            ensureLocationEnabled()
        }
    }

    override fun onDestroyView() {
        // Drops references to WebView callbacks once their view is gone.
        super.onDestroyView()
        geolocationCallback = null
        fileChooserCallback = null
        geolocationOrigin = null
    }

    override fun grantGeolocation(origin: String?, callback: GeolocationPermissions.Callback?) {
        // These are stored first, because the answer may come only after the asynchronous
        // permission and settings steps.
        geolocationCallback = callback
        geolocationOrigin = origin

        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (PermissionDialogFragment.hasAllPermissions(this, permissions)) {
            ensureLocationEnabled()
        } else {
            PermissionDialogFragment.show(this, permissions)
        }
    }

    override fun handleFileChooser(callback: ValueCallback<Array<Uri>>) {
        fileChooserCallback = callback
        // A cancel answers with an empty array, so the page's pending chooser request still gets a
        // reply.
        MediaPicker.DialogLauncher.launch(
            childFragmentManager,
            PickerOptions(1, true, ShowIconsOptions(true, true)),
            cancelListener = {
                fileChooserCallback?.onReceiveValue(emptyArray())
            }
        )
    }

    override fun setupToolbar(toolbar: VeldalinToolbar) {
        val toolbarView = toolbar.findViewById<Toolbar>(R.id.toolbar)
        // The back arrow is removed, so leaving goes through the exit menu item instead.
        toolbarView.navigationIcon = null
        toolbarView.inflateMenu(R.menu.exit)
        toolbarView.setOnMenuItemClickListener {
            if (it.itemId == R.id.itemExit) {
                popFragment()
            }
            // Returning true consumes every menu click, including ones that are not itemExit.
            true
        }
        // The title moves to the custom TextView and is cleared on the Toolbar, so it does not
        // show twice.
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = toolbarView.title
        toolbarView.title = ""
    }
}
