package app.identify.address

import android.content.DialogInterface

/**
 * Nothing to do on continue
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    /**
     * The dialog button dismisses the dialog itself, so continuing needs no action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
