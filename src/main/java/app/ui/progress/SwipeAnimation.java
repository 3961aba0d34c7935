package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Each frame passes the interpolated time, from 0 to 1, to the layout's setAnimationProgress.
 */
public class SwipeAnimation extends Animation {
    public final SwipeRefreshLayout swipeLayout;

    public SwipeAnimation(SwipeRefreshLayout layout) {
        this.swipeLayout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
        swipeLayout.setAnimationProgress(interpolatedTime);
    }
}
