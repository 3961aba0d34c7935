/*
 * Smoothly scrolls the RecyclerView with id recyclerView inside the endless scroll view back to
 * position 0.
 */
package app.ui.tabs;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import veldalin.wallet.nambaone.R;
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    public final EndlessScrollRecyclerView view;

    public ScrollToTopRunnable(EndlessScrollRecyclerView endlessScrollRecyclerView) {
        this.view = endlessScrollRecyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewGroup viewGroup = this.view;
        Intrinsics.checkNotNullParameter(viewGroup, "this$0");
        RecyclerView recyclerView = (RecyclerView) viewGroup.findViewById(R.id.recyclerView);
        // findViewById returns null when no child has that id, and the runnable then does nothing
        // instead of throwing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
