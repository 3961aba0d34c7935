/*
 * Dialog button listener that does nothing, so pressing its button only dismisses the dialog.
 */
package app.identify.scan.form

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // No-Op
    }
}
