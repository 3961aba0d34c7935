/*
 * Records one filter type's checked state in the FilterView adapter and redraws the list. As a
 * Runnable it captures the view, filter type and value, so the update can run later than when it
 * was built.
 */
package app.ui.history.filter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.history.transaction.FilterType;
import veldalin.wallet.nambaone.ui.history.history.view.FilterView;

public final class FilterStateUpdater implements Runnable {
    public final FilterView view;
    public final FilterType filter;
    public final boolean checked;

    public FilterStateUpdater(FilterView filterView, FilterType filterType, boolean checked) {
        this.view = filterView;
        this.filter = filterType;
        this.checked = checked;
    }

    @Override
    public final void run() {
        FilterView view = this.view;
        FilterType filter = this.filter;
        boolean checked = this.checked;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        FilterView.FilterAdapter adapter = view.adapter;
        // Fails with NullPointerException if the view's adapter is not set when the runnable runs.
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(filter, "filterType");
        // Each put replaces any earlier value for the same filter type, e.g. true then false for
        // one type leaves false.
        adapter.checkedStates.put(filter, checked);
        // notifyDataSetChanged rebinds every row, so all chips reflect the stored states, not only
        // the changed one.
        adapter.notifyDataSetChanged();
    }
}
