/*
 * Builds AlertDialogs with a single OK button, for a message resource or for a throwable's
 * message. Every entry point funnels into showDialogWithLifecycle, which shows the dialog and
 * hands it to DialogLifecycleObserver when an owner is given.
 */
package app.ui.dialog2

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.getErrorMessage
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.utils.extensions.DialogLifecycleObserver

fun Fragment.showMessageDialog(@StringRes messageRes: Int, onDismiss: (() -> Unit)? = null) {
    val context = requireContext()
    // viewLifecycleOwner throws when the fragment has no view, so call these only while the view
    // exists.
    val lifecycleOwner = viewLifecycleOwner
    val builder = AlertDialog.Builder(context)
        .setMessage(messageRes)
        .setPositiveButton(R.string.ok, null)
    // A null listener on OK means the button only closes the dialog.
    showDialogWithLifecycle(builder, lifecycleOwner, onDismiss)
}

fun Fragment.showErrorDialog(throwable: Throwable, onDismiss: (() -> Unit)?) {
    val message = getErrorMessage(throwable, requireContext())
    val context = requireContext()
    val lifecycleOwner = viewLifecycleOwner
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
    showDialogWithLifecycle(builder, lifecycleOwner, onDismiss)
}

fun showDialogWithLifecycle(
    builder: AlertDialog.Builder,
    lifecycleOwner: LifecycleOwner?,
    onDismiss: (() -> Unit)? = null
) {
    // With a null owner the dialog is shown unbound, and onDismiss is not used in this branch.
    if(lifecycleOwner == null) {
        builder.show()
    } else {
        val dialog = builder.show()
        // The observer instance is not kept here; it receives the owner, the shown dialog and the
        // callback.
        DialogLifecycleObserver(lifecycleOwner, dialog, onDismiss)
    }
}

/**
 * Shows the dialog and dismisses it when [lifecycleOwner] is destroyed.
 */
fun AlertDialog.Builder.showAutoCancel(lifecycleOwner: LifecycleOwner?) =
    showDialogWithLifecycle(this, lifecycleOwner)

/**
 * Shows the dialog tied to the fragment's view lifecycle.
 */
fun AlertDialog.Builder.showDialog(fragment: Fragment) =
    showDialogWithLifecycle(this, fragment.viewLifecycleOwner)
