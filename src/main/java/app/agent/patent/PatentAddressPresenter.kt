/*
 * Loads patent addresses through the agent interactor and narrows them to one address level for
 * the fragment. loadAddresses runs load in a coroutine; load stores the level parameters, then
 * assigns items, whose delegate calls updateItems. updateItems filters by requestKey, toggles
 * content and placeholder, and submits the result to the fragment's adapter, and the search filter
 * feeds its own results back through the same method.
 */
package app.agent.patent

import agent.interactor.AgentInteractor
import kotlinx.coroutines.launch
import android.view.View
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress
import veldalin.wallet.nambaone.R

class PatentAddressPresenter(private val agentInteractor: AgentInteractor) : BaseViewModel<PatentAddressContract>(), ViewPresenter<PatentAddressContract> {

    var districtType: EnumPatentDistrictType? = null
    var requestKey: EnumAddressRequestKey? = null
    var parentValue: String? = null
    var region: String? = null

    /**
     * Each assignment, even of an equal list, runs updateItems through the delegate; the starting
     * empty list does not.
     */
    private var items: List<PatentAddress> by ItemsObservableProperty(this)

    /**
     * Built while items is still empty; its callback routes search results through updateItems, so
     * they get the level filter too.
     */
    var adapter = PatentAddressFilter(items.toMutableList()) { list ->
        updateItems(list)
    }

    fun updateItems(list: List<PatentAddress>) {
        // Keep only the addresses that belong to the currently requested level
        val localList = when (requestKey) {
            EnumAddressRequestKey.AREA -> {
                list.filter { it.type == districtType }
            }

            EnumAddressRequestKey.REGION -> {
                list.filter { it.type == districtType && it.region == region }
            }

            EnumAddressRequestKey.DISTRICT,
            EnumAddressRequestKey.LOCALITY
            -> {
                // Plain equality, so a null parentValue matches only addresses whose parentValue
                // is also null.
                list.filter { it.type == districtType && it.parentValue == parentValue }
            }

            else -> {
                // Reached while requestKey is still null, before any load, so nothing is shown.
                emptyList()
            }
        }
        val viewLocal = view as PatentAddressFragment?
        viewLocal?.let {
            // An empty result hides the content and shows the placeholder instead, and the next
            // line does the reverse.
            it.view?.findViewById<View>(R.id.contentView)!!.visibility = if (localList.isNotEmpty()) View.VISIBLE else View.GONE
            it.view?.findViewById<View>(R.id.emptyPlaceholderView)!!.visibility = if (localList.isNotEmpty()) View.GONE else View.VISIBLE
            it.adapter.submitItems(localList)
        }
    }

    suspend fun load(districtType: EnumPatentDistrictType, requestKey: EnumAddressRequestKey, parentValue: String?, region: String?) {
        // A failure goes to the view's error reporting, and finally hides the loading state on
        // success or failure.
        try {
            (view as PatentAddressFragment?)?.showLoading(true)
            this.districtType = districtType
            this.requestKey = requestKey
            this.parentValue = parentValue
            this.region = region
            // Assigned last because the assignment triggers updateItems, which reads the four
            // fields set just above.
            items = agentInteractor.getOrLoadPatentAddress()
        } catch (e: Exception) {
            (view as BaseFragment?)?.reportError(e)
        } finally {
            (view as PatentAddressFragment?)?.showLoading(false)
        }
    }

    /** The search filter over the loaded addresses. */
    val addressFilter: PatentAddressFilter get() = adapter

    /** Every address loaded, before the level and search filters. */
    val addresses: List<PatentAddress> get() = items

    fun loadAddresses(districtType: EnumPatentDistrictType, requestKey: EnumAddressRequestKey, parentValue: String?, region: String?) {
        // Starts load in a coroutine and returns without waiting for it.
        launch { load(districtType, requestKey, parentValue, region) }
    }
}
