/*
 * Stateless singleton subtype of UiState.
 */
package ui.paging

object EmptyState : UiState()
