package app.ui.progress;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing state of the ring in {@link CircularProgressDrawable}: trims and rotation (fractions of
 * a turn), the values they animate from, colors, stroke and arrow geometry.
 */
public class RingState {
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Paint circlePaint = new Paint();

    public float startTrim = 0f;
    public float endTrim = 0f;
    public float rotation = 0f;
    public float strokeWidth = 5f;

    public int[] colors;
    public int colorIndex;

    public float startTrimStart;
    public float endTrimStart;
    public float rotationStart;

    public boolean showArrow;
    public Path arrowPath;
    public float arrowScale = 1f;
    public float centerRadius;
    public int arrowWidth;
    public int arrowHeight;
    public int alpha = 255;
    public int currentColor;

    public RingState() {
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);

        circlePaint.setColor(android.graphics.Color.TRANSPARENT);
    }

    /** Selects colors[index] as the current color; colors must be set first. */
    public void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[colorIndex];
    }

    public int getNextColorIndex() {
        return (colorIndex + 1) % colors.length;
    }

    public void setArrowShown(boolean show) {
        showArrow = show;
    }
}
