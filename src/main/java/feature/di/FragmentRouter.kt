/*
 * Implements ActualAddressRouter by holding a Fragment and the base identity navigator as public
 * Java fields.
 */
package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identify.address.ActualAddressRouter

class FragmentRouter(
    @JvmField val fragment: Fragment,
    @JvmField val baseNavigator: IdentityNavigatorContract,
) : ActualAddressRouter
