/*
 * Triggers a load-more callback when a NestedScrollView is scrolled down to the end of its last
 * child.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollLoadMoreListener implements NestedScrollView.OnScrollChangeListener {
    public final kotlin.jvm.functions.Function0 onLoadMore;

    public ScrollLoadMoreListener(kotlin.jvm.functions.Function0 onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        kotlin.jvm.functions.Function0 loadMore = this.onLoadMore;
        Intrinsics.checkNotNullParameter(loadMore, "$onLoadMore");
        // An empty scroll view asks for index -1, for which ViewGroup.getChildAt returns null, so
        // nothing fires.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // Load more once the bottom is reached while scrolling down
        if (childAt != null && scrollY >= childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY >= oldScrollY) {
            // Fires on every qualifying event: with a 2000 px child in an 800 px view the end is
            // scrollY 1200, so moving from 1150 to 1200 fires, and another event staying at 1200
            // fires again; the callback must tolerate repeated calls.
            loadMore.invoke();
        }
    }
}
