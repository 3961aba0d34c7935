/*
 * Forwards each click to the NumberKeyboardView's onClick together with the clicked view, so one
 * listener can serve every key and the keyboard receives which view was pressed.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.NumberKeyboardView;

public final class KeyboardClickListener implements View.OnClickListener {
    public final NumberKeyboardView keyboard;

    public KeyboardClickListener(NumberKeyboardView numberKeyboardView) {
        this.keyboard = numberKeyboardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NumberKeyboardView numberKeyboardView = this.keyboard;
        Intrinsics.checkNotNullParameter(numberKeyboardView, "this$0");
        // A null view throws before reaching the keyboard.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        numberKeyboardView.onClick(view);
    }
}
