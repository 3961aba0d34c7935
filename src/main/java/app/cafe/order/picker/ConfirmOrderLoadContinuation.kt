package app.cafe.order.picker

class ConfirmOrderLoadContinuation(
  private val presenter: ConfirmOrderPresenter
) {

  suspend operator fun invoke() {
    // This suspends for as long as the user flow keeps emitting.
    presenter.userInteractor.observeUser().collect(
      ConfirmOrderUserCollector(
        presenter = presenter
      )
    )
  }
}
