/*
 * Draws a ring-shaped progress indicator made of a full background circle and a gradient arc with
 * a blurred glow. The arc grows from 30 to 270 degrees, and then the whole view spins without end.
 * A background thread steps growBodyLength and requests redraws. onDraw reads that value and
 * starts the rotation animator once the arc reaches full length. onSizeChanged builds a sweep
 * gradient around the view's centre, which both arc paints share. The init block creates the
 * paints, arrays and animator that these methods rely on.
 */
package kg.nambaway.client.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import kg.nambaway.client.R
import kotlin.properties.Delegates

class GradientCircularProgressBarExample @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr  ){

        /**
         * These pixel sizes are converted from the dp constants in init. Reading one before it is
         * assigned throws.
         */
        private var mPaddingPx by Delegates.notNull<kotlin.Float>()
        private var mBodyStrokeWidthPx by Delegates.notNull<kotlin.Float>()
        private var mGlowStrokeWidthPx by Delegates.notNull<kotlin.Float>()

        private lateinit var  mRect: RectF
        private lateinit var  mRotationAnimator: ObjectAnimator
        private lateinit var  mPaintBackground: Paint
        private lateinit var  mPaintBody: Paint
        private lateinit var  mPaintGlow: Paint
        private lateinit var  mBodyGradient: SweepGradient
        private lateinit var  mBodyGradientFromToColors: IntArray
        private lateinit var  mGradientFromToPositions: FloatArray

        /**
         * The growth thread writes this field and onDraw reads it on the UI thread. It is volatile
         * so that each redraw sees the latest value.
         */
        @Volatile private var growBodyLength = 0


    companion object {
        private const val PADDING = 12
        private const val ROTATION_PROPERTY_NAME = "rotation"
        private const val ROTATION_DURATION = 2500
        private const val BODY_LENGTH = 270
        private const val ROTATION_LENGTH = 360
        private const val BODY_STROKE_WIDTH = 8
        private const val GLOW_STROKE_WIDTH = 8
        /**
         * The gradient runs from transparent at fraction 0 to the body colour at 0.75 of the
         * sweep, which is 270 degrees and matches BODY_LENGTH.
         */
        private const val NORMALIZED_GRADIENT_LENGTH = 0.75f

        private val rotation = 0f


    }

    init {
        // Hardware-accelerated drawing does not render BlurMaskFilter, so a software layer is set
        // to make the glow paint's blur show.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        val backgroundColor = getResources().getColor(R.color.colorPrimaryDark, null)
        val bodyColor = getResources().getColor(R.color.colorAccent, null)
        val glowColor = getResources().getColor(R.color.colorPrimary, null)

        val resources = getResources()
        val displayMetrics = resources.getDisplayMetrics()
        mBodyStrokeWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, BODY_STROKE_WIDTH.toFloat(), displayMetrics
        )
        mPaddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, PADDING.toFloat(), displayMetrics
        )
        mGlowStrokeWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, GLOW_STROKE_WIDTH.toFloat(), displayMetrics
        )

        mPaintBackground = Paint()
        mPaintBackground.color = backgroundColor
        mPaintBackground.strokeWidth = mBodyStrokeWidthPx
        mPaintBackground.style = Paint.Style.STROKE
        mRect = RectF()

        mPaintBody = Paint()
        mPaintBody.isAntiAlias = true
        mPaintBody.color = bodyColor
        mPaintBody.strokeWidth = mBodyStrokeWidthPx
        mPaintBody.style = Paint.Style.STROKE
        mPaintBody.strokeJoin = Paint.Join.ROUND
        mPaintBody.strokeCap = Paint.Cap.ROUND

        mPaintGlow = Paint()
        // The glow copies the body paint's antialiasing, cap and join, then overrides the colour,
        // width and mask filter.
        mPaintGlow.set(mPaintBody)
        mPaintGlow.color = glowColor
        mPaintGlow.strokeWidth = mGlowStrokeWidthPx
        // An OUTER blur draws the halo only outside the stroke, with a radius equal to the body
        // stroke width.
        mPaintGlow.maskFilter = BlurMaskFilter(mBodyStrokeWidthPx, BlurMaskFilter.Blur.OUTER)

        mBodyGradientFromToColors = intArrayOf(Color.TRANSPARENT, bodyColor)
        mGradientFromToPositions = floatArrayOf(0f, NORMALIZED_GRADIENT_LENGTH)

        mRotationAnimator = createRotationAnimator()

        growBody()
    }

    private fun createRotationAnimator(): ObjectAnimator {
        // This animates the View's rotation property up to 360. With RESTART and INFINITE repeats,
        // the whole view turns once every 2500 ms at constant speed.
        val animator = ObjectAnimator.ofFloat(this, ROTATION_PROPERTY_NAME,
            ROTATION_LENGTH.toFloat()
        )
        animator.setDuration(ROTATION_DURATION.toLong())
        animator.setInterpolator(LinearInterpolator())
        animator.setRepeatMode(ObjectAnimator.RESTART)
        animator.setRepeatCount(ObjectAnimator.INFINITE)

        return animator
    }

    /**
     * Increases the arc one degree per 8 ms sleep, from 30 to 270 degrees, so growth takes about
     * 241 × 8 ≈ 1.9 s. postInvalidate is used because this loop runs off the UI thread.
     */
    private fun growBody() {
        val thread = Thread {
            run {
                for (i in 30..BODY_LENGTH) {
                    growBodyLength = i
                    postInvalidate()
                    try {
                        Thread.sleep(8)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        thread.start()
    }

    override fun onDraw(canvas: Canvas?) {
        val top = mPaddingPx
        val left = mPaddingPx
        val bottom = getWidth() - mPaddingPx
        val right = getHeight() - mPaddingPx
        mRect.set(top, left, bottom, right)

        // The spin starts on the first draw after growth finishes. The isStarted check keeps later
        // draws from restarting it.
        if (!mRotationAnimator.isStarted() && growBodyLength == BODY_LENGTH) {
            mRotationAnimator.start()
        }

        canvas?.rotate(Companion.rotation, (getWidth()/2).toFloat() , (getHeight()/2).toFloat() )

        canvas?.drawArc(mRect, 0f, ROTATION_LENGTH.toFloat(), false, mPaintBackground)
        // The glow is drawn before the body so the sharp body stroke sits on top of its halo. Both
        // arcs start at 10 degrees and sweep growBodyLength degrees.
        canvas?.drawArc(mRect, 10f, growBodyLength.toFloat(), false, mPaintGlow)
        canvas?.drawArc(mRect, 10f, growBodyLength.toFloat(), false, mPaintBody)



    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val centerX = (getWidth() / 2).toFloat()
        val centerY = (getHeight() / 2).toFloat()

        // The gradient's centre depends on the view size, so it is rebuilt on every size change
        // and set on both arc paints.
        mBodyGradient = SweepGradient(centerX, centerY, mBodyGradientFromToColors, mGradientFromToPositions)
        mPaintBody.shader = mBodyGradient
        mPaintGlow.shader = mBodyGradient
    }
}
