/*
 * Sets up the top-level services screen once its view exists. The toolbar, the search field, the
 * favourites field and the category list each open another screen through replaceScreen. A
 * coroutine tied to the view lifecycle loads the categories and fills the list.
 */
package app.spp.servicelist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.analytics.finishOrPopBack
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.spp.favourite.dialog.FavouriteServiceFragment
import app.spp.gateway2.SppInteractor
import app.spp.gateway2.loadCategoriesCoroutine
import app.spp.insets.actionbar.SppServiceListFragment
import app.spp.refresh.SppSearchFragment
import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.spp.ui.servicelist.view.SppCategoryView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

/**
 * The services list the services feature opens with no launch data (FeatureSppFragment's Empty):
 * the search field, the favourite services and the top-level categories. A category opens its
 * subcategories and services (SppServiceListFragment), which read the categories cached here.
 */
class ServicesListFragment : BaseFragment(R.layout.fragment_spp_services) {

    /**
     * Koin's inject() is lazy, so the interactor is resolved on its first read, inside the loading
     * coroutine.
     */
    private val interactor: SppInteractor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().finishOrPopBack() }
            findViewById<TextView>(R.id.toolbarTitle).setText(R.string.spp_services)
        }
        view.findViewById<View>(R.id.searchEditText).setClickListener { replaceScreen(SppSearchFragment()) }
        view.findViewById<View>(R.id.favouritesView).setClickListener { replaceScreen(FavouriteServiceFragment()) }
        val categoryView = view.findViewById<SppCategoryView>(R.id.providerView)
        // Only the tapped category's id and title are passed on; the child screen reads the rest
        // from the categories cached by the load below.
        categoryView.onProviderItemClickListener = { category ->
            replaceScreen(SppServiceListFragment.newInstance(category.id, category.title))
        }
        // Launched on the view lifecycle's scope, so the load is cancelled when the view is
        // destroyed and setItems never reaches a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading(true)
            try {
                // The true argument goes to loadCategoriesCoroutine unchanged. From its result,
                // only items with both show and isCategory set are listed; a visible item with
                // isCategory false is dropped.
                categoryView.setItems(loadCategoriesCoroutine(true, interactor).filter { it.show && it.isCategory })
            } catch (e: Exception) {
                reportError(e)
            } finally {
                // The finally block hides the progress bar after success, failure or cancellation.
                showLoading(false)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The view?. call makes this a no-op once the view is gone, for example when finally runs
        // after onDestroyView.
        view?.findViewById<View>(R.id.fullScreenProgressBar)?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
