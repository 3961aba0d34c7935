package feature.di

import app.identity.IdentityNavigatorContract

/**
 * The info step's component registered by IdentityFragment; IdentifyInfoFragment casts it to
 * [NavigatorHolder] to reach the navigator.
 */
class InfoFragmentHost(
    navigator: IdentityNavigatorContract,
) : NavigatorHolder(navigator)
