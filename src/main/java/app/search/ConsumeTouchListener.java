/*
 * Touch handler that pops its FavoriteContactFragment as soon as the view receives a touch event.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import app.analytics.NavigationKt;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final FavoriteContactFragment fragment;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FavoriteContactFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavigationKt.popFragment(fragment);
        // Returning true marks the event as consumed, so the view's own touch handling does not
        // receive it.
        return true;
    }

    public ConsumeTouchListener(FavoriteContactFragment fragment) {
        this.fragment = fragment;
    }
}
