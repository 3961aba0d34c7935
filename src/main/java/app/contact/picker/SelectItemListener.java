package app.contact.picker;

import a0.z.c.b0_2;
import a0.z.c.k;

import android.content.DialogInterface;

/**
 * Stores the tapped dialog row so a later confirmation can read it.
 */
public final class SelectItemListener implements DialogInterface.OnClickListener {

    public final b0_2 selectedItem;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        b0_2 selectedItem = this.selectedItem;
        int flag = ContactPickerFragment.DEFAULT_FLAG;
        k.e(selectedItem, "$selectedItem");
        // This only records the row index. ContactPickListener later uses a as an index into
        // phoneNumbers.
        selectedItem.a = which;
    }

    public SelectItemListener(b0_2 selectedItem) {
        this.selectedItem = selectedItem;
    }
}
