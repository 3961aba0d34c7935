package com.jallevan.elcard.sdk.api

import androidx.annotation.Keep

/**
 * SDK locale
 */
@Keep
enum class EElcardLocale {
    /**
     * ru, "ru"
     */
    RU,

    /**
     * kg, "ky"
     */
    KG
}
