/*
 * Fills the name field from each non-null user emission, for as long as the launching coroutine
 * runs.
 */
package app.cafe.order.picker

import kotlinx.coroutines.flow.filterNotNull

class ConfirmOrderLoadContinuation(
  private val presenter: ConfirmOrderPresenter
) {

  suspend operator fun invoke() {
    presenter.userInteractor.userFlow().filterNotNull().collect(
      ConfirmOrderUserCollector(
        presenter = presenter
      )
    )
  }
}
