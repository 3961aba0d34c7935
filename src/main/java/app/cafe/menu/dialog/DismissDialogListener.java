/*
 * Dismisses the dialog when a button is pressed. First it requires the owning fragment's presenter
 * to be non-null, so a null presenter throws before the dismiss.
 */
package app.cafe.menu.dialog;

import android.content.DialogInterface;

import java.util.Objects;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final OrderStatusFragment owner;

  public DismissDialogListener(OrderStatusFragment orderStatusFragment) {
    owner = orderStatusFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Objects.requireNonNull(owner.getPresenter());
    dialog.dismiss();
  }
}
