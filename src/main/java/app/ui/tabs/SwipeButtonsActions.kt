/*
 * Receives the adapter position of the row whose revealed button was tapped.
 */
package app.ui.tabs

abstract class SwipeButtonsActions {
    abstract fun onButtonClicked(position: Int)
}
