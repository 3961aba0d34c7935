/*
 * Binds one adapter media item to an item-click callback when constructed; each click on the view
 * passes that fixed item, not the clicked view, to the callback.
 */
package app.ui.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 onItemClickListener;
    public final AdapterMediaItem item;

    public ItemClickListener(Function1 listener, AdapterMediaItem adapterMediaItem) {
        this.onItemClickListener = listener;
        this.item = adapterMediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 listener = this.onItemClickListener;
        AdapterMediaItem adapterMediaItem = this.item;
        // A null callback or item is caught here and throws at click time, not when the listener
        // is built.
        Intrinsics.checkNotNullParameter(listener, "$onItemClickListener");
        Intrinsics.checkNotNullParameter(adapterMediaItem, "$item");
        listener.invoke(adapterMediaItem);
    }
}
