/*
 * Fetches a PDF by name through the presenter's agent interactor and passes it to the share
 * helper, with the profile view showing a loader meanwhile.
 */
package app.agent

import app.ui.focus.BaseFragment
import app.ui.util.ViewExtensionsKt.shareFile

internal class LoadPdfTask(
    private val presenter: ProfilePresenter,
    private val fileName: String
) {
    suspend fun execute() {
        // The outer finally hides the loader whatever happens, even if reportError throws; a null
        // view skips each step.
        try {
            try {
                (presenter.view as ProfileFragment?)?.showLoading(true)
                val file = presenter.agentInteractor.getPatentPdf(fileName)
                (presenter.view as ProfileFragment?)?.let { shareFile(it.requireContext(), file) }
            } catch (e: Exception) {
                (presenter.view as BaseFragment?)?.reportError(e)
            }
        } finally {
            (presenter.view as ProfileFragment?)?.showLoading(false)
        }
    }
}
