/*
 * Applies each emitted User to the passport step. It copies the passport number and TIN into the
 * presenter, mirrors them into the fields when a view is attached, and locks the form for a locked
 * user.
 */
package app.identify.passport

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class UserStateCollector(private val presenter: PassportPresenter) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        presenter.passportNumber = value.passportNumber
        presenter.tin = value.tin
        presenter.view?.let {
            val passportNumber = presenter.passportNumber
            val tin = presenter.tin
            // A locked user gets disabled fields and a hidden save button, and an unlocked user
            // gets them enabled and visible.
            val isLocked = value.isLocked
            val fragment = it as IdentifyOnlinePassportFragment
            fragment.view!!.findViewById<VeldalinTextField>(R.id.passportNumberEditText).setText(passportNumber)
            fragment.view!!.findViewById<VeldalinTextField>(R.id.tinEditText).setText(tin)
            fragment.view!!.findViewById<VeldalinTextField>(R.id.passportNumberEditText).isEnabled = !isLocked
            fragment.view!!.findViewById<VeldalinTextField>(R.id.tinEditText).isEnabled = !isLocked
            fragment.view!!.findViewById<View>(R.id.progressButton).visibility = if (isLocked) View.GONE else View.VISIBLE
        }
        // Runs whether or not a view is attached.
        presenter.updateState()
    }
}
