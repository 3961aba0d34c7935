/*
 * Holds the merchant list screen's state: the selected tag ids, the chip list, the screen mode and
 * the running jobs. Attaching the view starts collecting the in-memory merchant flow into the
 * fragment, and detaching cancels both jobs. Assigning selectedTags triggers a reload and rechecks
 * every chip through its delegate. The chip list is built from loaded tags, with a primary chip
 * first.
 */
package app.merchant.chip

import androidx.recyclerview.widget.RecyclerView
import app.merchant.repository.MerchantInMemoryGateway
import app.ui.focus.BaseViewModel
import app.wallet.interactor.AnalyticsLogger
import app.wallet.interactor.MerchantInteractor
import app.ui.tabs.ScrollToPositionRunnable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import java.util.concurrent.CopyOnWriteArrayList

internal class MerchantListPresenter(
    internal val analyticsInteractor: AnalyticsLogger,
    internal val merchantInteractor: MerchantInteractor
) : BaseViewModel<TagChipItem>(), TagChipListView {

    private var screen: MerchantScreen by ScreenProperty(MerchantScreen.LIST, this)
    internal var observeJob: Job? = null
    /**
     * This must be reassigned, not mutated in place, for the delegate to fire and refresh the
     * chips.
     */
    internal var selectedTags: MutableList<String> by SelectedTagsProperty(mutableListOf(), this)
    internal var pendingTagId: String? = null
    internal val items: MutableList<ChipModel> = mutableListOf()
    internal var loadJob: Job? = null

    override fun detachView() {
        view = null
        observeJob?.cancel()
        loadJob?.cancel()
    }

    internal suspend fun loadMerchantTags() {
        val colorRes = R.drawable.chip_textcolor_state_primary
        val backgroundResource = R.drawable.bg_chip_state_primary
        val tagItems = merchantInteractor.loadMerchantTag()
        items.add(PrimaryChipModel(backgroundResource, colorRes))
        items.addAll(tagItems.map {
            // The tag's isSelected is written before wrapping because TagItem passes it to
            // ChipModel as the initial selected state.
            it.isSelected = selectedTags.contains(it.id)
            TagItem(it, backgroundResource, colorRes, true)
        })
    }

    internal fun scrollToSelectedTag() {
        val selectedIndex = items.indexOfFirst {
            if (it.selected) {
                when (it) {
                    is TagItem -> {
                        // With no pending tag id, the whole method returns and no scroll is
                        // posted.
                        val tag = pendingTagId ?: return
                        tag == it.tag.id
                    }

                    is PrimaryChipModel -> false
                }
            } else false
        }
        ((view as? MerchantListFragment)?.view?.findViewById<EndlessScrollRecyclerView>(R.id.tagRecyclerView))?.let {
            // selectedIndex is -1 when no selected tag matches pendingTagId, and the runnable
            // receives it as is.
            it.findViewById<RecyclerView>(R.id.recyclerView)
                .postDelayed(ScrollToPositionRunnable(it, selectedIndex), 300)
        }
    }

    override fun attachView(view: TagChipItem) {
        super.attachView(view)
        // Cancelling first keeps a single collector when attachView runs again.
        observeJob?.cancel()
        observeJob = launch {
            (merchantInteractor.merchantLocalGateway as MerchantInMemoryGateway).merchantsFlow.collect(ItemsCollector(this@MerchantListPresenter))
        }
        screen.let { (view as MerchantListFragment).updateViewMode(it) }
    }

    fun toggleTag(tagId: String) {
        // With [a, b], toggling b gives [a] and toggling c gives [a, b, c]. Either way a new list
        // is assigned, so the delegate fires.
        selectedTags = if (selectedTags.indexOf(tagId) != -1) {
            selectedTags.filter { it != tagId }.toMutableList()
        } else {
            CopyOnWriteArrayList(selectedTags).apply { add(tagId) }
        }
    }

    internal fun updateItemStates(newTags: List<String>) {
        // Reload merchants for the new tag selection
        loadData()
        for (item in items) {
            item.selected = when (item) {
                is TagItem -> newTags.contains(item.tag.id) && newTags.isNotEmpty()
                is PrimaryChipModel -> newTags.isEmpty()
            }
        }
        (view as? MerchantListFragment)?.tagAdapterLazy?.value?.submitItems(items)
    }

    enum class MerchantScreen {
        LIST, TAGGRID
    }
}
