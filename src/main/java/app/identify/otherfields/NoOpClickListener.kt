/*
 * One shared dialog click listener that does nothing, used where a button should only close the
 * dialog.
 */
package app.identify.otherfields

import android.content.DialogInterface

class NoOpClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit

    companion object {
        internal val instance: DialogInterface.OnClickListener =
            NoOpClickListener()
    }
}
