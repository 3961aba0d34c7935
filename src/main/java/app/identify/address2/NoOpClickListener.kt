/*
 * Supplies a dialog button action that only closes the dialog, used for Continue.
 */
package app.identify.address2

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
