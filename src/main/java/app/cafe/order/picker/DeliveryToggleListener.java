/*
 * On toggle, stores the checked state through the presenter's setInitialized and then shows or
 * hides the delivery date field in the owning fragment's view. GONE is used when checked, so the
 * hidden field takes no layout space.
 */
package app.cafe.order.picker;

import android.view.View;
import android.widget.CompoundButton;

import veldalin.wallet.nambaone.R;

public final class DeliveryToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final ConfirmOrderFragment owner;

  public DeliveryToggleListener(ConfirmOrderFragment confirmOrderFragment) {
    owner = confirmOrderFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    owner.getPresenter().setInitialized(checked);
    View root = owner.getView();
    View dateEditText;
    if (root == null) {
      dateEditText = null;
    } else {
      dateEditText = root.findViewById(R.id.deliveryDateEditText);
    }
    // The delivery date field is only shown while the option is unchecked.
    dateEditText.setVisibility(!checked ? View.VISIBLE : View.GONE);
  }
}
