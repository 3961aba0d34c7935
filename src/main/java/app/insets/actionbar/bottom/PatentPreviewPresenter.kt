/*
 * Builds the preview rows from the fragment's arguments and the stored user and profile, and runs
 * patent issuing in a coroutine. Every result reaches the screen through the nullable view, so
 * calls made while no view is attached do nothing.
 */
package app.insets.actionbar.bottom

import agent.interactor.AgentInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.payment.model.RowDisplayElement
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import user.interactor.UserInteractor

class PatentPreviewPresenter(val agentInteractor: AgentInteractor, val userInteractor: UserInteractor): BaseViewModel<PatentPreviewView>(),
    ViewPresenter<PatentPreviewView> {

    fun fetchData(amount: Amount, email: String, workAddress: String) {
        // If either the user or the profile is missing, the method returns and no rows are shown.
        val user = userInteractor.getUser() ?: return
        val profile = userInteractor.getProfile() ?: return

        // Rows appear in list order. The patent pin and activity rows are fixed literals, while
        // the others come from the arguments, the user or the profile.
        val data = listOf(
            RowDisplayElement(R.string.payment_amount, amount.format().decorate().toString()),
            RowDisplayElement(R.string.agent_patent_pin, "20000000000000"),
            RowDisplayElement(R.string.agent_patent_work_address, workAddress),
            RowDisplayElement(R.string.agent_patent_phone, profile.phoneNumber.value),
            RowDisplayElement(R.string.profile_email, email),
            RowDisplayElement(R.string.agent_patent_name, user.fullName),
            RowDisplayElement(R.string.agent_patent_activity, "Услуги по загрузке единиц сотовой связи: 59.2) с рук использованием мобильных телефонов")
        )
        view?.show(data)
    }

    private fun showLoading(isLoading: Boolean) {
        view?.showLoading(isLoading)
    }

    /**
     * The loading indicator is hidden in the finally block, so it clears on both success and
     * error. This also holds after return@launch.
     */
    fun issuePatent(patentId: String) = launch {
        try {
            showLoading(true)
            agentInteractor.issuePatent(patentId)
        }
        catch (e: Exception) {
            view?.reportError(e)
            return@launch
        }
        finally {
            showLoading(false)
        }
    }
}
