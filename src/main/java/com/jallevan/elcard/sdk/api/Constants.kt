/*
 * Bundle key names for card data, message, amount and cancellation; @Keep retains them through
 * code shrinking.
 */
package com.jallevan.elcard.sdk.api

import androidx.annotation.Keep

@Keep
object Constants {
    @Keep
    const val BUNDLE_PARAM_CARD_DATA = "card_data"

    @Keep
    const val BUNDLE_PARAM_MESSAGE = "message"

    @Keep
    const val BUNDLE_PARAM_AMOUNT = "amount"

    @Keep
    const val BUNDLE_PARAM_CANCELLED = "cancelled"
}
