/*
 * Draws an indeterminate spinner made of a trimmed arc, an optional arrow head at its end and a
 * filled inner circle, all driven by one repeating 0-to-1 ValueAnimator. Each frame,
 * RingUpdateListener feeds the animated fraction to updateColor and applyAnimationStep. These
 * write trim, rotation and color into the shared RingState and into this drawable's rotation, and
 * draw then reads them. Trims and ring rotation are fractions of a full turn and become degrees
 * only in draw. start takes the current trims as the start of a cycle, and stop zeroes them.
 */
package app.ui.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.Objects;

public class CircularProgressDrawable extends Drawable implements Animatable {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator MATERIAL_INTERPOLATOR =
            new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    // Default ring colors
    public static final int DEFAULT_COLORS[] = {
            Color.BLACK
    };

    /**
     * Whole-ring rotation in degrees, applied to the canvas around the bounds center before
     * anything is drawn.
     */
    public float rotation;
    /**
     * Added to the animated fraction before it becomes the group rotation, so each unit shifts the
     * spinner by 216 degrees.
     */
    public float rotationOffset;

    public Resources resources;

    public Animator animator;
    /**
     * Set by start when part of the ring is still visible. While true, applyAnimationStep runs the
     * shrink-back branch instead of the normal grow-and-shrink cycle.
     */
    public boolean restarting;

    public final RingState ringState;

    public CircularProgressDrawable(@NonNull Context context) {
        this.resources = Objects.requireNonNull(context).getResources();
        ringState = new RingState();
        RingState state = ringState;
        state.colors = DEFAULT_COLORS;
        state.setColorIndex(0);
        // This stroke is 2.5 raw pixels, not scaled by density; setRingDimensions later replaces
        // it with a density-scaled width.
        state.strokeWidth = 2.5f;
        state.paint.setStrokeWidth(2.5f);

        invalidateSelf();

        // Runs forever from 0 to 1 at a linear pace. The easing comes from MATERIAL_INTERPOLATOR
        // inside applyAnimationStep, not from the animator. Both listeners work on the same
        // RingState as this drawable.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new RingUpdateListener(this, state));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new RingAnimatorListener(this, state));
        this.animator = animator;
    }

    public void applyAnimationStep(float c, RingState state, boolean applyOffset) {
        if (restarting) {
            updateColor(c, state);
            
            // base is floor(rotationStart / 0.8) + 1 and is used as the target ring rotation. A
            // rotationStart of 0.5 gives floor(0.625) + 1 = 1, so over the restart the ring turns
            // from 0.5 to 1 of a turn.
            float base = (float) (Math.floor(state.rotationStart / 0.8f) + 1);
            // The start trim closes in on the fixed end trim and stops 0.01 of a turn short, so
            // the arc shrinks to a sliver. For example, with start 0.2 and end 0.6, c = 0.5 gives
            // 0.2 + 0.39 * 0.5 = 0.395.
            final float startingStartTrim =
                    state.startTrimStart + (state.endTrimStart - 0.01f - state.startTrimStart) * c;
            final float startingEndTrim = state.endTrimStart;
            state.startTrim = startingStartTrim;
            state.endTrim = startingEndTrim;
            final float startingRotation = state.rotationStart;
            float t = startingRotation + (base - startingRotation) * c;
            state.rotation = t;
        } else if (c != 1 || applyOffset) {
            // With applyOffset false, the last frame at c == 1 is skipped, so the trims and
            // rotation keep the values of the previous frame.
            final float startingRotation = state.rotationStart;
            float startingTrim;
            float endingTrim;
            // On top of the group rotation, the ring itself creeps forward 0.21 of a turn per
            // cycle.
            float rotation = startingRotation + 0.20999998f * c;
            // In the first half the start holds still while the end grows, eased, from 0.01 to
            // 0.80 of a turn ahead of it. At c = 0.25 the end sits at start + 0.01 + 0.79 *
            // interpolation(0.5).
            if (c < 0.5f) {
                startingTrim = state.startTrimStart;
                endingTrim = MATERIAL_INTERPOLATOR.getInterpolation(c / 0.5f) * 0.79f + 0.01f
                        + startingTrim;
            } else {
                // In the second half the end holds at 0.79 past the cycle start while the start
                // chases it, leaving 0.01 of a turn at c = 1.
                endingTrim = state.startTrimStart + 0.79f;
                float remaining = ((c - 0.5f) / 0.5f);
                startingTrim = endingTrim - (0.79f * (1 - MATERIAL_INTERPOLATOR.getInterpolation(remaining)) + 0.01f);
            }
            c += rotationOffset;
            // Group rotation in degrees: c = 0.5 with no offset gives 108, and a full cycle gives
            // 216.
            final float groupRotation = 216f * c;
            state.startTrim = startingTrim;
            state.endTrim = endingTrim;
            state.rotation = rotation;
            this.rotation = groupRotation;
        }
    }

    public final void setRingDimensions(
            float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        final RingState ring = ringState;
        float density = resources.getDisplayMetrics().density;
        // Sizes arrive in dp and are stored in pixels. At density 2, a stroke of 3 becomes 6 and
        // an arrow width of 12 becomes 24, with the arrow sizes truncated to int.
        ring.strokeWidth = strokeWidth * density;
        ring.paint.setStrokeWidth(ring.strokeWidth);
        ring.centerRadius = centerRadius * density;
        ring.setColorIndex(0);
        ring.arrowWidth = (int) (arrowWidth * density);
        ring.arrowHeight = (int) (arrowHeight * density);
    }

    public void updateColor(float c, RingState state) {
        // For the first three quarters of a cycle the color stays at the current index; only the
        // last quarter blends toward the next color.
        if (c <= 0.75f) {
            state.currentColor = state.colors[state.colorIndex];
        } else {
            // Maps c from the range 0.75..1 onto 0..1, so c = 0.875 gives 0.5.
            final float normalizedValue = ((c - 0.75f) / (0.25f));
            int startingColor = state.colors[state.colorIndex];
            // The modulo wraps the last color back to the first. With a single color, as in
            // DEFAULT_COLORS, the blend runs from that color to itself.
            int endingColor = state.colors[(state.colorIndex + 1) % state.colors.length];
            // Each channel is interpolated on its own and truncated to int. The mask after each
            // shift drops the sign bits that an arithmetic shift carries in for colors with high
            // alpha. Black to white at 0.5 gives 127 for red, green and blue, since 255 * 0.5 =
            // 127.5 truncates.
            int a = (startingColor >> 24) & 0xFF;
            int r = (startingColor >> 16) & 0xFF;
            int g = (startingColor >> 8) & 0xFF;
            int b = (startingColor) & 0xFF;
            state.currentColor = (a + (int) ((((endingColor >> 24) & 0xFF) - a) * normalizedValue)) << 24 | (r + (int) ((((endingColor >> 16) & 0xFF) - r) * normalizedValue)) << 16 | (g + (int) ((((endingColor >> 8) & 0xFF) - g) * normalizedValue)) << 8 | b + (int) ((((endingColor) & 0xFF) - b) * normalizedValue);
        }
    }

    @Override
    public void draw(@NonNull Canvas c) {
        Rect bounds = getBounds();
        // This save pairs with the final restore, so the group rotation applies to the arc and
        // arrow but not to later drawing on the canvas.
        c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState ring = ringState;
        // Draw the spinner
        RectF arcRect = ring.bounds;
        // With a positive center radius, the arc's path sits half a stroke outside it, so the
        // stroke covers centerRadius to centerRadius + strokeWidth.
        float arcRadius = ring.centerRadius + ring.strokeWidth / 2f;
         if (ring.centerRadius <= 0f) {
            // Without a center radius, fit the ring and the arrow inside the bounds.
            arcRadius = Math.min(bounds.width(), bounds.height()) / 2f
                    - Math.max((ring.arrowWidth * ring.arrowScale) / 2f, ring.strokeWidth / 2);
        }
        // arcRect is the ring state's own RectF and is overwritten on every frame.
        arcRect.set(bounds.centerX() - arcRadius, bounds.centerY() - arcRadius,
                bounds.centerX() + arcRadius, bounds.centerY() + arcRadius);
        // Trims and rotation are in turns. The sweep works out to (endTrim - startTrim) * 360, so
        // trims 0.2 and 0.6 sweep 144 degrees.
        float startAngle = (ring.startTrim + ring.rotation) * 360f;
        float endAngle = (ring.endTrim + ring.rotation) * 360f;
        float sweepAngle = endAngle - startAngle;
        ring.paint.setColor(ring.currentColor);
        // Alpha is set after setColor, which would otherwise replace it with the color's own
        // alpha.
        ring.paint.setAlpha(ring.alpha);
        float inset = ring.strokeWidth / 2.0f;
        // Shrinking by half a stroke yields the circle of radius centerRadius drawn with
        // circlePaint. The inset is undone before the arc is drawn.
        arcRect.inset(inset, inset);
        c.drawCircle(arcRect.centerX(), arcRect.centerY(), arcRect.width() / 2.0f, ring.circlePaint);
        float strokeInset = -inset;
        arcRect.inset(strokeInset, strokeInset);
        c.drawArc(arcRect, startAngle, sweepAngle, false, ring.paint);

        if (ring.showArrow) {
            // The path is built once and reused, and reset clears the previous frame's triangle.
            if (ring.arrowPath == null) {
                ring.arrowPath = new Path();
                ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ring.arrowPath.reset();
            }
            float radius = Math.min(arcRect.width(), arcRect.height()) / 2f;
            float inset2 = (ring.arrowWidth * ring.arrowScale) / 2f;
            // Update the path each time.
            ring.arrowPath.moveTo(0, 0);
            // Builds a triangle from the origin: the top edge is arrowWidth * arrowScale wide, and
            // the apex lies arrowHeight * arrowScale below its middle.
            ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale), 0);
            ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale) / 2, ring.arrowHeight
                    * ring.arrowScale);
            // Moves the triangle so its middle sits on the ring's rightmost point, half a stroke
            // lower. The canvas rotation below then carries it to the end of the arc.
            final float x = arcRect.centerX() + radius - inset2;
            final float y = arcRect.centerY();
            ring.arrowPath.offset(x, y + (ring.strokeWidth / 2));
            ring.arrowPath.close();
            // Draw the arrow.
            ring.arrowPaint.setColor(ring.currentColor);
            ring.arrowPaint.setAlpha(ring.alpha);
            c.save();
            // startAngle + sweepAngle is the arc's end, measured in the same degree frame as
            // drawArc.
            c.rotate(startAngle + sweepAngle, arcRect.centerX(), arcRect.centerY());
            c.drawPath(ring.arrowPath, ring.arrowPaint);
            c.restore();
        }
        c.restore();
    }

    @Override
    public int getAlpha() {
        return ringState.alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored here; on the next frame draw applies it to both the arc paint and the arrow
        // paint.
        ringState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ringState.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since the arc covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }

    // Methods to support animator

    public void start() {
        // Any running cycle is cancelled before its trims are taken as the starting values of the
        // new run.
        animator.cancel();
        final RingState ring = ringState;
        ring.startTrimStart = ring.startTrim;
        ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;

        // Already showing some part of the ring
        if (ring.endTrim != ring.startTrim) {
            // A visible arc gets a 666 ms shrink-back run with restarting set. An empty ring
            // instead restarts from zero with a full 1332 ms cycle.
            restarting = true;
            animator.setDuration(666);
            animator.start();
        } else {
            // Zeroing the start values too makes the next cycle begin at angle zero with the first
            // color.
            ring.setColorIndex(0);
            ring.startTrimStart = 0.0f;
            ring.endTrimStart = 0.0f;
            ring.rotationStart = 0.0f;
            ring.startTrim = 0.0f;
            ring.endTrim = 0.0f;
            ring.rotation = 0.0f;
            
            animator.setDuration(1332);
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
        // Unlike start, this also clears the group rotation, so a stopped spinner redraws
        // unrotated and empty.
        rotation = 0;
        RingState ring = ringState;
        ring.setArrowShown(false);
        ring.setColorIndex(0);
        ring.startTrimStart = 0.0f;
        ring.endTrimStart = 0.0f;
        ring.rotationStart = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        invalidateSelf();
    }

    public void setSizeVariant(int sizeVariant) {
        // Sizes are in dp: variant 0 is the larger ring, and any other value gives the smaller
        // one. setRingDimensions converts them to pixels.
        float centerRadius = 11f;
        float strokeWidth = 3f;
        float arrowWidth = 12f;
        float arrowHeight = 6f;
        if (sizeVariant != 0) {
            centerRadius = 7.5f;
            strokeWidth = 2.5f;
            arrowWidth = 10f;
            arrowHeight = 5f;
        }
        setRingDimensions(centerRadius, strokeWidth, arrowWidth, arrowHeight);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
