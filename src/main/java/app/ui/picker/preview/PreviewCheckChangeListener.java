/*
 * Keeps the preview screen's selection set in step with its check control: checking adds the image
 * being shown, subject to the picker's maximum file count, and unchecking removes it. Every path
 * that does not throw ends by asking the activity to refresh its selection display.
 */
package app.ui.picker.preview;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.analytics.NavigationKt;
import app.picker.model.SelectedMedia;

import java.util.Set;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.picker.preview.PreviewActivity;

public final class PreviewCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewActivity activity;

    public PreviewCheckChangeListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreviewActivity previewActivity = this.activity;
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        // currentImage must be set before the control is toggled; each read of it throws
        // UninitializedPropertyAccessException while it is still null.
        if (isChecked) {
            Set<SelectedMedia> set = previewActivity.selectedImages;
            SelectedMedia selectedMedia = previewActivity.currentImage;
            if (selectedMedia == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentImage");
                throw null;
            } else if (!set.contains(selectedMedia)) {
                // The limit is checked before adding: with maxFiles 3, two selected images allow a
                // third, while three selected show the limit toast and add nothing.
                if (previewActivity.selectedImages.size() < previewActivity.getPickerOptions().getMaxFiles()) {
                    Set<SelectedMedia> set2 = previewActivity.selectedImages;
                    SelectedMedia selectedMedia2 = previewActivity.currentImage;
                    if (selectedMedia2 != null) {
                        set2.add(selectedMedia2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentImage");
                        throw null;
                    }
                } else {
                    String string = previewActivity.getString(R.string.media_picker_limit_reached, Integer.valueOf(previewActivity.getPickerOptions().getMaxFiles()));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n                                R.string.select_not_more_than_items,\n                                pickerOptions.maxFiles\n                            )");
                    NavigationKt.showToastMessage(previewActivity, string, 0);
                }
            }
        } else {
            Set<SelectedMedia> set3 = previewActivity.selectedImages;
            SelectedMedia selectedMedia3 = previewActivity.currentImage;
            if (selectedMedia3 != null) {
                // Removing an image that is not in the set leaves the set unchanged.
                set3.remove(selectedMedia3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentImage");
                throw null;
            }
        }
        previewActivity.updateSelection();
    }
}
