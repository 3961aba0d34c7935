/*
 * Draws a barcode-scanner viewfinder: it dims everything outside a framing rectangle, strokes four
 * L-shaped corner brackets, and pulses a horizontal laser line across the frame's middle.
 * updateFramingRect builds the rectangle from the view size, the square flag and the offset, and
 * it runs on each size change and from setupViewFinder. onDraw draws nothing until that rectangle
 * exists. The IViewFinder setters only change paints or fields: paint changes show on the next
 * draw, while square mode and offset wait for the next updateFramingRect. The laser animates
 * because each onDraw schedules its own delayed redraw of the frame area.
 */
package veldalin.wallet.nambaone.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.wallet.withdraw.values.LaserAlphaValues
import me.dm7.barcodescanner.core.IViewFinder
import veldalin.wallet.nambaone.R

class BarcodeFinderView(context: Context, attrs: AttributeSet) : View(context, attrs, 0), IViewFinder {

    companion object {
        /**
         * Milliseconds between laser frames, passed to postInvalidateDelayed.
         */
        const val LASER_ANIMATION_DELAY = 80
        /**
         * Subtracted from the view's width or height when the computed finder would not fit.
         */
        const val SCANNER_OFFSET = 50
    }

    private val primaryRedColor = resources.getColor(R.color.primaryRed)
    private val barcodeMaskColor = resources.getColor(R.color.barcodeMask)
    private val onSecondaryColor = resources.getColor(R.color.colorOnSecondary)

    private val defaultStrokeWidth = 3f
    private val defaultLineLength = 40

    /**
     * Read only by updateFramingRect, so toggling it changes nothing until the frame is
     * recomputed.
     */
    private var squareViewFinder = false
    private var borderPaint: Paint
    /**
     * Stays null until the first updateFramingRect, and onDraw returns early while it is null.
     */
    private var framingRect: Rect? = null
    /**
     * Index into LaserAlphaValues.values, advanced once per drawn frame.
     */
    private var alphaIndex = 0

    private var laserPaint = Paint().apply {
        color = primaryRedColor
        style = Paint.Style.FILL
    }

    /**
     * Length in pixels of each arm of a corner bracket.
     */
    private var borderLineLength = defaultLineLength

    private var maskPaint = Paint().apply {
        color = barcodeMaskColor
    }

    /**
     * Inset applied to all four sides of the framing rectangle.
     */
    private var viewFinderOffset = 0

    private var borderAlpha = 0

    init {
        borderPaint = Paint().apply {
            color = onSecondaryColor
            style = Paint.Style.STROKE
            strokeWidth = defaultStrokeWidth
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            // Rounds the joint of each bracket with radius 8; setBorderCornerRadius replaces this
            // effect.
            pathEffect = CornerPathEffect(8F)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (framingRect == null) return
        val width = canvas.width
        val height = canvas.height

        framingRect?.let {
            // Four bands cover everything outside the frame: a full-width band above top, left and
            // right strips from top to bottom+1, and a full-width band from bottom+1 down, so the
            // frame itself stays undimmed.
            canvas.drawRect(0F, 0F, width.toFloat(), it.top.toFloat(), maskPaint)
            canvas.drawRect(0F, it.top.toFloat(), it.left.toFloat(), it.bottom + 1F, maskPaint)
            canvas.drawRect(it.right + 1F, it.top.toFloat(), width.toFloat(), it.bottom + 1F, maskPaint)
            canvas.drawRect(0F, it.bottom + 1F, width.toFloat(), height.toFloat(), maskPaint)
        }

        framingRect?.let {
            // The path is reset before each later corner, so each drawPath strokes only its own
            // corner.
            val path = Path().apply {
                // Top-left bracket: starts borderLineLength below the corner, runs up to it, then
                // runs right; the other three corners mirror this.
                moveTo(it.left.toFloat(), it.top.toFloat() + borderLineLength)
                lineTo(it.left.toFloat(), it.top.toFloat())
                lineTo(it.left.toFloat() + borderLineLength, it.top.toFloat())
            }
            canvas.drawPath(path, borderPaint)

            path.apply {
                reset()
                moveTo(it.right.toFloat(), it.top.toFloat() + borderLineLength)
                lineTo(it.right.toFloat(), it.top.toFloat())
                lineTo(it.right.toFloat() - borderLineLength, it.top.toFloat())
            }
            canvas.drawPath(path, borderPaint)

            path.apply {
                reset()
                moveTo(it.right.toFloat(), it.bottom.toFloat() - borderLineLength)
                lineTo(it.right.toFloat(), it.bottom.toFloat())
                lineTo(it.right.toFloat() - borderLineLength, it.bottom.toFloat())
            }
            canvas.drawPath(path, borderPaint)

            path.apply {
                reset()
                moveTo(it.left.toFloat(), it.bottom.toFloat() - borderLineLength)
                lineTo(it.left.toFloat(), it.bottom.toFloat())
                lineTo(it.left.toFloat() + borderLineLength, it.bottom.toFloat())
            }
            canvas.drawPath(path, borderPaint)
        }

        framingRect?.let { frame ->
            val values: Array<Int> = LaserAlphaValues.values
            // The laser alpha steps through LaserAlphaValues.values once per frame and wraps to the
            // first entry after the last.
            laserPaint.alpha = values[alphaIndex]
            // With three values, index 2 wraps to 0.
            alphaIndex = (alphaIndex + 1) % values.size
            // For top 100 and height 200, middle is 200; the laser is 4 px tall around it and
            // inset 40 px from each side.
            val middle = frame.height() / 2 + frame.top
            canvas.drawRect(
                frame.left + 40F, middle - 2F,
                frame.right - 40F, middle + 2F, laserPaint
            )
            // Request another update at the animation interval, but don't repaint the entire viewfinder mask.
            postInvalidateDelayed(
                LASER_ANIMATION_DELAY.toLong(), frame.left - 10, frame.top - 10,
                frame.right + 10, frame.bottom + 10
            )
        }
    }

    /**
     * Recomputes the frame, then invalidates the whole view so the mask is redrawn around the new
     * rectangle.
     */
    override fun setupViewFinder() {
        updateFramingRect()
        invalidate()
    }

    /**
     * Locks on this view instance.
     */
    @Synchronized
    fun updateFramingRect() {
        // Captured before the locals below shadow width and height; after that point, only
        // this.width and this.height refer to the view.
        val viewResolution = Point(width, height)
        val width: Int
        val height: Int

        // For an 800 px wide view, square mode gives 500 x 500; otherwise 670 wide and 167 tall.
        if (squareViewFinder) {
            width = (this.width * 0.625F).toInt()
            height = width
        } else {
            width = (this.width * 0.8375F).toInt()
            height = (width * 0.25F).toInt()
        }

        //make sure if the viewfinder length is not greater than the view resolution, falls back to some default length
        val finalWidth = if (width > this.width) {
            this.width - SCANNER_OFFSET
        } else width
        val finalHeight = if (height > this.height) {
            this.height - SCANNER_OFFSET
        } else height

        // Centres the frame; the example above gives left 150 and top 25.
        val leftOffset = (viewResolution.x - finalWidth) / 2
        val topOffset = (viewResolution.y - finalHeight) / 2
        val offset = viewFinderOffset
        // With offset 20 this yields Rect(170, 45, 630, 355).
        framingRect = Rect(leftOffset + offset, topOffset + offset, leftOffset + finalWidth - offset, topOffset + finalHeight - offset)
    }

    override fun getFramingRect(): Rect? {
        return framingRect
    }

    /**
     * Keeps the frame in step with the view size; the next onDraw uses the new rectangle.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        updateFramingRect()
    }

    override fun setBorderAlpha(alpha: Float) {
        // Maps 0..1 to 0..255, so 0.5 gives 127; a later setBorderColor replaces this alpha,
        // because a colour carries its own alpha.
        val colorAlpha = (255 * alpha).toInt()
        borderAlpha = colorAlpha
        borderPaint.alpha = colorAlpha
    }

    override fun setLaserEnabled(isLaserEnabled: Boolean) {

    }

    override fun setBorderColor(borderColor: Int) {
        borderPaint.color = borderColor
    }

    override fun setBorderCornerRadius(borderCornersRadius: Int) {
        borderPaint.pathEffect = CornerPathEffect(borderCornersRadius.toFloat())
    }

    override fun setMaskColor(maskColor: Int) {
        maskPaint.color = maskColor
    }

    override fun setBorderCornerRounded(isBorderCornersRounded: Boolean) {
        // A round join or a bevelled join at the bracket's corner point.
        borderPaint.strokeJoin =
            if (isBorderCornersRounded) Paint.Join.ROUND else Paint.Join.BEVEL
    }

    override fun setBorderLineLength(borderLineLength: Int) {
        this.borderLineLength = borderLineLength
    }

    override fun setBorderStrokeWidth(borderStrokeWidth: Int) {
        borderPaint.strokeWidth = borderStrokeWidth.toFloat()
    }

    override fun setLaserColor(laserColor: Int) {
        laserPaint.color = laserColor
    }

    override fun setSquareViewFinder(isSquareViewFinder: Boolean) {
        // Takes effect only at the next updateFramingRect.
        this.squareViewFinder = isSquareViewFinder
    }


    override fun setViewFinderOffset(offset: Int) {
        // Takes effect only at the next updateFramingRect.
        this.viewFinderOffset = offset
    }



}
