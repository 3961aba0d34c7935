/*
 * Base for routers: the fragment stays public, and the navigator is shared with subclasses.
 */
package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.privanex.wiring.CardFeatureContract

abstract class BaseFragmentRouter constructor(
    val fragment: Fragment,
    protected val navigator: CardFeatureContract
)
