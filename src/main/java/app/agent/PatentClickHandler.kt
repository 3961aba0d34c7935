/*
 * Handles a tap on a patent row by taking one of three paths based on the patent's state. An
 * active patent starts a PDF-loading task in the presenter's coroutine scope. A patent still
 * processing shows a message dialog. Any other patent opens a payment request screen filled in
 * from the patent. The last two paths do nothing when the presenter has no view attached.
 */
package app.agent

import agent.patentconfirm.ui.PatentPaymentRequestFactory
import android.view.View
import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.agent.model.Patent
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R

class PatentClickHandler(private val screen: ProfileFragment, private val patent: Patent) : Function1<View, Unit> {
    override fun invoke(ignored: View) {
        val presenter = screen.presenter
        // isActive is checked first, so a patent flagged both active and processing loads the PDF.
        if (patent.isActive) {
            val patentId = patent.agentPatentId
            presenter.launch { LoadPdfTask(presenter, patentId).execute() }
        } else if (patent.isProcessing) {
            val view = presenter.view as ProfileView?
            if (view != null) {
                (view as BaseFragment).showMessageDialog(R.string.agent_patent_payment_in_process, null)
            }
        } else {
            val view = presenter.view as ProfileView?
            if (view != null) {
                // The view must be a ProfileFragment whose viewModel is a ProfileScreenHost, or these
                // casts throw.
                val host = (view as ProfileFragment).viewModel as ProfileScreenHost
                // The request starts with a zero amount, and every other field is copied from the
                // patent.
                val amount = Amount.ZERO
                val email = patent.email
                val fullName = patent.fullName
                val activityTypeCode = patent.activityTypeCode
                val districtValue = patent.districtValue
                val agentPatentId = patent.agentPatentId
                val stage = true
                val request = PatentPaymentRequestFactory.create(amount, email, fullName, activityTypeCode, districtValue, agentPatentId, stage)
                replaceScreen(host.fragment, request)
            }
        }
    }
}
