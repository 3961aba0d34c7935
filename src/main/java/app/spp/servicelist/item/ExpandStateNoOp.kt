/*
 * Shared, stateless callback that takes an expansion fraction and state, so one instance can serve
 * every layout.
 */
package app.spp.servicelist.item

import veldalin.wallet.nambaone.uikit.expand.ExpandableLayout

object ExpandStateNoOp : (Float, ExpandableLayout.State) -> Unit {
    // Expansion updates are ignored.
    override fun invoke(fraction: Float, state: ExpandableLayout.State) {}
}
