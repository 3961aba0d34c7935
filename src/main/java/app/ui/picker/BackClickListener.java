/*
 * Makes a view click behave like the system back press on the given activity; the clicked view is
 * ignored, and any Activity can be passed in.
 */
package app.ui.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import android.app.Activity;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity mediaGalleryActivity) {
        this.activity = mediaGalleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity mediaGalleryActivity = this.activity;
        Intrinsics.checkNotNullParameter(mediaGalleryActivity, "this$0");
        mediaGalleryActivity.onBackPressed();
    }
}
