/*
 * Implements ProfileRouterContract on BaseFragmentRouter, passing the fragment and navigator
 * straight to the base class.
 */
package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.privanex.wiring.CardFeatureContract
import app.auth.pin.create.ProfileRouterContract

class ProfileFragmentRouter constructor(
    fragment: Fragment,
    navigator: CardFeatureContract
) : BaseFragmentRouter(fragment, navigator), ProfileRouterContract
