/*
 * Forwards a chip's checked-state change in FilterView's adapter to the adapter's
 * onCheckChangeListener, passing the FilterItem that this listener was built with. The new checked
 * value is not passed on, so the callback gets only the item.
 */
package app.ui.history.filter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.history.transaction.FilterItem;
import kotlin.jvm.functions.Function1;

import veldalin.wallet.nambaone.ui.history.history.view.FilterView;

public final class FilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterView.FilterAdapter adapter;
    public final FilterItem item;

    public FilterCheckedChangeListener(FilterView.FilterAdapter filterAdapter, FilterItem filterItem) {
        this.adapter = filterAdapter;
        this.item = filterItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterView.FilterAdapter adapter = this.adapter;
        FilterItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The callback is read from the adapter at change time, not at construction, so one set
        // after binding still gets events; when none is set, the change is dropped.
        Function1<? super FilterItem, Unit> listener = adapter.onCheckChangeListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }
}
