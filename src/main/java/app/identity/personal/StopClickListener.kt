/*
 * Dialog button listener that calls finish() on the given fragment's presenter when clicked.
 */
package app.identity.personal

import android.content.DialogInterface

class StopClickListener(private val fragment: IdentifyPassportFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.finish()
    }
}
