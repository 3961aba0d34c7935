/*
 * Writes the profile's phone number into the phone field on each emission. It does nothing while
 * the presenter has no view attached.
 */
package app.cafe.order.picker

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.UserProfile
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class ConfirmOrderPhoneCollector(
  private val presenter: ConfirmOrderPresenter
) : FlowCollector<UserProfile> {

  override suspend fun emit(value: UserProfile) {
    // The attached view is cast to ConfirmOrderFragment, so any other view type throws.
    presenter.view?.let { view ->
      val phoneNumber = value.phoneNumber
      ((view as ConfirmOrderFragment).view?.findViewById<View>(R.id.phoneEditText) as VeldalinTextField).setText(phoneNumber.value)
    }
  }
}
