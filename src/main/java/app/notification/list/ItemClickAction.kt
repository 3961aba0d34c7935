/*
 * Click listener that hands its notification item to that item's own callback.
 */
package app.notification.list

import android.view.View

class ItemClickAction(
    private val item: NotificationItem
) : (View) -> Unit {
    override fun invoke(view: View) = item.callback.invoke(item)
}
