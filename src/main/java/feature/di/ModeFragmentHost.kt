package feature.di


import app.identity.IdentityNavigatorContract


/**
 * The flow's navigator as registered by IdentityFragment for screens that look up IdentityNavigatorContract itself.
 */
class ModeFragmentHost(

    @JvmField val navigator: IdentityNavigatorContract,
) : IdentityNavigatorContract
