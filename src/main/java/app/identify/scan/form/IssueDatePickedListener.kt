/*
 * Applies an issue date picked in the date sheet: the epoch millis go into issueCalendar and
 * presenter.applicationId, the button state is recomputed, and issueAtEditText shows the formatted
 * date.
 */
package app.identify.scan.form

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class IssueDatePickedListener(private val fragment: PassportDataFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        fragment.issueCalendar.timeInMillis = p1
        fragment.presenter.applicationId = p1
        fragment.presenter.updateButtonState()
        fragment.requireView().findViewById<VeldalinTextField>(R.id.issueAtEditText)
            .setText(fragment.dateFormat.format(p1))
    }
}
