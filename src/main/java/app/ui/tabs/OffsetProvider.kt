/*
 * Declares a single integer offset, read on demand.
 */
package app.ui.tabs

interface OffsetProvider {
    fun getOffset(): Int
}
