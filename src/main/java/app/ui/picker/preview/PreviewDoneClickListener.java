/*
 * Finishes the preview screen with a result: when the activity has images it returns media through
 * an intent built by MediaPicker, and otherwise it finishes without one.
 */
package app.ui.picker.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.picker.model.SelectedMedia;
import app.ui.picker.MediaPicker;

import veldalin.wallet.nambaone.uikit.picker.preview.PreviewActivity;

import kotlin.collections.CollectionsKt;

public final class PreviewDoneClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewDoneClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        if (!previewActivity.images.isEmpty()) {
            Iterable iterable;
            // Without an explicit selection, the image being shown is returned
            if (previewActivity.selectedImages.isEmpty()) {
                // currentImage must be initialized on this path, otherwise
                // UninitializedPropertyAccessException is thrown before any result is set.
                SelectedMedia selectedMedia = previewActivity.currentImage;
                if (selectedMedia == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentImage");
                    throw null;
                }
                iterable = CollectionsKt.listOf(selectedMedia);
            } else {
                iterable = previewActivity.selectedImages;
            }
            // -1 is Activity.RESULT_OK; the chosen media are turned into a List before the intent
            // is built.
            previewActivity.setResult(-1, MediaPicker.Companion.buildResultIntent(kotlin.collections.CollectionsKt.toList(iterable)));
        } else {
            // 0 is Activity.RESULT_CANCELED, and no data intent is attached.
            previewActivity.setResult(0);
        }
        // Reached from both branches, so the screen closes whether or not media were returned.
        previewActivity.finish();
    }
}
