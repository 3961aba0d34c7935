package app.ui.focus

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a presenter: the presenter itself, cancelled in onCleared.
 */
val <T> BaseViewModel<T>.presenterScope: CoroutineScope
    get() = this
