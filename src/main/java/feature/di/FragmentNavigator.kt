/*
 * An open class, so it can be subclassed, that implements AddressContract with a Fragment and the
 * base navigator.
 */
package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identify.address2.AddressContract

open class FragmentNavigator(
    @JvmField val fragment: Fragment,
    @JvmField val baseNavigator: IdentityNavigatorContract,
) : AddressContract
