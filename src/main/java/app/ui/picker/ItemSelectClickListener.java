/*
 * Pairs an AdapterMediaItem with the select callback; a click invokes the callback with that item,
 * so one listener instance is needed per bound item and the clicked view is ignored.
 */
package app.ui.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final Function1 onItemSelectClickListener;
    public final AdapterMediaItem item;

    public ItemSelectClickListener(Function1 listener, AdapterMediaItem adapterMediaItem) {
        this.onItemSelectClickListener = listener;
        this.item = adapterMediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 listener = this.onItemSelectClickListener;
        AdapterMediaItem adapterMediaItem = this.item;
        // A null callback or item throws here on click rather than at construction.
        Intrinsics.checkNotNullParameter(listener, "$onItemSelectClickListener");
        Intrinsics.checkNotNullParameter(adapterMediaItem, "$item");
        listener.invoke(adapterMediaItem);
    }
}
