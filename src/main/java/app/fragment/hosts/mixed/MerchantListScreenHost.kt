package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.merchant.chip.MerchantRouter

/** Host of the merchant list: a merchant's page opens from [fragment]. */
interface MerchantListScreenHost : MerchantRouter {
    val fragment: Fragment
}

class MerchantListScreenHostImpl(override val fragment: Fragment) : MerchantListScreenHost
