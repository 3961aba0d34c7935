/*
 * Applies a birthday picked in the date sheet: the epoch millis go into the fragment's
 * birthdayCalendar and presenter.userId, the button state is recomputed, and birthEditText shows
 * the formatted date.
 */
package app.identify.scan.form

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class BirthdayPickedListener(private val fragment: PassportDataFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        fragment.birthdayCalendar.timeInMillis = p1
        fragment.presenter.userId = p1
        fragment.presenter.updateButtonState()
        fragment.requireView().findViewById<VeldalinTextField>(R.id.birthEditText)
            .setText(fragment.dateFormat.format(p1))
    }
}
