/*
 * Stateless singleton subtype of UiState.
 */
package ui.paging

object SuccessState : UiState()
