/*
 * Shows the saved favourites with a search field and acts as the view that the presenter draws
 * into. On view creation it attaches itself to the presenter and sets up the toolbar, search, item
 * taps and the removal dialog. It then starts a forced load under its own supervisor job and error
 * handler. Search text runs through the presenter's filter, and the results come back through
 * showItems with isFiltering set.
 */
package app.spp.favourite.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.wallet.nambaone.R
import app.analytics.addTextWatcher
import app.analytics.popFragment
import app.analytics.replaceInActivity
import app.ui.focus.BaseFragment
import ui.paging.UiState
import org.koin.android.ext.android.getKoin
import e0.b.a.g0.spp.FeatureSppFragment
import e0.b.a.g0.spp.Payload
import veldalin.wallet.nambaone.ui.spp.view.SppFavouriteView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import app.ui.dialog.setupInsetsListener

class FavouriteServiceFragment : BaseFragment(R.layout.fragment_spp_favourite), FavouriteView {
    companion object{
        @JvmField val DEFAULT_FLAG = 0
    }
    /**
     * Resolved from Koin on first access, which happens in onViewCreated.
     */
    val presenter by lazy { getKoin().get<FavouriteServicePresenter>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first so that the observable favourites and the filter callback can reach this
        // view during the load started below.
        presenter.attachView(this)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).also {
            it.findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.spp_favourites)
                setNavigationOnClickListener { popFragment() }
            }
            // Copies the title set just above into the custom title TextView, then clears the
            // Toolbar's own title so only the TextView shows it.
            it.findViewById<TextView>(R.id.toolbarTitle).text = requireView().findViewById<VeldalinToolbar>(R.id.actionBar).findViewById<Toolbar>(R.id.toolbar).title
            it.findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).editText.addTextWatcher {
            // The delete icon is shown only while the query has text; otherwise DEFAULT_FLAG is
            // passed as the drawable.
            requireView().findViewById<VeldalinTextField>(R.id.searchEditText).setDrawableEnd(if (it.isNotEmpty()) R.drawable.ic_delete else DEFAULT_FLAG)
            // The filter is handed the current favourites before each query; the list a running
            // search reads is never changed.
            presenter.filter.favourites = presenter.favourites
            presenter.filter.filter(it)
        }
        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).setOnDrawableEndClickListener {
            requireView().findViewById<VeldalinTextField>(R.id.searchEditText).setText(null)
        }
        // Opens FeatureSppFragment for the tapped favourite's service id, identifier and amount,
        // replacing the current fragment in the activity.
        requireView().findViewById<SppFavouriteView>(R.id.favouriteView).onFavouriteItemClickListener = {
            requireActivity().replaceInActivity(FeatureSppFragment.newInstance(Payload(it.serviceId, it.identifier, it.amount)))
        }
        requireView().findViewById<SppFavouriteView>(R.id.favouriteView).onRemoveItemCallback = { position, favouriteId ->
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.spp_delete_favorite_service)
                setMessage(R.string.spp_delete_favourite_message)
                // Removal happens only from the positive button, whose listener gets this
                // fragment, the favourite id and its list position.
                setPositiveButton(R.string.action_delete, FavouriteRemoveClickListener(this@FavouriteServiceFragment, favouriteId, position))
                setNegativeButton(R.string.action_cancel, NoOpClickListener.INSTANCE)
                show()
            }
        }
        setupInsetsListener(requireView().findViewById<ViewGroup>(R.id.container))
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).setOnApplyWindowInsetsListener(TopInsetsListener.INSTANCE)
        // The fresh SupervisorJob becomes this coroutine's parent. An exception from load
        // therefore reaches FavouriteErrorHandler, which shows an ErrorState, instead of going up
        // to the presenter's job.
        presenter.launch(SupervisorJob() + FavouriteErrorHandler(presenter)) {
            // Passing true makes load show EmptyState while it waits.
            presenter.load(true)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showItems(items: List<SppFavourite>, isFiltering: Boolean) {
        requireView().findViewById<SppFavouriteView>(R.id.favouriteView)?.setItems(items)
        // If the list is empty only because a search matched nothing, the list and search field
        // stay visible so the query can be changed. An empty unfiltered list shows the placeholder
        // and disables search.
        requireView().findViewById<View>(R.id.emptyPlaceholderView).visibility = if(items.isEmpty() && !isFiltering) View.VISIBLE else View.GONE
        requireView().findViewById<SppFavouriteView>(R.id.favouriteView).visibility = if(items.isEmpty() && !isFiltering) View.GONE else View.VISIBLE
        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).isEnabled = !(items.isEmpty() && !isFiltering)
    }

    override fun showState(state: UiState) {
        // Uses view? rather than requireView, so a state that arrives after the view is destroyed,
        // for example from the error handler, is ignored.
        view?.findViewById<SppFavouriteView>(R.id.favouriteView)?.setState(state)
    }
}
