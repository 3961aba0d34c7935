package feature.di

import app.identity.IdentityNavigatorContract
import identify.info.IdentifyInfoComponent

/**
 * Wraps only the navigator; unlike the other holders, it keeps no fragment reference.
 */
open class NavigatorHolder(
    @JvmField val navigator: IdentityNavigatorContract,
) : IdentifyInfoComponent
