/*
 * Records which swipe button, if either, is currently revealed.
 */
package app.ui.tabs

enum class SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
