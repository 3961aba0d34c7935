package app.ui.history.filter;

import a0.s_2;
import a0.z.c.k;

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
        k.e(this$0, "this$0");
        k.e($item, "$item");
        k.e(this$1, "this$1");
        Function1<? super FilterItem, s_2> function1 = this$0.onResetClickListener;
        // The callback is optional; with none set, the chip is still cleared on screen.
        if (function1 != null) {
            function1.invoke($item);
        }
        this$1.chip.setCloseIconVisible(false);
        this$1.chip.setChecked(false);
    }
}
