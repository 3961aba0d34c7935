/*
 * Holds two event-name constants and sends a named event with an optional parameter bundle to
 * Firebase Analytics.
 */
package kg.nambaway.client.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {
    const val GOOGLE_ANALT_CLEAR_CART = "clear_cart"
    const val GOOGLE_ANALT_EDIT_CART_ITEM = "edit_product"

    fun pushEvent(context: Context, event: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
