/*
 * Button listener with no action; the dialog still closes.
 */
package app.identify.passport

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
