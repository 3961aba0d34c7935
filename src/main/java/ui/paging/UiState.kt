/*
 * Sealed root of the EmptyState, ErrorState, LoadingState, RetryState and SuccessState types.
 */
package ui.paging

sealed class UiState
