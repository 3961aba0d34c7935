/*
 * Sealed base of adapter rows, so view-type matching needs no else branch.
 */
package app.notification.list

sealed class ListItem
