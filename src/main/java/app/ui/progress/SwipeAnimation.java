package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Each frame scales the layout's progress circle by the interpolated time, from 0 to 1. The circle
 * is the layout's first child: its constructor adds it before any other.
 */
public class SwipeAnimation extends Animation {
    public final SwipeRefreshLayout swipeLayout;

    public SwipeAnimation(SwipeRefreshLayout layout) {
        this.swipeLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
        swipeLayout.getChildAt(0).setScaleX(interpolatedTime);
        swipeLayout.getChildAt(0).setScaleY(interpolatedTime);
    }
}
