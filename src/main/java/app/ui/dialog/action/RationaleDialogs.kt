package app.ui.dialog.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import veldalin.wallet.nambaone.R

/**
 * Explains a permanently denied permission and offers the app's system settings page, the only
 * place where it can still be granted.
 */
object RationaleDialogs {

    /**
     * Told how the rationale was answered. The callback is the visible fragment (or the activity)
     * of the context that showed the dialog.
     */
    interface RationaleCallback {
        fun onRationaleConfirmed(permission: String) {}
        fun onPermissionDenied(permission: String) {}
    }

    fun show(context: Context, permission: String = "") {
        val callback = findCallback(context)
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_rationale_title)
            .setMessage(R.string.permission_rationale_message)
            .setPositiveButton(R.string.permission_rationale_open_settings) { _, _ ->
                openSettings(context)
                callback?.onRationaleConfirmed(permission)
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
                callback?.onPermissionDenied(permission)
            }
            .show()
    }

    /** Opens the system settings page of this application. */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun findCallback(context: Context): RationaleCallback? {
        val activity = context as? FragmentActivity ?: return context as? RationaleCallback
        return findIn(activity.supportFragmentManager) ?: activity as? RationaleCallback
    }

    private fun findIn(manager: FragmentManager): RationaleCallback? {
        for (fragment: Fragment in manager.fragments.reversed()) {
            if (!fragment.isVisible) continue
            findIn(fragment.childFragmentManager)?.let { return it }
            if (fragment is RationaleCallback) return fragment
        }
        return null
    }
}
