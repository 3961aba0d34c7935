package com.jallevan.elcard.sdk.api

import androidx.annotation.Keep
import java.util.Locale

/**
 * Config for starting SDK's activity
 * @param locale specific SDK locale
 * @see [EElcardLocale]
 */
@Keep
data class ElcardConfig @JvmOverloads constructor(
    val locale: EElcardLocale = EElcardLocale.RU
) {
    /**
     * Recomputed on every read; KG uses the language code "ky", not "kg".
     */
    val language: Locale
        get() = Locale(
            when(locale) {
                EElcardLocale.RU -> "ru"
                EElcardLocale.KG -> "ky"
            }
        )
}
