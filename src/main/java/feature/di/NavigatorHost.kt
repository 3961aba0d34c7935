package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract

/**
 * The address step's router registered by IdentityFragment; the address screens cast it to
 * [FragmentNavigator].
 */
class NavigatorHost(
    fragment: Fragment,
    navigator: IdentityNavigatorContract,
) : FragmentNavigator(fragment, navigator)
