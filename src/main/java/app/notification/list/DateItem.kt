/*
 * Row that marks the day heading placed before that day's notifications.
 */
package app.notification.list

import org.threeten.bp.ZonedDateTime

class DateItem(val date: ZonedDateTime) : ListItem()
