/*
 * Runs a delayed search filter for a feed cards holder. One LayoutItemFilter is reused per adapter
 * across calls.
 */
package app.feed.ui

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlinx.coroutines.delay
import veldalin.wallet.nambaone.ui.main.feed.view.MainFeedView

/**
 * Weak keys drop an entry once its adapter is collected; the weak value lets the filter itself be
 * collected, and it is then rebuilt on the next call.
 */
private val filters = WeakHashMap<Any?, WeakReference<LayoutItemFilter>>()

suspend fun searchFilter(
    holder: MainFeedView.CardsViewHolder, query: String
) {
    // Debounce: the caller cancels the previous job, so a query replaced within 500 ms never
    // reaches the filter.
    delay(500)
    val adapter = holder.adapter
    val filter = filters[adapter]?.get()
        ?: LayoutItemFilter(adapter).also { filters[adapter] = WeakReference(it) }
    filter.filter(query)
}
