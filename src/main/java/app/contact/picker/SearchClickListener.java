/*
 * Starts a contact search when clicked. It reads the current text of R.id.searchEditText from the
 * fragment's view and passes it to the presenter returned by getViewModel.
 */
package app.contact.picker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import veldalin.wallet.nambaone.R;

public final class SearchClickListener implements View.OnClickListener {

    public final ContactPickerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ContactPickerPresenter presenter = fragment.getViewModel();
        View view2 = fragment.getView();
        View searchEditText = view2 == null ? null : view2.findViewById(R.id.searchEditText);
        // The query is the field's whole text with nothing trimmed, so an empty field sends an
        // empty string.
        presenter.search(((EditText) searchEditText).getText().toString());
    }

    public SearchClickListener(ContactPickerFragment fragment) {
        this.fragment = fragment;
    }
}
