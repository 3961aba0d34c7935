/*
 * Applies an expiry date picked in the date sheet: the epoch millis go into expireCalendar and
 * presenter.scanId, the button state is recomputed, and expireAtEditText shows the formatted date.
 */
package app.identify.scan.form

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class ExpireDatePickedListener(private val fragment: PassportDataFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        fragment.expireCalendar.timeInMillis = p1
        fragment.presenter.scanId = p1
        fragment.presenter.updateButtonState()
        fragment.requireView().findViewById<VeldalinTextField>(R.id.expireAtEditText)
            .setText(fragment.dateFormat.format(p1))
    }
}
