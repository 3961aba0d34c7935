package com.jallevan.elcard.sdk.api

import android.os.Bundle
import androidx.annotation.Keep

/**
 * Callback for result
 */
@Keep
interface ElcardResultCallback {

    /**
     * @param code result code
     * @param data extra data by key [String]
     * @param reason error
     */
    @Keep
    fun onResult(code: Long, data: Bundle, reason: Throwable?)

}
