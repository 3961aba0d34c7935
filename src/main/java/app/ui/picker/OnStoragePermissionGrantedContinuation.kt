/*
 * Runs MediaPicker.loadRecentMediaItems as a coroutine body once storage permission is granted.
 * The step comes from label. Step 0 starts the load and passes back the suspension marker if the
 * load suspends. Step 1 runs when the load resumes and finishes with Unit. Any other label means
 * the body was resumed without being started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.picker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OnStoragePermissionGrantedContinuation(
    private val dialog: MediaPicker,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope?, Continuation<Unit>?) -> Any? {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // The label is set before the call so that a later resume lands in step 1 instead
                // of loading again.
                return if (dialog.loadRecentMediaItems(this as Continuation<Unit>) === coroutine_suspended) coroutine_suspended else Unit
            }
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return OnStoragePermissionGrantedContinuation(dialog, completion as Continuation<Any?>)
    }

    /**
     * Each invocation builds a fresh instance, so label starts at 0.
     */
    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        @Suppress("UNCHECKED_CAST")
        return OnStoragePermissionGrantedContinuation(dialog, p2 as Continuation<Any?>?).invokeSuspend(
            Result.success(Unit),
        )
    }
}
