/*
 * Routes a click on the preview screen's back control to PreviewActivity.onBackPressed, so it
 * behaves the same as the system back press; the clicked view is not used.
 */
package app.ui.picker.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.picker.preview.PreviewActivity;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewBackClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        previewActivity.onBackPressed();
    }
}
