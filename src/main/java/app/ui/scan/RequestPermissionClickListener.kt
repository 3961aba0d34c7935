/*
 * Click handler for the denied-permission button that shows the camera permission dialog again;
 * its result returns through the fragment's onPermissionsResult.
 */
package app.ui.scan

import android.Manifest
import android.view.View
import app.ui.dialog.action.PermissionDialogFragment

internal class RequestPermissionClickListener(
        private val fragment: QrScannerFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionDialogFragment.show(fragment, listOf(Manifest.permission.CAMERA))
    }
}
