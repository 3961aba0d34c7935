package app.map

import veldalin.nambaone.wallet.domain.merchant.model.Merchant
import ui.list.MultiTypeAdapter

/**
 * Adapter that lists Merchant items and forwards item clicks to the given listener.
 */
class MerchantAdapter(
    onItemClickListener: (Merchant) -> Unit
) : MultiTypeAdapter<Merchant>() {
    init {
        // Registers Merchant items with the factory that builds their view holders.
        registerHolder(
            Merchant::class.java,
            MerchantViewHolderFactory(onItemClickListener)
        )
    }
}
