/*
 * Routes each touch on the view it is attached to through a gesture detector and the record
 * button, so taps and other gestures are recognised while the button keeps its normal touch
 * handling.
 */
package app.camera.capture;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import veldalin.wallet.nambaone.uikit.camera.views.RecordButtonView;

import androidx.core.view.GestureDetectorCompat;

public final class RecordTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat gestureDetector;
    public final RecordButtonView recordButtonView;

    public RecordTouchListener(GestureDetectorCompat hVar, RecordButtonView recordButtonView) {
        this.gestureDetector = hVar;
        this.recordButtonView = recordButtonView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        Intrinsics.checkNotNullParameter(recordButtonView, "this$0");
        // Feeds the gesture detector first, then lets the button handle the event itself
        gestureDetector.onTouchEvent(motionEvent);
        // The result is the button's own, so the detector's result never decides whether the event
        // counts as consumed.
        return recordButtonView.onTouchEvent(motionEvent);
    }
}
