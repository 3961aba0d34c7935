/*
 * Chains the date choice into a time choice. Once a date is set, it opens a 24-hour time picker
 * preset to the hour and minute of the given calendar. The chosen year, month and day go to a
 * TimePickedListener, which completes the update.
 */
package app.cafe.order.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
  public final ConfirmOrderFragment owner;
  public final Calendar $calendar;

  public DatePickedListener(ConfirmOrderFragment confirmOrderFragment, Calendar calendar) {
    owner = confirmOrderFragment;
    $calendar = calendar;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day) {
    Context context = owner.requireContext();
    // The month comes zero-based from DatePicker, the same as Calendar uses, so it is passed on
    // unchanged.
    TimePickedListener listener = new TimePickedListener(owner, year, month, day);
    // After the date, ask for the time, starting from the calendar's current time.
    new TimePickerDialog(context, listener, $calendar.get(Calendar.HOUR_OF_DAY), $calendar.get(Calendar.MINUTE), true).show();
  }
}
