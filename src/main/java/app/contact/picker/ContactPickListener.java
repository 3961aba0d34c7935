/*
 * Confirm handler for a dialog that chooses one phone number. It reads the row index stored in a
 * shared IntRef and gives the phone at that index of the contact to the fragment's selection
 * listener, if one is set. After that it pops the fragment.
 */
package app.contact.picker;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.analytics.NavigationKt;

public final class ContactPickListener implements DialogInterface.OnClickListener {

    public final ContactPickerFragment fragment;
    public final PickerContact contact;
    /**
     * This is a mutable holder kept by reference, so a row chosen after this listener was built is
     * still the one read at click time.
     */
    public final Ref.IntRef selectedItem;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // These are Kotlin null checks on the captured values; each one throws if its value is
        // null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(contact, "$contact");
        Intrinsics.checkNotNullParameter(selectedItem, "$selectedItem");
        // When no listener is set, no number is delivered, but the fragment is still popped.
        ContactSelectionListener selectionListener = fragment.listener;
        if (selectionListener != null) {
            // selectedItem.element must be a valid index into this contact's phones. The number is
            // delivered before the fragment is popped below.
            selectionListener.onPhoneNumberSelected(contact.getPhones().get(selectedItem.element));
        }
        NavigationKt.popFragment(fragment);
    }

    public ContactPickListener(ContactPickerFragment fragment, PickerContact contact, Ref.IntRef selectedItem) {
        this.fragment = fragment;
        this.contact = contact;
        this.selectedItem = selectedItem;
    }
}
