/*
 * On a click, moves the text field's cursor to the end of its current text, for example to index 4
 * when the field holds "1234".
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField;

public final class CursorToEndClickListener implements View.OnClickListener {
    public final VeldalinTextField textField;

    public CursorToEndClickListener(VeldalinTextField veldalinTextField) {
        this.textField = veldalinTextField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VeldalinTextField veldalinTextField = this.textField;
        Intrinsics.checkNotNullParameter(veldalinTextField, "this$0");
        EditText editText = veldalinTextField.getEditText();
        if (editText != null) {
            editText.setSelection(editText.getText().length());
        } else {
            // Reached when getEditText returns null; the click then throws
            // UninitializedPropertyAccessException instead of doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("textField");
            throw null;
        }
    }
}
