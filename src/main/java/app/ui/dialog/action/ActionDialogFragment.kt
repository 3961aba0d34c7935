package app.ui.dialog.action

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import veldalin.wallet.nambaone.R

/**
 * Asks the user to grant a denied permission in the system settings. "Open settings" opens the
 * app's settings page; cancel only closes the dialog.
 */
class ActionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_rationale_title)
            .setMessage(R.string.permission_rationale_message)
            .setPositiveButton(R.string.permission_rationale_open_settings, RequireContextDialogClickListener(this))
            .setNegativeButton(R.string.action_cancel, NoOpDialogClickListener.instance)
            .create()

    companion object {
        /** Opens the application's page in the system settings. */
        fun open(context: Context) = AppSettings.open(context)
    }
}
