/*
 * Builds a circular, elevated image view whose oval background takes its fill from the theme
 * attribute in Styles.ATTRS. It also passes the view's own animation start and end callbacks on to
 * an optional listener.
 */
package app.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import app.ui.Styles;

public class CircleImageView extends ImageView {

	public int shadowWidth;
	public @ColorInt int backgroundColor;
	
	public Animation.AnimationListener animationListener;

	public CircleImageView(Context context) {
		super(context);
		
		float density = getContext().getResources().getDisplayMetrics().density;
		// Pixel width from 3.5 dp, truncated to int: at density 2 this is 7, at density 1.5 it is
		// 5.
		shadowWidth = (int) (3.5f * density);
		
		TypedArray ta = getContext().obtainStyledAttributes(Styles.ATTRS);
		// Index 0 is the only entry of Styles.ATTRS. When the theme leaves it unset, the opaque
		// light grey 0xFFFAFAFA is used. The array is recycled right after this single read.
		backgroundColor = ta.getColor(0, 0xFFFAFAFA);
		ta.recycle();
		
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		setElevation(4f * density);
		circle.getPaint().setColor(backgroundColor);
		setBackground(circle);
	}

	@Override
	public void onAnimationEnd() {
	    super.onAnimationEnd();
	    // The listener is optional; it receives the current animation as getAnimation returns it.
	    if (animationListener != null) {
	        animationListener.onAnimationEnd(getAnimation());
	    }
	}

	@Override
	public void onAnimationStart() {
	    super.onAnimationStart();
	    if (animationListener != null) {
	        animationListener.onAnimationStart(getAnimation());
	    }
	}
	
	@Override
	public void setBackgroundColor(@ColorInt int backgroundColor) {
		// Any other background, for example one set later through setBackground, leaves both the
		// view and the stored field unchanged.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(backgroundColor);
			this.backgroundColor = backgroundColor;
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
