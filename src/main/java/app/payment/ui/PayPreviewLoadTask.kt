package app.payment.ui

import kotlinx.coroutines.coroutineScope

// Entry point of the preview loading; runs it in its own coroutine scope.
class PayPreviewLoadTask(private val presenter: PayPreviewPresenter) {
    suspend fun run() {
        // coroutineScope returns only after every job launched inside it completes.
        coroutineScope {
            PayPreviewLoadAllTask(presenter).run(this)
        }
    }
}
