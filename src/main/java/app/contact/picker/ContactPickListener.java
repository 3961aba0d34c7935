package app.contact.picker;

import a0.z.c.b0_2;
import a0.z.c.k;

import android.content.DialogInterface;

import app.analytics.NavigationKt;

public final class ContactPickListener implements DialogInterface.OnClickListener {

    public final ContactPickerFragment fragment;
    public final PickerContact contact;
    public final b0_2 selectedItem;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContactPickerFragment fragment = this.fragment;
        PickerContact contact = this.contact;
        b0_2 selectedItem = this.selectedItem;
        int flag = ContactPickerFragment.DEFAULT_FLAG;
        k.e(fragment, "this$0");
        k.e(contact, "$contact");
        k.e(selectedItem, "$selectedItem");
        SelectionListener selectionListener = fragment.selectionListener;
        // With no selectionListener the chosen number is dropped, but the fragment is still
        // popped.
        if (selectionListener != null) {
            // a must be a valid index into this contact's phoneNumbers. The number is delivered
            // before the fragment is popped below.
            selectionListener.onPhoneNumberSelected(contact.phoneNumbers.get(selectedItem.a));
        }
        NavigationKt.popFragment(fragment);
    }

    public ContactPickListener(ContactPickerFragment fragment, PickerContact contact, b0_2 selectedItem) {
        this.fragment = fragment;
        this.contact = contact;
        this.selectedItem = selectedItem;
    }
}
