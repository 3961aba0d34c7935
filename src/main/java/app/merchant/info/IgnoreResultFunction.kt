/*
 * Chip callback that takes a ChipModel and does nothing with it.
 */
package app.merchant.info

import app.merchant.chip.ChipModel

object IgnoreResultFunction:(ChipModel)->Unit{
    override fun invoke(p1: ChipModel) {
    }
}
