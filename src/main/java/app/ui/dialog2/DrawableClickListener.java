package app.ui.dialog2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener for handling clicks on drawables (left and right) within an EditText field.
 *
 * This class handles touch events on the drawable areas within an EditText field and invokes the corresponding callback functions when clicked.
 */
public final class DrawableClickListener implements View.OnTouchListener {
    public final Function1 onRightClick;
    public final EditText editText;
    public final Function1 onLeftClick;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Function1 onRightClick = this.onRightClick;
        EditText editText = this.editText;
        Function1 onLeftClick = this.onLeftClick;
        Intrinsics.checkNotNullParameter(editText, "$this_onDrawableClicked");
        boolean isEditText = view instanceof EditText;
        boolean handled = true;
        if (isEditText) {
            float x = event.getX();
            EditText text = (EditText) view;
            // Touches at or right of the right padding edge count as the right drawable. For
            // example, width 300 with right padding 48 gives x >= 252.
            if (x >= text.getWidth() - text.getTotalPaddingRight()) {
                // Action 1 is ACTION_UP, so the callback fires once per tap. Every event in the
                // area is still consumed.
                if (event.getAction() == 1 && onRightClick != null) {
                    onRightClick.invoke(editText);
                }
                return handled;
            }
            if (event.getX() <= text.getTotalPaddingLeft()) {
                if (event.getAction() == 1 && onLeftClick != null) {
                    onLeftClick.invoke(editText);
                }
                return handled;
            }
        }
        // Touches in the text area, or on non-EditText views, are left unhandled.
        return false;
    }

    public DrawableClickListener(Function1 onRightClick, EditText editText, Function1 onLeftClick) {
        this.onRightClick = onRightClick;
        this.editText = editText;
        this.onLeftClick = onLeftClick;
    }
}
