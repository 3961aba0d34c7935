/*
 * Passes the toggle's checked state straight to the presenter's setDeliveryOption each time it
 * changes, with nothing else done.
 */
package app.cafe.order.picker;

import android.widget.CompoundButton;

public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final ConfirmOrderFragment owner;

  public OptionToggleListener(ConfirmOrderFragment confirmOrderFragment) {
    owner = confirmOrderFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    owner.getPresenter().setDeliveryOption(checked);
  }
}
