/*
 * Relays a click to the SimpleErrorView's refresh callback, which is read at click time so a
 * callback set after attachment is used; with no callback set the click is ignored, and the
 * clicked view argument is not used.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.SimpleErrorView;

public final class ErrorRefreshClickListener implements View.OnClickListener {
    public final SimpleErrorView errorView;

    public ErrorRefreshClickListener(SimpleErrorView simpleErrorView) {
        this.errorView = simpleErrorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimpleErrorView simpleErrorView = this.errorView;
        Intrinsics.checkNotNullParameter(simpleErrorView, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> onRefreshClickListener = simpleErrorView.getOnRefreshClickListener();
        if (onRefreshClickListener != null) {
            onRefreshClickListener.invoke();
        }
    }
}
