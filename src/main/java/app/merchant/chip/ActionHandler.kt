/*
 * Routes chip clicks to the presenter: a TagItem toggles its tag, while a PrimaryChipModel clears
 * all selected tags and reloads the list.
 */
package app.merchant.chip

import app.merchant.chip.updateList

internal class ActionHandler(private val fragment: MerchantListFragment) : (ChipModel) -> Unit {
    override fun invoke(item: ChipModel) {
        when (item) {
            is TagItem -> fragment.viewModel.toggleTag(item.tag.id)
            is PrimaryChipModel -> {
                fragment.viewModel.selectedTags = mutableListOf()
                fragment.viewModel.updateList()
            }
        }
    }
}
