/*
 * Address search screen: each edit of the text field cancels the presenter's running search and
 * launches a new one. The presenter sends states and result lists back through showState and the
 * adapter. Tapping a result writes it into the presenter of the target confirm-order screen, tells
 * that presenter the address changed, and closes this screen. The target is read from
 * targetFragment in onAttach, so it has to be set before this fragment is attached. The presenter
 * is a Koin view model, and its lifecycle observer is registered while the fragment is
 * constructed.
 */
package app.ui.home.insets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.popFragment
import app.cafe.order.picker.ConfirmOrderFragment
import app.cafe.order.picker.ConfirmOrderPresenter
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import ui.paging.EmptyState
import ui.paging.UiState
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAddressFragment : BaseFragment(R.layout.fragment_search_address), SearchAddressView {

    // The observer receives the lazy holder, not the presenter itself
    private val presenter by viewModel<SearchAddressPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    /**
     * This is null when the target fragment is missing or is not a SearchAddressCallback, and a
     * tap then only closes the screen.
     */
    var callback: SearchAddressCallback? = null

    val adapter by lazy {
        AddressAdapter {
            callback?.let { target ->
                val confirmPresenter = (target as ConfirmOrderFragment).presenter
                // This writes through the delegate object directly, passing the presenter and the
                // property reference as its receiver and property. It runs before
                // onAddressChanged, so that call is made after the address is updated.
                confirmPresenter.addressProperty.setValue(
                    confirmPresenter,
                    ConfirmOrderPresenter::addressProperty,
                    it
                )
                confirmPresenter.onAddressChanged()
            }
            // This runs whether or not a callback was found.
            popFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { popFragment() }
            // The toolbar's title is moved into the custom title view, then cleared so the Toolbar
            // itself draws no title.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        requireView().findViewById<VeldalinTextField>(R.id.editText).showKeyboard()
        requireView().findViewById<VeldalinTextField>(R.id.editText).setOnTextChangedListener { field ->
            presenter.apply {
                // The last job is cancelled here and search waits one second first, so only the
                // last edit within a second reaches the interactor.
                searchJob?.cancel()
                searchJob = launch { search(field) }
            }
        }
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.addressRecyclerView).apply {
            // The name is qualified so that the fragment's adapter is meant, not a member of the
            // widget that is in scope inside apply.
            setAdapter(this@SearchAddressFragment.adapter)
            // The divider goes on the RecyclerView nested inside the endless-scroll widget.
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).setOnApplyWindowInsetsListener(
            ActionBarInsetsListener(this)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the safe cast, any other target fragment, or none, leaves callback null.
        callback = targetFragment as? SearchAddressCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun showState(state: UiState) {
        // The presenter sends EmptyState when a search starts and LoadingState once results
        // arrive, so the bar shows only while a search runs. ErrorState hides it as well.
        requireView().findViewById<View>(kg.nambaway.client.R.id.progressBar).visibility =
            if (state == EmptyState) View.VISIBLE else View.GONE
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.addressRecyclerView).setState(state)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
