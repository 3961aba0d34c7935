/*
 * Registers one push token with AuthManager. The class also acts as a two-argument function taking
 * a scope and a continuation, so it can serve as a coroutine block. That entry point ignores the
 * scope and starts the suspending invoke on the given continuation without dispatching. It returns
 * either the result or the suspension marker.
 */
package app.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class PushTokenRegistrationContinuation(
    private val authManager: AuthManager,
    private val pushToken: String,
    private val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    // The block FcmTokenListener hands to launch: runs invoke() on the launching coroutine.
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        authManager.registerPushToken(pushToken = pushToken)
    }

}
