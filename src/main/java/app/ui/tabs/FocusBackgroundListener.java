/*
 * Swaps the text field's EditText background between a focused and an unfocused GradientDrawable
 * as focus changes. The view passed in is not used; the field's own EditText is the one updated.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final VeldalinTextField textField;

    public FocusBackgroundListener(VeldalinTextField veldalinTextField) {
        this.textField = veldalinTextField;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        VeldalinTextField veldalinTextField = this.textField;
        Intrinsics.checkNotNullParameter(veldalinTextField, "this$0");
        EditText editText = veldalinTextField.getEditText();
        if (editText != null) {
            GradientDrawable background;
            // Only the drawable for the new focus state is checked: an unset bgFocused throws on
            // gaining focus and an unset bg on losing it, so both must be assigned before focus
            // can change.
            if (hasFocus) {
                background = veldalinTextField.bgFocused;
                if (background == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgFocused");
                    throw null;
                }
            } else {
                background = veldalinTextField.bg;
                if (background == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bg");
                    throw null;
                }
            }
            editText.setBackground(background);
        } else {
            // A missing EditText throws UninitializedPropertyAccessException before any drawable
            // is read.
            Intrinsics.throwUninitializedPropertyAccessException("textField");
            throw null;
        }
    }
}
