/*
 * Declares five Int getters for a view height, two height deltas and two edge positions.
 */
package app.ui.tabs

interface ExpandLayoutMetrics {
    fun getViewHeight(): Int
    fun getButtonHeightDelta(): Int
    fun getTitleHeightDelta(): Int
    fun getButtonTop(): Int
    fun getTitleBottom(): Int
}
