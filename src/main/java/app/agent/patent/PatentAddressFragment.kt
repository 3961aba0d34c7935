/*
 * Lets the user pick a patent address from a searchable list. On view creation it sets up the
 * toolbar, attaches the adapter and the search watcher, then asks the presenter to load addresses
 * for the district type, request key, parent value and region id read from the arguments. Tapping
 * a row sends the choice back as a fragment result keyed by requestKey and closes the screen.
 */
package app.agent.patent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.analytics.addTextWatcher
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.agent.model.EnumAddressRequestKey
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class PatentAddressFragment : BaseFragment(R.layout.fragment_patent_address), PatentAddressContract {

    /**
     * The presenter is created on first access without synchronisation, so that first access
     * should come from a single thread. The also block registers a FragmentLifecycleObserver with
     * the Lazy while the fragment is being constructed.
     */
    private val viewModel: PatentAddressPresenter by lazy(
            LazyThreadSafetyMode.NONE,
            KoinViewModelProvider(this, null, null, FragmentViewModelStoreProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Each argument comes through its reader, which throws if its key holds another type. The
     * title, type and requestKey readers also fail when their key is missing.
     */
    private val toolbarTitle: String by ArgumentProperty(ToolbarTitleArgumentReader("EXTRA_TITLE", null))

    private val type: EnumPatentDistrictType by ArgumentProperty(DistrictTypeArgumentReader("EXTRA_DISTRICT_TYPE", null))

    private val parentValue: String? by ArgumentProperty(ParentValueArgumentReader("EXTRA_PARENT_VALUE", null))

    private val requestKey: EnumAddressRequestKey by ArgumentProperty(RequestKeyArgumentReader("EXTRA_REQUEST_KEY", null))

    private val regionId: String? by ArgumentProperty(RegionIdArgumentReader("EXTRA_REGION_ID", null))

    /**
     * The listener builds a bundle holding the address value, whether it is the final element, and
     * its display name, all under the companion keys. It posts this bundle under requestKey.name
     * for the screen that asked.
     */
    val adapter = PatentAddressAdapter { useCaseItem ->
        setFragmentResult(requestKey.name, bundleOf(
                BUNDLE_KEY_PATENT_ADDRESS to useCaseItem.value,
                BUNDLE_KEY_IS_FINAL to useCaseItem.isFinalElement,
                BUNDLE_KEY_NAME to useCaseItem.name
        ))
        // The screen closes as soon as one address is chosen.
        popFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(this@PatentAddressFragment.toolbarTitle)
                setNavigationOnClickListener {
                    popFragment()
                }
            }
            // The same move as on other screens: the title is shown in the custom TextView and
            // cleared on the Toolbar so it is not drawn twice.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).setOnApplyWindowInsetsListener(ViewInsetsListener.INSTANCE)
        // The filter is handed viewModel.addresses on every change, so each search runs
        // over the full loaded list rather than the last filtered result.
        requireView().findViewById<EditText>(R.id.searchEditText).addTextWatcher {
            // Hand the filter the loaded addresses before filtering by the typed text; the list a
            // running search reads is never changed
            viewModel.addressFilter.favourites = viewModel.addresses
            viewModel.addressFilter.filter(it)
        }
        // Loading starts only after the adapter and the search watcher are attached.
        viewModel.loadAddresses(type, requestKey, parentValue, regionId)
    }

    /**
     * Shows or hides the full-screen progress bar. GONE, unlike INVISIBLE, also frees its layout
     * space.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = View.GONE
        }
    }

    /**
     * Keys of the result bundle. The screen reading the result must use these same names.
     */
    companion object {
        const val BUNDLE_KEY_PATENT_ADDRESS = "BUNDLE_KEY_PATENT_ADDRESS"
        const val BUNDLE_KEY_IS_FINAL = "BUNDLE_KEY_IS_FINAL"
        const val BUNDLE_KEY_NAME = "BUNDLE_KEY_NAME"
    }

}
