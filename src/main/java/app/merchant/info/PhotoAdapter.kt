/*
 * List adapter for MerchantPhoto thumbnails; each item is bound by a PhotoViewHolder that carries
 * the given click listener.
 */
package app.merchant.info

import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import ui.list.MultiTypeAdapter

class PhotoAdapter(onItemClickListener: (MerchantPhoto, Int) -> Unit) : MultiTypeAdapter<MerchantPhoto>() {

    init {
        registerHolder(MerchantPhoto::class.java, PhotoHolderFactory(onItemClickListener))
    }
}
