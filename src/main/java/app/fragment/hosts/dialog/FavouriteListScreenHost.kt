package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.spp.contract.FavouriteListContract

/** Host of the list of favourite transfers: a chosen favourite opens from [fragment]. */
interface FavouriteListScreenHost : FavouriteListContract {
    val fragment: Fragment
}

class FavouriteListScreenHostImpl(override val fragment: Fragment) : FavouriteListScreenHost
