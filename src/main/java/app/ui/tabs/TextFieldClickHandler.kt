/*
 * Click callback that ignores the clicked view and calls the text field's onItemClickListener, if
 * one is set.
 */
package app.ui.tabs

import android.view.View
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class TextFieldClickHandler(private val textField: VeldalinTextField) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        textField.onItemClickListener?.invoke()
    }
}
