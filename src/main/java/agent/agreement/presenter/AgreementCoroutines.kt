package agent.agreement.presenter

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ui.focus.BaseView
import java.io.InputStream
import app.ui.dialog2.showMessageDialog as showFragmentMessageDialog

/** Signs the agreement with the one-time code the user entered. */
internal class SignContractCoroutine(private val presenter: AgentAgreementPresenter) {
    suspend operator fun invoke() = presenter.signContract()
}

/** Saves the agreement document from [inputStream] and offers it to share. */
internal class AgreementClickedCoroutine(
    private val presenter: AgentAgreementPresenter,
    private val inputStream: InputStream
) {
    suspend operator fun invoke() = presenter.onAgreementClicked(inputStream)
}

/** Shows a message dialog over the view, which is a fragment. */
internal fun BaseView.showMessageDialog(@StringRes messageRes: Int) =
    (this as Fragment).showFragmentMessageDialog(messageRes, null)
