package app.contact.picker;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

/**
 * Stores the tapped dialog row so a later confirmation can read it.
 */
public final class SelectItemListener implements DialogInterface.OnClickListener {

    public final Ref.IntRef selectedItem;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(selectedItem, "$selectedItem");
        // This only records the row index. ContactPickListener later uses it as an index into
        // phoneNumbers.
        selectedItem.element = which;
    }

    public SelectItemListener(Ref.IntRef selectedItem) {
        this.selectedItem = selectedItem;
    }
}
