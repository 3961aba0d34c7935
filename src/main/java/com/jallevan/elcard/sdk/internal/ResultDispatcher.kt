package com.jallevan.elcard.sdk.internal

import android.os.Bundle
import com.jallevan.elcard.sdk.api.ElcardConfig

/**
 * Shared state of the card SDK: the config of the current bind-card screen and the result
 * listeners, each of which gets every result.
 */
object ResultDispatcher {

    @Volatile
    var config: ElcardConfig = ElcardConfig()

    val listeners: MutableList<(Long, Bundle, Throwable?) -> Unit> = java.util.concurrent.CopyOnWriteArrayList()

    /** Hands a result to every listener, in the order they were added. */
    fun dispatch(code: Long, data: Bundle, throwable: Throwable?) {
        listeners.forEach { it(code, data, throwable) }
    }
}
