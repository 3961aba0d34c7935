/*
 * Passes a calculated patent's values unchanged to PatentConfirmFragment.newInstance.
 */
package agent.patentconfirm.ui

import veldalin.nambaone.wallet.domain.shared.model.Amount

/** Builds the patent confirmation screen for a calculated patent. */
object PatentPaymentRequestFactory {
    /**
     * Arguments go on by position, and five are Strings, so swapping two of them still compiles.
     */
    fun create(
        amount: Amount,
        email: String,
        workAddress: String,
        activityId: String,
        districtId: String,
        patentId: String,
        refreshRequired: Boolean
    ): PatentConfirmFragment =
        PatentConfirmFragment.newInstance(amount, email, workAddress, activityId, districtId, patentId, refreshRequired)
}
