package app.notification.presenter

import androidx.fragment.app.Fragment

/**
 * Navigation of the notification inbox: screens are opened from [fragment].
 */
class NotificationContractImpl(val fragment: Fragment) : NotificationContract

/**
 * Builds the inbox's navigation contract for [fragment] on first use.
 */
internal class NotificationContractProvider(private val fragment: Fragment) : () -> NotificationContract {
    override fun invoke(): NotificationContract = NotificationContractImpl(fragment)
}
