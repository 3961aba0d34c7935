/*
 * UiState subtype built from a throwable.
 */
package ui.paging

class ErrorState(e: Throwable) : UiState()
