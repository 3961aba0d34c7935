/*
 * Sealed base for history list entries; TransactionItem is one subtype.
 */
package app.history.transaction

sealed class ListItem
