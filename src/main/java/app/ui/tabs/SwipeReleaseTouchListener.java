/*
 * Touch listener that hands every touch event, together with the swipe values captured at
 * construction, to the owning SwipeDeleteCallback's onSwipeTouchUp.
 */
package app.ui.tabs;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeReleaseTouchListener implements View.OnTouchListener {
    public final Canvas canvas;
    public final float dX;
    public final int direction;
    public final boolean isCurrentlyActive;
    public final SwipeDeleteCallback owner;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;

    public SwipeReleaseTouchListener(SwipeDeleteCallback swipeDeleteCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int direction, boolean isCurrentlyActive) {
        this.owner = swipeDeleteCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.direction = direction;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Called for every action, not only ACTION_UP, so any filtering by action is up to
        // onSwipeTouchUp; the captured dX and flags describe the moment this listener was created,
        // not the current gesture, and returning false leaves the event unconsumed.
        this.owner.onSwipeTouchUp(this.canvas, this.recyclerView, this.viewHolder, this.dX, this.direction, this.isCurrentlyActive, view, motionEvent);
        return false;
    }
}
