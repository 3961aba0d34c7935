/*
 * Puts the user's full name into the name field on each emission. It returns Unit when the
 * presenter has no view.
 */
package app.cafe.order.picker

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class ConfirmOrderUserCollector(
  private val presenter: ConfirmOrderPresenter
) : FlowCollector<User> {

  /**
   * The elvis operator yields Unit, so the expression body matches emit's return type.
   */
  override suspend fun emit(value: User) = presenter.view?.let { view ->
    ((view as ConfirmOrderFragment).view?.findViewById<View>(R.id.nameEditText) as VeldalinTextField).setText(value.fullName)
  } ?: Unit
}
