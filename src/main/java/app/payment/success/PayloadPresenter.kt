/*
 * Presenter typed on Any that takes a PayloadRepository constructor parameter and declares no
 * members.
 */
package app.payment.success

import app.payload.gateway.PayloadRepository
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class PayloadPresenter(
  payloadInteractor: PayloadRepository,
): BaseViewModel<Any>(), ViewPresenter<Any> {
}
