/*
 * Lets the user pick a card type for a withdrawal. The top list shows the view model's three card
 * items. Tapping one stores it in viewModel.selectedCard, moves the highlight to it and enables
 * the action button. The action button opens CardPayloadFragment only for ELCART and shows an
 * under-development dialog otherwise. Each handler reaches the screen through viewModel.view and
 * casts it back to this fragment, so it acts only while a view is attached.
 */
package app.wallet.list.footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import agent.di.adapter.CardItemAdapter
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.fragment.hosts.mixed.MixedFragmentHost
import app.ui.dialog.setupInsetsListener
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.wallet.list.header.CardPayloadFragment
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardTypeFragment : BaseFragment(R.layout.fragment_withdraw_card_type), WithdrawCardTypeView {

    // The view model follows this fragment's lifecycle through the observer
    private val viewModel: CardTypeViewModel by viewModel<CardTypeViewModel>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Stores the tapped item, sets the highlight to that item's index in the adapter's items, then
     * redraws the whole list so that both the old and the new row rebind.
     */
    private val topAdapter: CardItemAdapter = CardItemAdapter {
        viewModel.selectedCard = it
        viewModel.view?.let { view ->
            (view as CardTypeFragment).topAdapter.selectedPosition = view.topAdapter.items.indexOf(it)
            view.topAdapter.notifyDataSetChanged()
        }

        // The button is enabled exactly when selectedCard is non-null.
        viewModel.view?.let { view ->
            (view as CardTypeFragment).requireView().findViewById<ProgressButton>(R.id.actionButton).isEnabled =
                viewModel.selectedCard != null
        }
    }

    private val bottomAdapter = BankCardAdapter {
        viewModel
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
     * thread, such as the main thread.
     */
    private val presenter: BankCardListView by lazy<BankCardListView>(LazyThreadSafetyMode.NONE) {
        MixedFragmentHost(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setTitle(R.string.withdraw_type)
                // Back navigation pops this fragment off the stack.
                setNavigationOnClickListener { this@CardTypeFragment.popFragment() }
            }
            // The title is set on the Toolbar, copied into the custom toolbarTitle view, then
            // cleared on the Toolbar, so it appears only once.
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<View>(R.id.actionButton).setClickListener {
            val selectedCard = viewModel.selectedCard
            // A null selection or any type other than ELCART goes to the under-development dialog.
            if (selectedCard?.type == EnumCardProvider.ELCART) {
                viewModel.view?.let {
                    viewModel.selectedCard!!.let { card ->
                        ((it as CardTypeFragment).presenter as MixedFragmentHost).apply {
                            // Navigation goes through the host's fragment, which replaces the
                            // current screen with the payload form for the chosen card.
                            fragment.replaceScreen(CardPayloadFragment.newInstance(card))
                        }
                    }
                }
            } else {
                viewModel.view?.let {
                    (it as BaseFragment).showMessageDialog(R.string.under_development, null)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.topRecyclerView).adapter = topAdapter
        requireView().findViewById<RecyclerView>(R.id.bottomRecyclerView).adapter = bottomAdapter

        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()

        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(FooterInsetsListener(this))

        // The top list is filled with the view model's fixed items each time the view is created.
        viewModel.view?.let {
            (it as CardTypeFragment).topAdapter.submitItems(viewModel.cardItems)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The insets helper is applied to the parent container, when there is one, before the
        // layout is inflated.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
