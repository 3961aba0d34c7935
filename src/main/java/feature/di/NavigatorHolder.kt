/*
 * Implements IdentifyInfoNavigator by holding only the identity navigator, with no Fragment
 * reference.
 */
package feature.di

import app.identity.IdentityNavigatorContract
import identify.info.IdentifyInfoNavigator

open class NavigatorHolder(
    @JvmField val navigator: IdentityNavigatorContract,
) : IdentifyInfoNavigator
