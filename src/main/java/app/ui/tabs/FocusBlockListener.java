/*
 * Adapts a two-argument function into a focus listener, calling it with the view whose focus
 * changed and its new focus flag on every change.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField;

public final class FocusBlockListener implements View.OnFocusChangeListener {
    public final kotlin.jvm.functions.Function2 block;

    public FocusBlockListener(kotlin.jvm.functions.Function2 block) {
        this.block = block;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        kotlin.jvm.functions.Function2 focusBlock = this.block;
        Intrinsics.checkNotNullParameter(focusBlock, "$block");
        // A null view throws here, before the function is called.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        focusBlock.invoke(view, hasFocus);
    }
}
