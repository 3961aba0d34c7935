/*
 * Shows a screen where the user types a bank card number for withdrawing to a given card type,
 * then opens a preview screen. The card item comes in through the fragment arguments, sets the
 * titles and is passed to the presenter. A number that passes validation is stored on the
 * presenter as a BankCardMask and enables the button. A click reads that mask back, opens the
 * preview with the mask and the card, and logs an analytics event.
 */
package app.wallet.list.header

import app.analytics.tracker.logEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import app.navigation.ArgumentProperty
import app.analytics.withArguments
import app.di.DependencyResolver
import org.koin.core.parameter.parametersOf
import withdraw.card.preview.WithdrawCardPreviewFragment
import app.client.wallet.hosts.mixed.WithdrawCardFragmentNavigator as CardPayloadRouter
import app.ui.dialog.setupInsetsListener
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.androidx.viewmodel.ViewModelOwner

class CardPayloadFragment() :
    BaseFragment(R.layout.fragment_withdraw_card_payload),
    WithdrawCardView {

    companion object {
        /**
         * This factory puts the card item under the same key that cardType reads, so the screen
         * has a card to work with.
         */
        fun newInstance(cardItem: CardItem): CardPayloadFragment {
            return CardPayloadFragment().apply {
                withArguments(
                    "EXTRA_CARD_ITEM" to cardItem,
                )
            }
        }
    }

    /**
     * The default is null, so without an EXTRA_CARD_ITEM argument the cast inside CardItemArgument
     * fails instead of yielding a value.
     */
    val cardType: CardItem by ArgumentProperty(CardItemArgument("EXTRA_CARD_ITEM", null))

    // The presenter is bound to the fragment lifecycle as soon as the fragment is created.
    private val viewModel: Lazy<CardPayloadPresenter> = lazy(LazyThreadSafetyMode.NONE) {
        // The presenter is scoped to this fragment's viewModelStore and receives cardType as its
        // constructor parameter, so presenter.card is the card from the arguments.
        DependencyResolver.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner(viewModelStore, this) },
            CardPayloadPresenter::class,
            { parametersOf(cardType) },
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val router: WithdrawCardNavigator by lazy(LazyThreadSafetyMode.NONE) {
        CardPayloadRouter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: VeldalinToolbar = requireView().findViewById(R.id.actionBar)
        toolbar.findViewById<Toolbar>(R.id.toolbar).run {
            title = getString(cardType.type.associationResId)
            setNavigationOnClickListener { popFragment() }
        }
        // The title is shown in the separate title view, not in the toolbar itself.
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = toolbar.findViewById<Toolbar>(R.id.toolbar).title
        // Clearing must come after the copy above, because the copy reads this toolbar title.
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = ""
        val expandView: VeldalinExpandView = requireView().findViewById(R.id.expandView)
        expandView.setHeaderTitle(
            getString(
                R.string.withdraw_to_card,
                getString(cardType.type.associationResId),
            ),
        )
        // The mask takes four groups of four digits separated by spaces. The callback gets the
        // field's value and ignores any value the validator rejects.
        requireView().findViewById<VeldalinTextField>(R.id.editText).setInputType(
            mask = "[0000] [0000] [0000] [0000]",
        ) { value: String ->
            val presenter = viewModel.value
            // A valid card number is stored and unlocks the button.
            if (BankCardMask.Validator.isValid(value)) {
                presenter.cardMask = BankCardMask(value)
                // The presenter's attached view is cast back to this fragment class to reach its
                // button, so this works only while that view is a CardPayloadFragment.
                val presenterView = presenter.view
                if (presenterView != null) {
                    (presenterView as CardPayloadFragment).requireView()
                        .findViewById<ProgressButton>(R.id.progressButton).isEnabled = true
                }
            }
        }
        val button: ProgressButton = requireView().findViewById(R.id.progressButton)
        button.setClickListener {
            val presenter = viewModel.value
            val presenterView = presenter.view
            if (presenterView != null) {
                // The non-null assertion relies on the input callback having stored a valid mask,
                // which is the same step that enables this button.
                val cardMask = presenter.cardMask!!
                val fragment = presenterView as CardPayloadFragment
                val navigator = fragment.router
                val item = fragment.cardType
                (navigator as CardPayloadRouter).fragment.replaceScreen(
                    WithdrawCardPreviewFragment().apply {
                        withArguments(
                            "EXTRA_CARD_NUMBER" to cardMask,
                            "EXTRA_CARD_ITEM" to item,
                        )
                    },
                )
            }
            // The event is logged on every click, even when no view is attached and no navigation
            // took place.
            presenter.analyticsInteractor.analytics.logEvent(
                "withdraw_card_number_filled",
                "card_type" to presenter.card.type.name,
            )
        }
        setupInsetsListener(requireView().findViewById<ViewGroup>(R.id.container))
        requireView().findViewById<ConstraintLayout>(R.id.container)
            .setOnApplyWindowInsetsListener(HeaderInsetsListener(this))
    }
}
