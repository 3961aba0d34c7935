/*
 * A coroutine body that queries every MediaStore image and returns the list newest first. It has
 * no suspension point, so the whole query runs on whichever dispatcher invokes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.picker

import android.content.Context
import app.picker.model.SelectedMedia
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RecentImagesSuspendLambda(
    private val androidContext: Context,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope?, Continuation<List<SelectedMedia>>?) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any {
        result.throwOnFailure()
        // queryImages already orders rows by date added descending, and DateDescComparator sorts
        // on the same value, because size holds date added, so the order it returns is kept.
        return MediaUtils.queryImages(androidContext, null, null)
            .sortedWith(DateDescComparator())
    }

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return RecentImagesSuspendLambda(androidContext, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<List<SelectedMedia>>?): Any? {
        @Suppress("UNCHECKED_CAST")
        return RecentImagesSuspendLambda(
            androidContext,
            p2 as Continuation<Any?>?,
        ).invokeSuspend(Result.success(Unit))
    }
}
