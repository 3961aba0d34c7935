/*
 * Gallery thumbnail row: loads the photo link into the placeholder image view, sets the click
 * listener for each bound item, and clears the image when recycled.
 */
package app.merchant.info

import android.view.ViewGroup
import android.widget.FrameLayout
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class PhotoViewHolder(
    parent: ViewGroup,
    val onItemClickListener: (MerchantPhoto, Int) -> Unit
) : ItemViewHolder<MerchantPhoto>(R.layout.item_merchant_media, parent) {

    val thumbnailView: ImageWithPlaceholderView = itemView.findViewById(R.id.mediaThumbnailImageView)
    val mediaContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.mediaContainer).apply {
        // Clips the photo to the container's outline, such as rounded corners from its background.
        clipToOutline = true
    }

    override fun bindItem(item: MerchantPhoto) {
        item as MerchantPhoto
        thumbnailView.loadImage(item.link)
        itemView.setOnClickListener(MerchantPhotoClickListener(this, item))
    }

    override fun recycle() {
        // Drops the previous image so that a reused holder doesn't show an old photo.
        thumbnailView.clearImage()
    }
}
