/*
 * Inflates an item layout for a list without attaching it to the parent, then looks up the
 * position label, thumbnail and selection view once so the adapter can bind rows without repeated
 * lookups.
 */
package app.ui.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

internal class ImageViewHolder(@LayoutRes layout: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(layout, parent, false),
    ) {
    /**
     * Every layout passed in must contain all three ids, because a missing one makes these
     * non-null assignments fail when the holder is built.
     */
    val positionTextView: TextView = itemView.findViewById(R.id.itemPositionTextView)
    val thumbnailImageView: ImageView = itemView.findViewById(R.id.mediaThumbnailImageView)
    val selectItemView: View = itemView.findViewById(R.id.selectItemView)
}
