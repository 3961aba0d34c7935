/*
 * Watches touches on a swipeable list row and, when the gesture ends, decides whether a side of
 * the row stays revealed. The swipe values are captured when the listener is built; on release
 * they go to a RevealedSwipeTouchListener that replaces this one on the RecyclerView, and row
 * children stop being clickable while a side is shown.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeActionTouchListener implements View.OnTouchListener {
    public final Canvas canvas;
    public final float dX;
    public final int direction;
    public final boolean isCurrentlyActive;
    public final SwipeDeleteCallback owner;
    public final RecyclerView recyclerView;
    public final float threshold;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeActionTouchListener(SwipeDeleteCallback swipeDeleteCallback, float dX, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float threshold, int direction, boolean isCurrentlyActive) {
        this.owner = swipeDeleteCallback;
        this.dX = dX;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.threshold = threshold;
        this.direction = direction;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeDeleteCallback swipeDeleteCallback = this.owner;
        float dX = this.dX;
        Canvas canvas = this.canvas;
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        float threshold = this.threshold;
        int direction = this.direction;
        boolean isCurrentlyActive = this.isCurrentlyActive;
        Intrinsics.checkNotNullParameter(swipeDeleteCallback, "this$0");
        Intrinsics.checkNotNullParameter(canvas, "$c");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so swipeInProgress becomes true only for
        // the event that ends the gesture and false for every other event.
        swipeDeleteCallback.swipeInProgress = motionEvent.getAction() == 3 || motionEvent.getAction() == 1;
        if (swipeDeleteCallback.swipeInProgress) {
            // On release, reveal the side the row was swiped far enough towards
            if (dX < -250.0f) {
                swipeDeleteCallback.swipeState = SwipeState.RIGHT_VISIBLE;
            } else if (dX > 250.0f) {
                swipeDeleteCallback.swipeState = SwipeState.LEFT_VISIBLE;
            }
            // Between -250 and 250 the previous swipeState is kept: dX -300 sets RIGHT_VISIBLE, dX
            // 100 keeps whatever state was there, and only a state other than GONE swaps in the
            // revealed listener.
            if (swipeDeleteCallback.swipeState != SwipeState.GONE) {
                // threshold is not compared in this listener; it is only passed on.
                recyclerView.setOnTouchListener(new RevealedSwipeTouchListener(swipeDeleteCallback, canvas, recyclerView, viewHolder, dX, threshold, direction, isCurrentlyActive));
                swipeDeleteCallback.setChildrenClickable(recyclerView, false);
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still handles it
        // normally.
        return false;
    }
}
