// Stand-in for the permission helper library com.nabinbhandari.android.permissions (no registry serves it).
// It asks Android for the permissions through a headless fragment and reports to the handler.
package com.nabinbhandari.android.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList

object Permissions {

    /** Texts for the dialogs of the library; the stand-in keeps them for its callers. */
    class Options {
        var settingsText: String = "Settings"
        var rationaleDialogTitle: String = "Permissions Required"
        var settingsDialogTitle: String = "Permissions Required"
        var settingsDialogMessage: String? = null

        fun setSettingsText(text: String): Options = apply { settingsText = text }
        fun setRationaleDialogTitle(title: String): Options = apply { rationaleDialogTitle = title }
        fun setSettingsDialogTitle(title: String): Options = apply { settingsDialogTitle = title }
        fun setSettingsDialogMessage(message: String): Options = apply { settingsDialogMessage = message }
    }

    /**
     * Calls handler.onGranted at once when every permission is held; otherwise asks Android for
     * the missing ones (the context must be a FragmentActivity) and reports the answer.
     */
    @JvmStatic
    fun check(context: Context, permissions: Array<String>, rationale: String?, options: Options?, handler: PermissionHandler) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            handler.onGranted()
            return
        }
        val activity = context as? FragmentActivity
        if (activity == null) {
            handler.onDenied(context, ArrayList(missing))
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = missing.toTypedArray()
        fragment.handler = handler
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** Headless fragment that runs one permission request and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = arrayOf()
        var handler: PermissionHandler? = null
        private var launcher: ActivityResultLauncher<Array<String>>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val activity = requireActivity()
                val denied = ArrayList(result.filterValues { !it }.keys)
                val blocked = ArrayList(denied.filter {
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                })
                handler?.let { h ->
                    when {
                        denied.isEmpty() -> h.onGranted()
                        blocked.isNotEmpty() -> {
                            h.onJustBlocked(activity, blocked, denied)
                            h.onBlocked(activity, blocked)
                        }
                        else -> h.onDenied(activity, denied)
                    }
                }
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        override fun onStart() {
            super.onStart()
            if (permissions.isNotEmpty()) {
                launcher?.launch(permissions)
                permissions = arrayOf()
            }
        }

        companion object {
            const val TAG = "permissions_request"
        }
    }
}
