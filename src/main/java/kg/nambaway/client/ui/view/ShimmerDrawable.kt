/*
 * Draws a rounded-rectangle background and, while the position lies strictly between 0 and 1000, a
 * blurred, tilted stripe clipped to that same rounded shape, so animating the position sweeps the
 * stripe across. onBoundsChange precomputes the stripe segment, the total travel length, the
 * starting offset and the clip path, and draw reads them on every frame. Drawing is only correct
 * after setBounds has supplied a real size. Setting positionPercent, directly or through the
 * POSITION property, invalidates the drawable so it repaints. Alpha and the color filter are
 * applied to both paints.
 */
package kg.nambaway.client.ui.view

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Property
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * blurRadius defaults to the stripe width, and backgroundRadius is the corner radius for both the
 * fill and the clip.
 */
class ShimmerDrawable(
    private val backgroundColor: Int,
    private val shimmerColor: Int,
    private val shimmerWidth: Float,
    private val shimmerAngle: Float = 0f,
    private val blurRadius: Float = shimmerWidth,
    private val backgroundRadius: Float = 12f
) : Drawable() {

    private val backgroundPaint: Paint
    private val shimmerPaint: Paint

    /**
     * Total horizontal distance the stripe travels as the position goes from 0 to 1000.
     */
    private var fullPathLength = 0f
    /**
     * How far left of the bounds the stripe starts, so that it enters from fully outside.
     */
    private var fullHorizontalOffset = 0f
    private var boundsF: RectF
    private var shimmerBounds: RectF
    private var strokePath: Path

    var positionPercent = 0
        set(positionPercent) {
            // validates the value currently stored, not the incoming one
            require(field in 0..1000) { "Position percent must be in 0..100" }
            if (positionPercent != field) {
                field = positionPercent
                invalidateSelf()
            }
        }

    /**
     * Angles are limited to -90..90 because the geometry divides by the cosine of the angle.
     */
    init {
        require(blurRadius >= 0f) { "Blur radius must be >= 0" }
        require(shimmerWidth > 0f) { "Shimmer width must be > 0" }
        require(shimmerAngle in -90f..90f) { "Shimmer angle must be in bounds [-90; 90]" }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = backgroundColor

        shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shimmerPaint.strokeWidth = shimmerWidth
        shimmerPaint.color = shimmerColor
        // A zero radius leaves the stroke sharp, with no mask filter.
        if (blurRadius > 0f) {
            shimmerPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }

        // These are built from whatever bounds exist at construction; onBoundsChange rebuilds all
        // of them.
        boundsF = RectF(bounds)
        shimmerBounds = RectF()
        strokePath = Path().also {
            it.addRoundRect(
                    RectF(bounds),
                    backgroundRadius,
                    backgroundRadius,
                    Path.Direction.CW
            )
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(
                boundsF,
                backgroundRadius,
                backgroundRadius,
                backgroundPaint
        )

        // At either end of the range, only the background is drawn.
        if (positionPercent == 0 || positionPercent == 1000) {
            return
        }

        // Save and restoreToCount in finally keep the clip, rotation and translation from leaking
        // into later drawing.
        val restoreToCount = canvas.save()
        try {
            canvas.clipPath(strokePath)
            val scale = positionPercent / 1000f
            // Example: with fullPathLength 451.4 and offset 104.6, position 500 gives 0.5 × 451.4
            // − 104.6 = 121.1.
            val translateX = scale * fullPathLength - fullHorizontalOffset
            // The rotation pivots at (translateX, 0) before translating, so the tilt moves with
            // the stripe instead of swinging around the canvas origin.
            canvas.rotate(shimmerAngle, translateX, 0f)
            canvas.translate(translateX, 0f)
            canvas.drawLine(
                    shimmerBounds.left,
                    shimmerBounds.top,
                    shimmerBounds.right,
                    shimmerBounds.bottom,
                    shimmerPaint
            )
        } finally {
            canvas.restoreToCount(restoreToCount)
        }
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        shimmerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        shimmerPaint.colorFilter = colorFilter
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val height = bounds.height().toDouble()
        // length of the tilted shimmer line spanning the full height
        val shimmerLineLength = height / abs(cos(shimmerAngle * Math.PI / 180))

        // This is the sideways shift between the ends of the tilted line, which equals height ×
        // |tan|. Example: height 100 at 30° gives a length of 115.47 and an offset of 57.7.
        val shimmerHorizontalOffset = sqrt(shimmerLineLength.pow(2) - bounds.height().toFloat().pow(2)).toFloat()
        val offset = abs(tan(shimmerAngle * Math.PI / 180)).toFloat()
        val stripeShrinkPx = shimmerWidth / 2f * offset
        // This vertical margin extends the line beyond the bounds so that the blurred, tilted ends
        // cover the clip. Example: width 20 and blur 20 give 5.77 + 40 = 45.77.
        val shimmerBlurMargin = stripeShrinkPx + 2f * blurRadius
        val shimmerDiagonal = sqrt((shimmerWidth / 2f).pow(2) + shimmerBlurMargin.pow(2))
        fullHorizontalOffset = shimmerHorizontalOffset + shimmerDiagonal
        // Example: with width 300 and diagonal 46.85, this is 2 × 46.85 + 300 + 57.7 = 451.4.
        fullPathLength = 2f * shimmerDiagonal + (bounds.width() + shimmerHorizontalOffset)

        // A zero-width vertical segment at the left edge, which draw rotates and slides.
        shimmerBounds = RectF().apply {
            this.left = bounds.left.toFloat()
            this.top = bounds.top - shimmerBlurMargin
            this.right = this.left
            this.bottom = shimmerLineLength.toFloat() + shimmerBlurMargin
        }
        boundsF = RectF(bounds)
        strokePath = Path().also {
            it.addRoundRect(
                    boundsF,
                    backgroundRadius,
                    backgroundRadius,
                    Path.Direction.CW
            )
        }
    }

    /**
     * Reported as translucent because the rounded corners and the blur leave transparent pixels.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {

        /**
         * Exposes positionPercent as an Int property so that animators such as ObjectAnimator can
         * drive it.
         */
        val POSITION: Property<ShimmerDrawable, Int> = object : Property<ShimmerDrawable, Int>(
                Int::class.javaPrimitiveType!!,
                "position"
        ) {

            override fun get(obj: ShimmerDrawable): Int {
                return obj.positionPercent
            }

            override fun set(obj: ShimmerDrawable, value: Int) {
                obj.positionPercent = value
            }
        }
    }
}
