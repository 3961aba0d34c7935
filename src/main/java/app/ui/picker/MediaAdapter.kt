/*
 * Shows recent images in a grid and tracks which ones are picked. Each row wraps its media in an
 * AdapterMediaItem whose position field holds its selection number. Clicks go through the toggle
 * or single-click actions to the SelectionListener, and binding turns that number into the badge
 * and the selected state.
 */
package app.ui.picker

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.picker.model.PickerOptions
import app.picker.model.SelectedMedia
import com.bumptech.glide.Glide
import veldalin.wallet.nambaone.R

/**
 * Grid of recent images for [MediaPicker]. In multi-select mode (maxFiles > 1) each row shows its
 * selection order; selectedPositions holds the adapter positions in the order they were picked.
 */
internal class MediaAdapter(
    val options: PickerOptions,
    val listener: SelectionListener
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * With maxFiles 1 this is false, so thumbnail taps use ItemClickListener instead of the
     * toggle.
     */
    val multiSelect: Boolean = options.maxFiles > 1

    val selectedPositions: MutableList<Int> = mutableListOf()

    private val items: MutableList<AdapterMediaItem> = mutableListOf()

    fun setItems(media: List<SelectedMedia>) {
        items.clear()
        // Old adapter positions would point into the new list, so the selection is dropped along
        // with it.
        selectedPositions.clear()
        media.mapTo(items) { AdapterMediaItem(it, multiSelect) }
        notifyDataSetChanged()
    }

    /**
     * Selected media in selection order.
     */
    fun selectedItems(): List<SelectedMedia> =
        selectedPositions.map { items[it] }.sortedWith(PositionComparator()).map { it.mediaItem }

    /**
     * Renumbers the remaining selection 1..n after an item was unselected.
     */
    fun onSelectionRemoved() {
        // Sorting by the old numbers keeps the relative order: numbers 1, 3 and 4 left after
        // unselecting 2 become 1, 2 and 3, and each renumbered row is rebound.
        selectedPositions.map { it to items[it] }
            .sortedWith(compareBy { it.second.position })
            .forEachIndexed { index, (adapterPosition, item) ->
                item.position = index + 1
                notifyItemChanged(adapterPosition)
            }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(R.layout.item_media_picker_image, parent)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.thumbnailImageView).load(item.mediaItem.uri).centerCrop().into(holder.thumbnailImageView)
        val selected = item.position != RecyclerView.NO_POSITION
        holder.selectItemView.isVisible = multiSelect
        holder.selectItemView.isSelected = selected
        holder.positionTextView.isVisible = multiSelect && selected
        // The text is cleared when the item is unselected because a recycled holder may still show
        // another item's number.
        holder.positionTextView.text = if (selected) item.position.toString() else ""
        holder.thumbnailImageView.setOnClickListener(
            if (multiSelect) ItemSelectClickListener(ItemToggleAction(this, position), item)
            else ItemClickListener(ItemSelectedAction(this), item)
        )
        // The tick view always toggles, but it is visible only in multi-select.
        holder.selectItemView.setOnClickListener(ItemSelectClickListener(ItemToggleAction(this, position), item))
    }
}
