package app.ui.dialog;

import a0.z.c.k;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollLoadMoreListener implements NestedScrollView.b {
    public final a0.z.b.a onLoadMore;

    public ScrollLoadMoreListener(a0.z.b.a onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override // androidx.core.widget.NestedScrollView.b
    public final void a(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        a0.z.b.a loadMore = this.onLoadMore;
        k.e(loadMore, "$onLoadMore");
        // The last child holds the content height, and with no child nothing fires. With content
        // 2000 px and viewport 800 px, a scrollY of 1200 or more triggers, and it triggers on
        // every such callback.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // Load more once the bottom is reached while scrolling down
        if (childAt != null && scrollY >= childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY >= oldScrollY) {
            loadMore.invoke();
        }
    }
}
