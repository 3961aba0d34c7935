/*
 * Copies each emitted user into the presenter's fields and, when the view is a
 * PassportDataFragment, fills its form and enables or disables it. Dates are stored as epoch
 * milliseconds in userId, applicationId and scanId, while passport number, authority and TIN go to
 * frontLink, backLink and selfieLink. These are the values UpdatePassportTask later submits. A
 * user with no citizenship opens the next screen once; otherwise the citizenship becomes
 * requestId, which CountrySelectionCollector matches against country codes.
 */
package app.identify.scan.form

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

internal class UserDataCollector(private val presenter: IdentifyFormPresenter) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // A null date keeps the previous value, whereas the three text fields below are always
        // overwritten.
        value.dateOfBirth?.let { presenter.userId = it.timeInMillis }
        value.passportIssuedAt?.let { presenter.applicationId = it.timeInMillis }
        value.passportExpiresAt?.let { presenter.scanId = it.timeInMillis }
        presenter.frontLink = value.passportNumber
        presenter.backLink = value.passportAuthority
        presenter.selfieLink = value.tin

        (presenter.coroutineContextView as PassportDataFragment?)?.run {
            val userId = presenter.userId
            val passportNumber = value.passportNumber
            val applicationId = presenter.applicationId
            val scanId = presenter.scanId
            val passportAuthority = value.passportAuthority
            val tin = value.tin
            val editable = !value.isLocked
            // Each date is formatted through the fragment's own Calendar; a null millis value sets
            // null text and leaves that calendar unchanged.
            view!!.findViewById<VeldalinTextField>(R.id.birthEditText).setText(userId?.run {
                birthdayCalendar.timeInMillis = this
                dateFormat.format(birthdayCalendar.timeInMillis)
            })
            view!!.findViewById<VeldalinTextField>(R.id.issueAtEditText).setText(applicationId?.run {
                issueCalendar.timeInMillis = this
                dateFormat.format(issueCalendar.timeInMillis)
            })
            view!!.findViewById<VeldalinTextField>(R.id.expireAtEditText).setText(scanId?.run {
                expireCalendar.timeInMillis = this
                dateFormat.format(expireCalendar.timeInMillis)
            })
            view!!.findViewById<VeldalinTextField>(R.id.authorityEditText).setText(passportAuthority)
            view!!.findViewById<VeldalinTextField>(R.id.passportNumberEditText).setText(passportNumber)
            view!!.findViewById<VeldalinTextField>(R.id.tinEditText).setText(tin)
            view!!.findViewById<VeldalinTextField>(R.id.birthEditText).isEnabled = editable
            view!!.findViewById<VeldalinTextField>(R.id.issueAtEditText).isEnabled = editable
            view!!.findViewById<VeldalinTextField>(R.id.expireAtEditText).isEnabled = editable
            view!!.findViewById<VeldalinTextField>(R.id.authorityEditText).isEnabled = editable
            view!!.findViewById<VeldalinTextField>(R.id.passportNumberEditText).isEnabled = editable
            view!!.findViewById<VeldalinTextField>(R.id.tinEditText).isEnabled = editable
            // A locked user gets read-only fields and no progress button.
            view!!.findViewById<View>(R.id.progressButton).visibility = if (editable) View.VISIBLE else View.GONE
        }
        // getAndSet lets this navigation happen at most once per presenter, even if several users
        // with empty citizenship arrive.
        if (value.citizen.isEmpty() && !presenter.submitted.getAndSet(true)) {
            presenter.coroutineContextView?.openNextScreen()
        } else {
            presenter.requestId = value.citizen
        }
        presenter.updateButtonState()
    }
}
