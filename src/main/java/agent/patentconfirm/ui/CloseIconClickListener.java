/*
 * Resets a filter chip when its close icon is clicked: the icon is hidden and the chip unchecked,
 * both on the chip held by the owning FilterViewHolder.
 */
package agent.patentconfirm.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseIconClickListener implements View.OnClickListener {
    public final FilterAdapter.FilterViewHolder owner;

    public CloseIconClickListener(FilterAdapter.FilterViewHolder filterViewHolder) {
        this.owner = filterViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterAdapter.FilterViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.chip.setCloseIconVisible(false);
        holder.chip.setChecked(false);
    }
}
