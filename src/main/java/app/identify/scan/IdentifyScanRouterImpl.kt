/*
 * Scan-screen router that holds its fragment and identity navigator and declares no members of its
 * own.
 */
package app.identify.scan

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract

class IdentifyScanRouterImpl(
    val fragment: Fragment,
    val baseNavigator: IdentityNavigatorContract
) : IdentifyScanRouter
