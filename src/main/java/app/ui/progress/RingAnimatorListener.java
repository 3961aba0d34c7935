package app.ui.progress;

import android.animation.Animator;

/**
 * At each repeat of the spinner animation, keeps the reached trims and rotation as the new start
 * values and moves to the next color. A pending restart (drawable.restarting) restarts the
 * animation once, without the arrow.
 */
public class RingAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final RingState ringState;

    public RingAnimatorListener(CircularProgressDrawable drawable, RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        drawable.rotationOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        drawable.applyAnimationStep(1f, ringState, true);
        ringState.startTrimStart = ringState.startTrim;
        ringState.endTrimStart = ringState.endTrim;
        ringState.rotationStart = ringState.rotation;
        ringState.setColorIndex(ringState.getNextColorIndex());
        if (drawable.restarting) {
            drawable.restarting = false;
            animator.cancel();
            animator.start();
            ringState.setArrowShown(false);
        } else {
            drawable.rotationOffset = drawable.rotationOffset + 1f;
        }
    }
}
