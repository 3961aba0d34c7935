/*
 * Ties the drawable's ValueAnimator to its ring. Each update reads the animated 0-to-1 fraction,
 * writes the color and geometry for it into the shared RingState, then asks the drawable to
 * redraw.
 */
package app.ui.progress;

import android.animation.ValueAnimator;

// Advances the ring's color and trim on every animation frame
public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final RingState ringState;

    public RingUpdateListener(CircularProgressDrawable drawable, RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float c = (Float) animation.getAnimatedValue();
        drawable.updateColor(c, ringState);
        drawable.applyAnimationStep(c, ringState, false);
        drawable.invalidateSelf();
    }
}
