/*
 * Sends a click to the FullScreenErrorView's refresh callback.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.widget.FullScreenErrorView;

public final class RefreshClickListener implements View.OnClickListener {
    public final FullScreenErrorView view;

    public RefreshClickListener(FullScreenErrorView fullScreenErrorView) {
        this.view = fullScreenErrorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FullScreenErrorView fullScreenErrorView = this.view;
        Intrinsics.checkNotNullParameter(fullScreenErrorView, "this$0");
        // Looked up on each click rather than stored, so the latest callback set on the view is
        // used; if none is set nothing happens, and the clicked view argument is ignored.
        kotlin.jvm.functions.Function0<kotlin.Unit> onRefreshClickListener = fullScreenErrorView.getOnRefreshClickListener();
        if (onRefreshClickListener != null) {
            onRefreshClickListener.invoke();
        }
    }
}
