package app.ui.history.filter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.history.transaction.FilterItem;
import kotlin.jvm.functions.Function1;

import veldalin.wallet.nambaone.ui.history.history.view.FilterView;

/**
 * Reset action of a filter chip: notifies the adapter's reset callback with this item, then shows
 * the chip unchecked with its close icon hidden.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterView.FilterAdapter adapter;
    public final FilterItem item;
    public final FilterView.FilterAdapter.ChipViewHolder holder;

    public FilterItemClickListener(FilterView.FilterAdapter filterAdapter, FilterItem filterItem, FilterView.FilterAdapter.ChipViewHolder chipViewHolder) {
        this.adapter = filterAdapter;
        this.item = filterItem;
        this.holder = chipViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FilterView.FilterAdapter this$0 = this.adapter;
        FilterItem $item = this.item;
        FilterView.FilterAdapter.ChipViewHolder this$1 = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Function1<? super FilterItem, Unit> function1 = this$0.onResetClickListener;
        // The callback is optional; with none set, the chip is still cleared on screen.
        if (function1 != null) {
            function1.invoke($item);
        }
        this$1.chip.setCloseIconVisible(false);
        this$1.chip.setChecked(false);
    }
}
