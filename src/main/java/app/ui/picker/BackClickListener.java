package app.ui.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import veldalin.wallet.nambaone.uikit.picker.MediaGalleryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MediaGalleryActivity activity;

    public BackClickListener(MediaGalleryActivity mediaGalleryActivity) {
        this.activity = mediaGalleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaGalleryActivity mediaGalleryActivity = this.activity;
        MediaGalleryActivity.Companion companion = MediaGalleryActivity.Companion;
        Intrinsics.checkNotNullParameter(mediaGalleryActivity, "this$0");
        // Routes the click through onBackPressed so this button and the system back key take the
        // same path.
        mediaGalleryActivity.onBackPressed();
    }
}
