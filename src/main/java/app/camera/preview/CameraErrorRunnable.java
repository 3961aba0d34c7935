/*
 * When run, shows a toast with the generic error string on the camera activity held since
 * construction. It does nothing else, so the code that posts it decides when the error is
 * reported.
 */
package app.camera.preview;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.NavigationKt;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.camera.ui.CameraActivity;

public final class CameraErrorRunnable implements Runnable {
    public final CameraActivity activity;

    public CameraErrorRunnable(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        CameraActivity cameraActivity = this.activity;
        Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
        NavigationKt.showToast(cameraActivity, R.string.error_occurred, 0);
    }
}
