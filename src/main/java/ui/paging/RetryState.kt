/*
 * Stateless singleton subtype of UiState.
 */
package ui.paging

object RetryState : UiState()
