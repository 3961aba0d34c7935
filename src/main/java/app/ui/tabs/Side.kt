/*
 * Names four sides, though the swipe gestures report only LEFT or RIGHT.
 */
package app.ui.tabs

enum class Side {
    LEFT, TOP, RIGHT, BOTTOM
}
