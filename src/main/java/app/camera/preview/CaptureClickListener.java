/*
 * On click, hands the fragment's current media URI to the camera activity that hosts it, so that
 * activity can accept the captured media.
 */
package app.camera.preview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import veldalin.wallet.nambaone.uikit.camera.ui.CameraActivity;

public final class CaptureClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public CaptureClickListener(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraPreviewFragment cameraPreviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraPreviewFragment, "this$0");
        FragmentActivity lifecycleActivity = cameraPreviewFragment.getActivity();
        CameraActivity cameraActivity = null;
        // A detached fragment gives a null activity, and a host of another type fails this check;
        // in both cases the click does nothing.
        if (lifecycleActivity instanceof CameraActivity) {
            cameraActivity = (CameraActivity) lifecycleActivity;
        }
        if (cameraActivity != null) {
            // The URI is read at click time, so it is whatever the fragment holds at that moment.
            cameraActivity.acceptMedia(cameraPreviewFragment.getMediaUri());
        }
    }
}
