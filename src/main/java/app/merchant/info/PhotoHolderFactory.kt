/*
 * Creates a PhotoViewHolder in the given parent and hands every holder the same photo click
 * listener.
 */
package app.merchant.info

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto

class PhotoHolderFactory(
    val onItemClickListener: (MerchantPhoto, Int) -> Unit
) : (ViewGroup) -> PhotoViewHolder {
    override fun invoke(parent: ViewGroup): PhotoViewHolder {
        return PhotoViewHolder(parent, onItemClickListener)
    }
}
