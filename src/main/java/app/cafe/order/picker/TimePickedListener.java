/*
 * Finishes a date and time choice by writing the stored year, month and day and the picked hour
 * and minute into the presenter's calendar. It then asks the presenter to update the delivery
 * date.
 */
package app.cafe.order.picker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
  public final ConfirmOrderFragment owner;
  public final int $year;
  public final int $month;
  public final int $day;

  /**
   * The arguments arrive in year, month, day order, with the month zero-based as Calendar expects.
   */
  public TimePickedListener(ConfirmOrderFragment confirmOrderFragment, int i, int i2, int i3) {
    owner = confirmOrderFragment;
    $year = i;
    $month = i2;
    $day = i3;
  }

  @Override
  public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    ConfirmOrderPresenter viewModel = owner.getPresenter();
    // Only year, month and day are set here and hour and minute below; seconds and milliseconds
    // keep whatever the calendar already held.
    viewModel.getCalendar().set($year, $month, $day);
    viewModel.getCalendar().set(Calendar.HOUR_OF_DAY, hourOfDay);
    viewModel.getCalendar().set(Calendar.MINUTE, minute);
    // Runs after all fields are set, so the update sees the new date and time.
    viewModel.updateDeliveryDate();
  }
}
