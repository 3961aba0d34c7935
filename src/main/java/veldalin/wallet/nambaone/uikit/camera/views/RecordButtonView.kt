/*
 * Touches go to RecordTouchListener, together with a gesture detector built on RecordTapListener;
 * both are given this view. The drawing scales with the smaller side of the view.
 */
package veldalin.wallet.nambaone.uikit.camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.camera.capture.RecordTapListener
import app.camera.capture.RecordTouchListener
import kotlin.math.min

/**
 * The round shutter button of the capture frames: a white ring around a white disc. A tap calls
 * [gestureListener]; a disabled button draws faded.
 */
class RecordButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Called on each tap. */
    var gestureListener: (() -> Unit)? = null

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
    }
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        isClickable = true
        val gestureDetector = GestureDetectorCompat(context, RecordTapListener(this))
        setOnTouchListener(RecordTouchListener(gestureDetector, this))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The halved alpha fades the whole view, ring and disc alike.
        alpha = if (enabled) 1f else 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 160 px view: radius 80 and ring width 10. The ring is stroked at radius 75, so it
        // spans 70 to 80. The disc has radius 60, which leaves a 10 px gap between the two.
        val radius = min(width, height) / 2f
        val ringWidth = radius / 8f
        // Set on every draw, because the stroke width follows the view's current size.
        ringPaint.strokeWidth = ringWidth
        canvas.drawCircle(width / 2f, height / 2f, radius - ringWidth / 2f, ringPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius - ringWidth * 2f, discPaint)
    }
}
