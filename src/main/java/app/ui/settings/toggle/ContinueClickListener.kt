/*
 * Positive-button handler that does nothing; the dialog closes by default.
 */
package app.ui.settings.toggle

import android.content.DialogInterface

object ContinueClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
