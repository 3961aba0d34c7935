/*
 * Holds the suspended state of MediaPicker.loadRecentMediaItems: a saved argument, the result it
 * resumed with, and a step label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.picker

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadRecentMediaItemsState(
    private val dialog: MediaPicker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedArg: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of saved state rather than a new call.
        label = label or Integer.MIN_VALUE
        return dialog.loadRecentMediaItems(this)
    }
}
