/*
 * Shows a shop screen where a list of specializations filters a paged list of providers, each
 * paired with an optional address, all driven by a Moxy presenter. The presenter calls initVars
 * with profile, order and address. The fragment then builds both adapters and, if paging has not
 * started, requests specializations and the first provider page. Picking a specialization stores
 * its id on the presenter, resets the provider page to 1 and fetches again. Scrolling near the end
 * raises the page up to totalPage, and results come back through showProviderList,
 * showSpecializationList and showScreenState.
 */
package kg.nambaway.client.ui.shop.providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.ui.shop.providers.list.ProviderAdapter
import kg.nambaway.client.ui.shop.providers.list.SpecializationAdapter
import kg.nambaway.client.ui.view.DividerItemDecorator
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.fragment_shop_provider.*
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ProviderFragment : MvpAppCompatFragment, ProviderView {
    /**
     * Moxy keeps this Koin-provided presenter across view recreation, so its page numbers and
     * specialization id persist while this fragment's own fields do not.
     */
    val presenter: ProviderPresenter by moxyPresenter {
        get<ProviderPresenter>()
    }

    private var specAdapter: SpecializationAdapter? = null
    private var providerAdapter: ProviderAdapter? = null

    /**
     * These lists are handed to the adapters when they are built; the show methods later replace
     * the references and push new items through setItems.
     */
    private var specializationList: MutableList<Specialization> = mutableListOf()
    private var providerList: MutableList<Pair<Provider, ProviderAddress?>> = mutableListOf()
    private var currentAddress: Address? = null
    private var profile: Profile? = null
    private var order: Order? = null
    private var tariffId: String = ""

    companion object {
        fun createInstance(profile: Profile, tariffId: String): ProviderFragment {
            return ProviderFragment(profile, tariffId)
        }
    }

    /**
     * Android recreates fragments through this constructor, leaving profile and tariffId at their
     * defaults until initVars assigns profile.
     */
    constructor() : super()

    constructor(profile: Profile, tariffId: String) : this() {
        this.profile = profile
        this.tariffId = tariffId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shop_provider, container, false)!!
    }

    /**
     * Touches rv_specialization and rv_providers, so it must run after the view exists;
     * currentAddress must be non-null because it is forced with !!.
     */
    override fun initVars(profile: Profile, order: Order?, currentAddress: Address?) {
        this.currentAddress = currentAddress
        this.profile = profile
        this.order = order
        providerAdapter = ProviderAdapter(requireActivity(), providerList, profile, object : ProviderAdapter.ProviderListener{
            override fun onItemClick(provider: Provider) {
                val bundle = Bundle()
                // The provider id goes in the bundle under "provider_id", alongside the provider
                // name for the catalog fragment.
                bundle.putString("provider_id", provider.providerId)
                (activity as ShopRootActivity).changeFragment(getString(R.string.fragment_delivery_catalog), provider.name,  bundle)
            }
        }, currentAddress!!)

        specAdapter = SpecializationAdapter(specializationList, profile, object : SpecializationAdapter.SpecializationListener {
            override fun onItemClick(specialization: Specialization) {
                // Clicking the already checked item clears the filter: the id becomes empty and
                // every item is unchecked, with each change reported to the presenter.
                if (specialization.isChecked) {
                    presenter.specializationId = ""
                    for (spec in specializationList) {
                        spec.isChecked = false
                        presenter.updateSpecialization(spec)
                    }
                } else {
                    presenter.specializationId = specialization.specializationId
                    // Scroll the selected specialization to the center of the list
                    try {
                        val layoutManager = rv_specialization.layoutManager as LinearLayoutManager
                        // findViewByPosition returns null for an item that is off screen, so
                        // view!! throws there; the catch skips only the centering and the
                        // selection still proceeds.
                        val view = layoutManager.findViewByPosition(specializationList.indexOf(specialization))
                        val position = rv_specialization.getChildAdapterPosition(view!!)
                        // With a list 1000 px wide and an item 200 px wide, the offset is 500 -
                        // 100 = 400, which puts the item's start 400 px in so it sits centered.
                        val offset = rv_specialization.width / 2 - view.width / 2
                        layoutManager.isSmoothScrollbarEnabled = true
                        layoutManager.scrollToPositionWithOffset(position, offset)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the clicked item, matched by equality, stays checked.
                    for (spec in specializationList) {
                        spec.isChecked = specialization == spec
                        presenter.updateSpecialization(spec)
                    }
                }

                // Any filter change restarts paging: page 1, empty list on screen, then a fetch
                // with the new id, which is empty after a deselect.
                presenter.providerListPage = 1
                view_shadow.hide()
                providerList.clear()
                providerAdapter?.notifyDataSetChanged()
                presenter.getProvidersList(providerId = null, specializationId = presenter.specializationId, currentAddress = currentAddress!!)
                specAdapter?.notifyDataSetChanged()
            }
        })

        rv_specialization.adapter = specAdapter
        rv_providers.adapter = providerAdapter

        providerAdapter?.notifyDataSetChanged()
        specAdapter?.notifyDataSetChanged()
        // Page 1 means nothing has been paged yet, so both lists start again empty and the first
        // provider page is fetched without a specialization filter.
        if (presenter.specializationPage == 1) {
            providerList.clear()
            presenter.providerListPage = 1
            // Emptied before getSpecializationList_2 refills it.
            presenter.specializationList = listOf()
            presenter.getSpecializationList_2()
            presenter.getProvidersList(providerId = null, specializationId = null, currentAddress = currentAddress!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv_providers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last visible position from the previous callback, -1 before the first one, so a page
            // load needs that position to have changed.
            private var lastVisibleItemPosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) {
                    // The shadow hides only when the list is at its top while a scroll is in
                    // progress (scrollState above idle); horizontal-only moves leave it unchanged.
                    if (!rv_providers.canScrollVertically(-1) && recyclerView.scrollState > 0) {
                        view_shadow.visibility = View.GONE
                    } else {
                        view_shadow.visibility = View.VISIBLE
                    }
                }
                val currentLastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Load the next page when the list gets close to its end
                if (currentLastItem == recyclerView.adapter!!.itemCount - 5) {
                    if (lastVisibleItemPosition != currentLastItem && lastVisibleItemPosition != -1) {
                        // Pages stop at totalPage; the stored specialization id is sent unless it
                        // equals "0", in which case null goes instead.
                        if (presenter.providerListPage < presenter.totalPage) {
                            presenter.providerListPage = presenter.providerListPage.plus(1)
                            currentAddress?.let {
                                presenter.getProvidersList(providerId = null, specializationId = presenter.specializationId.takeIf { id -> id != "0" }, currentAddress = it)
                            }
                        }
                    }
                }
                lastVisibleItemPosition = currentLastItem
            }
        })
        rv_providers.addItemDecoration(DividerItemDecorator(requireActivity(), false, true, resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start), resources.getDimensionPixelSize(R.dimen.toolbar_back_button_margin_start), false))
    }

    override fun showScreenState(screenState: ScreenState) {
        // Loading hides the keyboard, shows the loading dialog and makes the list invisible
        // without removing its space; Error shows the warning with its message and leaves the list
        // as is; every other state hides the dialog and shows the list.
        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(requireActivity(), null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
                rv_providers.visibility = View.INVISIBLE
            }
            is ScreenState.Error -> UiUtils.changeFullscreenDialogState(fullscreen_dialog, "WARNING", null, screenState.errorMessage)
            else -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
                rv_providers.show()
            }
        }
    }

    override fun showProviderList(providerList: List<Pair<Provider, ProviderAddress?>>) {
        // Keeps a mutable copy; the adapter receives the incoming list and is not updated while
        // profile is null.
        this.providerList = providerList.toMutableList()
        profile?.let { providerAdapter?.setItems(providerList, it) }
    }

    override fun showSpecializationList(specializationList: List<Specialization>) {
        // Same pattern as showProviderList: a copy is stored, and the specialization adapter is
        // only updated when profile is set.
        this.specializationList = specializationList.toMutableList()
        profile?.let { specAdapter?.setItems(specializationList, it) }
    }
}
