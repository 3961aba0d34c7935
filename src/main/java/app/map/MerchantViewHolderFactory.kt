package app.map

import android.view.ViewGroup
import veldalin.nambaone.wallet.domain.merchant.model.Merchant

/**
 * Builds MerchantViewHolder instances for a parent, passing the click listener to each one.
 */
class MerchantViewHolderFactory(
    private val onItemClick: (Merchant) -> Unit
) : Function1<ViewGroup, MerchantViewHolder> {
    override operator fun invoke(parent: ViewGroup): MerchantViewHolder {
        return MerchantViewHolder(parent, onItemClick)
    }
}
