package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final EndlessScrollRecyclerView view;
    public final int position;

    public ScrollToPositionRunnable(EndlessScrollRecyclerView endlessScrollRecyclerView, int position) {
        this.view = endlessScrollRecyclerView;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EndlessScrollRecyclerView endlessScrollRecyclerView = this.view;
        int position = this.position;
        Intrinsics.checkNotNullParameter(endlessScrollRecyclerView, "this$0");
        // Scrolls only when the layout manager's last visible item is at or before position; otherwise nothing
        // happens. The layout manager must be a LinearLayoutManager or the cast throws.
        if (((LinearLayoutManager) ((RecyclerView) endlessScrollRecyclerView.findViewById(R.id.recyclerView)).getLayoutManager()).findLastVisibleItemPosition() <= position) {
            ((RecyclerView) endlessScrollRecyclerView.findViewById(R.id.recyclerView)).scrollToPosition(position);
        }
    }
}
