package app.merchant.chip

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/** Navigation of the merchant list. */
interface MerchantRouter : NavigationListener

/** Opens merchant screens from [fragment]. */
class MerchantRouterImpl(val fragment: Fragment) : MerchantRouter
