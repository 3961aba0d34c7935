/*
 * Resets one filter chip when it is clicked: it tells the adapter's onResetClickListener which
 * FilterItem was reset, then clears the chip held by the bound ChipViewHolder.
 */
package app.ui.history.filter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.history.transaction.FilterItem;
import kotlin.jvm.functions.Function1;

import veldalin.wallet.nambaone.ui.history.history.view.FilterView;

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
        FilterView.FilterAdapter adapter = this.adapter;
        FilterItem item = this.item;
        FilterView.FilterAdapter.ChipViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // A null callback only skips the notification; the chip below is cleared either way.
        Function1<? super FilterItem, Unit> listener = adapter.onResetClickListener;
        if (listener != null) {
            listener.invoke(item);
        }
        // The chip is changed through the holder rather than the clicked view argument: its close
        // icon is hidden and it is unchecked, in that order.
        holder.chip.setCloseIconVisible(false);
        holder.chip.setChecked(false);
    }
}
