/*
 * Pairs a ViewModel with a coroutine scope and a nullable view reference. Coroutines run on the
 * main dispatcher, attachView and detachView set and clear the view, and clearing the ViewModel
 * cancels its coroutines.
 */
package app.ui.focus

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

open class BaseViewModel<T> : ViewModel(), ViewPresenter<T>, CoroutineScope {
    /**
     * SupervisorJob stops one failed child from cancelling its siblings, and Main.immediate runs
     * without redispatch when already on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    var view: T? = null

    override fun attachView(view: T) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun onCleared() {
        cancel()
    }
}
