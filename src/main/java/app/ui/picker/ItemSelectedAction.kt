/*
 * Reports a tapped item to the adapter's listener, with the whole selection in multi-select mode
 * and an empty list otherwise.
 */
package app.ui.picker

internal class ItemSelectedAction(private val adapter: MediaAdapter) : (AdapterMediaItem) -> Unit {
    override fun invoke(item: AdapterMediaItem) {
        adapter.listener.onSelectionChanged(
            if (adapter.multiSelect) adapter.selectedItems() else emptyList(),
            item.mediaItem
        )
    }
}
