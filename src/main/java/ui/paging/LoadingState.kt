/*
 * Stateless singleton subtype of UiState.
 */
package ui.paging

object LoadingState : UiState()
