/*
 * Loads one transaction by its id into the info view and builds a shareable PDF for it. attachView
 * starts a coroutine that turns loading on, fetches the transaction through the interactor's
 * remote gateway, binds it and turns loading off. Any throwable is passed to the fragment's error
 * reporting. getPdfFile runs PDF generation on the IO dispatcher, hands the resulting file to the
 * share sheet as application/pdf, and clears loading in finally whatever the outcome.
 */
package app.history.info

import app.wallet.transaction.TransactionRepositoryImpl
import app.transaction.gateway.TransactionInteractor
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.dialog.shareFile
import file.interactor.FileInteractor
import app.history.info.GeneratePdfCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TransactionInfoPresenter constructor(
    private val transactionId: String,
    private val transactionInteractor: TransactionInteractor,
    private val fileInteractor: FileInteractor
) : BaseViewModel<TransactionInfoView>(), ViewPresenter<TransactionInfoView> {

    override fun attachView(view: TransactionInfoView) {
        super.attachView(view)

        launch {
            try {
                (view as TransactionInfoFragment).showLoading(true)
                val transaction =
                    (transactionInteractor.operationRemoteGateway as TransactionRepositoryImpl).getTransaction(transactionId)
                view.bindTransaction(transaction)
                view.showLoading(false)
            } catch (e: Throwable) {
                (view as BaseFragment).reportError(e)
            }
        }
    }

    fun getPdfFile() {
        launch {
            try {
                (view as TransactionInfoFragment?)?.showLoading(true)
                // After generation the view is read again through nullable casts, so a null view
                // skips sharing, error reporting and the loading reset without throwing.
                val file: File =
                    withContext(Dispatchers.IO, GeneratePdfCoroutine(fileInteractor, transactionId, null))
                (view as TransactionInfoFragment?)?.let { fragment ->
                    fragment.shareFile(file, "application/pdf")
                }
            } catch (throwable: Throwable) {
                (view as BaseFragment?)?.reportError(throwable)
            } finally {
                (view as TransactionInfoFragment?)?.showLoading(false)
            }
        }
    }
}
