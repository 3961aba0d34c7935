/*
 * Dialog button listener that does nothing, so the dialog just closes.
 */
package app.identity.personal

import android.content.DialogInterface

object IgnoreClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
