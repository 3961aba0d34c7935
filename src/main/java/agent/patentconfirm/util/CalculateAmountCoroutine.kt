/*
 * Fetches the patent amount for the entered email and work address. On success, it passes the
 * total and the returned patent id to the fragment's payment screen. A loader is shown for the
 * duration of the request.
 */
package agent.patentconfirm.util

import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.agent.model.PatentAmount

internal suspend fun PatentPayloadPresenter.calculateAmount(districtId: String, activityId: String) {
    try {
        (view as? PatentPayloadFragment)?.showLoading(true)
        // A null email or address throws here; the catch reports it, and finally still hides the
        // loader.
        val email = this.email!!
        val workAddress = this.workAddress!!
        val patentAmount: PatentAmount = agentInteractor.fetchPatentAmount(email, workAddress, 30, districtId, activityId)
        (view as? PatentPayloadFragment)?.let {
            val patentId = patentAmount.agentPatentId
            val totalAmount = patentAmount.totalAmount
            it.openPayment(
                totalAmount,
                this.email!!,
                this.workAddress!!,
                districtId,
                activityId,
                patentId
            )
        }
    } catch (e: Exception) {
        (view as? BaseFragment)?.reportError(e)
    } finally {
        (view as? PatentPayloadFragment)?.showLoading(false)
    }
}
