/*
 * Shows the saved transfer favourites and lets the user search, delete, add or pick one. Picking a
 * favourite returns its phone number, without country code, to the caller as a fragment result and
 * closes the screen. Adding opens a contact screen, and any result it posts under
 * "TRANSFER_FAVOURITE_CONTACT" triggers a reload. Before each search query, the search field
 * copies the presenter's current favourites into its filter. The presenter drives the progress
 * bar, placeholder, list and search field through showLoading and showItems.
 */
package app.transfer.favourites

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.analytics.addScreen
import app.analytics.addTextWatcher
import app.analytics.popFragment
import app.search.FavoriteContactFragment
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.transfer.view.TransferFavouritesView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import transfer.model.TransferFavourite
import ui.paging.LoadingState

class TransferFavouritesFragment :
    BaseFragment(R.layout.fragment_transfer_favourites),
    FavouritesView {

///////////////////////////////////////////////////////////////////////////
// Presenter
///////////////////////////////////////////////////////////////////////////

    private val viewModel: TransferFavouritesPresenter by viewModel<TransferFavouritesPresenter>().also {
        // This runs at construction and passes the lazy delegate itself, not the resolved
        // presenter, to the observer together with this fragment.
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbarActionBar = toolbar.findViewById<Toolbar>(R.id.toolbar)
        toolbarActionBar.setNavigationOnClickListener { popFragment() }
        toolbarActionBar.setTitle(R.string.transfer_favourite)
        toolbarActionBar.inflateMenu(R.menu.favourite)
        toolbarActionBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.itemAdd) {
                addScreen(FavoriteContactFragment())
            }
            // Returns true for every menu item, so any click counts as handled, not only itemAdd.
            true
        }
        // Moves the title set above into the custom toolbarTitle text view, then blanks the
        // Toolbar's own title so that only the custom view shows it.
        val toolbarLabel = toolbar.findViewById<Toolbar>(R.id.toolbar).title
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = toolbarLabel
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = ""

        // Any result under this key reloads favourites with invalidate set to true; the bundle
        // contents are ignored.
        setFragmentResultListener("TRANSFER_FAVOURITE_CONTACT")
        { _, _ ->
            viewModel.load(true)
        }

        // Sends the selected phone, without country code, back under RESULT_FAVOURITE_KEY, then
        // closes this screen.
        requireView().findViewById<TransferFavouritesView>(R.id.favouriteView)
            .onFavouriteItemClickListener = { favourite ->
                val phone = favourite.favouriteId.rawWithoutCountryCode
                setFragmentResult("RESULT_REQUEST_KEY", bundleOf("RESULT_FAVOURITE_KEY" to phone))
                popFragment()
            }

        requireView().findViewById<TransferFavouritesView>(R.id.favouriteView)
            .onRemoveItemCallback = { _, phone ->
                viewModel.deleteFavourite(phone)
            }

        requireView().findViewById<VeldalinTextField>(R.id.searchEditText).editText.addTextWatcher { query ->
            viewModel.run {
                // The filter is handed the current favourites on every keystroke, so searches see
                // reloads and deletions; the list a running search reads is never changed.
                filter.favourites = favourites
                filter.filter(query)
            }
        }

        (requireView().findViewById<View>(R.id.container) as ViewGroup).setupInsetsListener()
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(ActionBarTopInsetsListener(this))

        // Initial load with invalidate false; the observable favourites setter then pushes the
        // items to showItems.
        viewModel.load(false)
    }

    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showItems(items: List<TransferFavourite>, isFiltered: Boolean) {
        // An empty, unfiltered list shows the placeholder, hides the list and disables search. A
        // filtered result keeps the list and search enabled even when nothing matches, so the user
        // can still edit the query.
        requireView().findViewById<View>(R.id.emptyPlaceholderView).visibility =
            if (items.isEmpty() && !isFiltered) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.favouriteView).visibility =
            if ((!items.isEmpty()) || isFiltered) View.VISIBLE else View.GONE
        requireView().findViewById<VeldalinTextField>(R.id.searchEditText)
            .setEnabled((!items.isEmpty()) || isFiltered)
        requireView().findViewById<TransferFavouritesView>(R.id.favouriteView).apply {
            this.setItems(items)
            this.setState(LoadingState)
        }
    }

    companion object {
        const val EMPTY_FLAGS: Int = 0
    }
}
