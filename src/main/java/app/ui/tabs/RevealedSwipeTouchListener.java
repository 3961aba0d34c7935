/*
 * Hands a swipe over to a release listener. It is built with the values SwipeDeleteCallback had
 * while drawing a row. On the next down touch it installs a SwipeReleaseTouchListener on the
 * RecyclerView that carries the same callback, canvas, view holder, threshold, direction and
 * active flag.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RevealedSwipeTouchListener implements View.OnTouchListener {
    public final Canvas canvas;
    public final float dX;
    public final int direction;
    public final boolean isCurrentlyActive;
    public final SwipeDeleteCallback owner;
    public final RecyclerView recyclerView;
    /**
     * threshold, direction and isCurrentlyActive are passed unchanged to the release listener.
     */
    public final float threshold;
    public final RecyclerView.ViewHolder viewHolder;

    public RevealedSwipeTouchListener(SwipeDeleteCallback swipeDeleteCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float threshold, int direction, boolean isCurrentlyActive) {
        this.owner = swipeDeleteCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.threshold = threshold;
        this.direction = direction;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeDeleteCallback swipeDeleteCallback = this.owner;
        Canvas canvas = this.canvas;
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        float threshold = this.threshold;
        int direction = this.direction;
        boolean isCurrentlyActive = this.isCurrentlyActive;
        // If any of these four values is null, checkNotNullParameter throws a NullPointerException
        // naming it before anything else runs.
        Intrinsics.checkNotNullParameter(swipeDeleteCallback, "this$0");
        Intrinsics.checkNotNullParameter(canvas, "$c");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // On ACTION_DOWN (0), the RecyclerView's touch listener is replaced, so this one stops
        // receiving events. The release listener takes over with the captured swipe values.
        if (motionEvent.getAction() == 0) {
            recyclerView.setOnTouchListener(new SwipeReleaseTouchListener(swipeDeleteCallback, canvas, recyclerView, viewHolder, threshold, direction, isCurrentlyActive));
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still processes the
        // down touch.
        return false;
    }
}
