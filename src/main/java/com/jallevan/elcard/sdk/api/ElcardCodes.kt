package com.jallevan.elcard.sdk.api

import androidx.annotation.Keep

/**
 * SDK's result codes
 */
@Keep
object ElcardCodes {

    /**
     * Everything is good
     */
    @Keep
    const val ERROR_OK = 0L

    /**
     * Operation canceled manually
     */
    @Keep
    const val ERROR_CANCELLED = 100L

    /**
     * Some internal errors or typo in arguments
     */
    @Keep
    const val ERROR_RUNTIME_SDK = -20L

}
