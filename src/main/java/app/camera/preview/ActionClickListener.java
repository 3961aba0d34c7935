/*
 * Turns a click on any view it is set on into a back navigation on the camera preview fragment
 * fixed at construction.
 */
package app.camera.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public ActionClickListener(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraPreviewFragment cameraPreviewFragment = this.fragment;
        // Fails fast on a null fragment instead of failing inside goBack.
        Intrinsics.checkNotNullParameter(cameraPreviewFragment, "this$0");
        cameraPreviewFragment.goBack();
    }
}
