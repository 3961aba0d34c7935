/*
 * Asks for a set of runtime permissions from a hidden, non-cancelable dialog fragment and reports
 * a state for each permission to a listener. show first checks the current grants. If every
 * permission is already granted, it reports GRANTED at once and shows no dialog. Otherwise it adds
 * this fragment under a fixed tag, unless one is already there. onCreate starts the request, and
 * the result callback sorts each permission into a state. It then hands the map and the stored
 * payload to the parent fragment and to the hosting context, if either implements ResultListener,
 * and dismisses itself.
 */
package app.ui.dialog.action

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.ArgumentProperty
import app.analytics.withArguments

internal class PermissionDialogFragment : DialogFragment() {
    /**
     * Read from the "permissions" argument that show writes. PermissionsDelegate rejects any value
     * that is not a String array.
     */
    private val permissions: Array<String> by ArgumentProperty(
        PermissionsDelegate(
            "permissions",
            emptyArray<String>()
        )
    )
    /**
     * Carried through untouched and handed back with the result, so the caller can tell which
     * request answered.
     */
    private val payload: Any? by ArgumentProperty(PayloadDelegate("payload", null))
    /**
     * Rationale flags from before the request. A plain denial is told from a permanent one by the
     * flag after the result alone: a flag true before and false after is a permanent denial too.
     */
    private val rationaleShown = HashMap<String, Boolean>()

    /**
     * Receives one entry for each permission the platform returns, plus the payload given to show.
     */
    interface ResultListener {
        fun onPermissionsResult(permissions: Map<String, PermissionState>, payload: Any?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel turned off, a back press or a tap outside cannot close the fragment before
        // the answer comes.
        isCancelable = false
        permissions.forEach { permission ->
            rationaleShown[permission] = shouldShowRequestPermissionRationale(permission)
        }
        // The prompt is requested as soon as the fragment is created. The answer comes back in
        // onRequestPermissionsResult carrying REQUEST_CODE.
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. So is an empty array, which the platform sends when the
        // request is interrupted, and in that case no listener is called.
        if (requestCode != REQUEST_CODE || permissions.isEmpty()) return
        // Each permission is paired with the grant at the same index. For example, [CAMERA,
        // RECORD_AUDIO] with [GRANTED, DENIED] gives CAMERA→GRANTED, and RECORD_AUDIO becomes
        // DENIED or PERMANENTLY_DENIED according to its rationale flag.
        val result = permissions.mapIndexed { index, permission ->
            val state = when {
                grantResults[index] == PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
                // A rationale after the request means the user can still be asked again. False
                // after it means permanently denied, also when it was true before: the user has
                // just chosen never to be asked again.
                shouldShowRequestPermissionRationale(permission) -> PermissionState.DENIED
                else -> PermissionState.PERMANENTLY_DENIED
            }
            permission to state
        }.toMap()

        (parentFragment as? ResultListener)?.onPermissionsResult(result, payload)
        (context as? ResultListener)?.onPermissionsResult(result, payload)
        // Both listeners are called before the dismiss. dismissAllowingStateLoss does not throw if
        // the host has already saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 42

        /**
         * Returns true for an empty list. Otherwise every permission must be granted right now.
         * requireContext throws if the fragment is not attached.
         */
        fun hasAllPermissions(
            fragment: Fragment,
            permissions: List<String>
        ): Boolean = if (permissions.isEmpty()) true else permissions.all {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun show(
            fragment: Fragment,
            permissions: List<String>,
            payload: Any? = null
        ) {
            // When all permissions are granted, no dialog is shown. The result reaches only a
            // fragment that itself implements ResultListener; otherwise it is dropped.
            if (hasAllPermissions(fragment, permissions)) {
                (fragment as? ResultListener)?.onPermissionsResult(
                    permissions.map { it to PermissionState.GRANTED }.toMap(),
                    payload
                )
            } else {
                // Added through the child manager, so the dialog's parentFragment is this
                // fragment, and it gets the result.
                show(fragment.childFragmentManager, permissions, payload)
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            permissions: List<String>,
            payload: Any?
        ) {
            val tag = PermissionTag.tag
            // Only one dialog per manager. A second call while one is showing is ignored, along
            // with its payload.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                PermissionDialogFragment().apply {
                    // These keys must match the ones the permissions and payload delegates read.
                    withArguments("permissions" to permissions.toTypedArray(), "payload" to payload)
                }.show(fragmentManager, tag)
            }
        }
    }
}
