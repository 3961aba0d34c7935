/*
 * Shows bank cards in a horizontal, expandable list led by an add-card tile, with a toggle that
 * blurs or reveals the details of every card. setItems wraps copies of the cards as rows. The
 * visibility toggle later flips the blur flag on those copies and sends a payload, so rows rebind
 * only their number and blur parts. Clicks and expansion changes go through handler objects that
 * receive this view. The init block wires the toggle before clicking it once, so the view opens
 * with cards blurred.
 */
package veldalin.wallet.nambaone.ui.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet.card.AddCardClickHandler
import app.wallet.card.AddCardHolderFactory
import app.wallet.card.AddCardItem
import app.wallet.card.BankCardHolderFactory
import app.wallet.card.BankCardItem
import app.wallet.card.BankCardItemClickHandler
import app.wallet.card.BankCardViewHolder
import app.wallet.card.CreateNewCardClickHandler
import app.wallet.card.ExpandClickListener
import app.wallet.card.ExpandStateListener
import app.analytics.dpToPx
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter
import ui.paging.UiState
import app.analytics.setClickListener
import kotlin.properties.Delegates.observable
import kotlinx.android.synthetic.main.widget_wallet_card.view.*
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.wallet.nambaone.R

// Payload keys for partial rebinds of a card item
private const val IDX_BOTTOM_TEXT_CHANGE = 1
private const val IDX_TOP_TEXT_CHANGE = 2
private const val IDX_LOGO_CHANGE = 3
private const val IDX_BLUR_CHANGE = 4
private const val IDX_NUMBER_CHANGE = 5

class BankCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Fires on every assignment, including the one caused by the click in init. The adapter it
     * uses is declared below but is already built by then, because property initializers and init
     * blocks run in declaration order. Example: going visible sets isBlurred to false on each
     * card, then rebinds positions 0 until itemCount with IDX_NUMBER_CHANGE and IDX_BLUR_CHANGE.
     * The add tile also gets this payload but is skipped when bound.
     */
    private var isBankCardVisible: Boolean by observable(true) { _, _, visible ->
        cardAdapter.items.forEach { (it as? BankCardItem)?.card?.isBlurred = !visible }
        cardAdapter.notifyItemRangeChanged(0, cardAdapter.itemCount, listOf(IDX_NUMBER_CHANGE, IDX_BLUR_CHANGE))
    }

    val cardAdapter = CardAdapter(BankCardItemClickHandler(this), AddCardClickHandler(this))

    var onAddCardClickListener: (() -> Unit)? = null
    var onCreateNewCardClickListener: (() -> Unit)? = null
    var onCardItemClickListener: ((BankCard) -> Unit)? = null

    init {
        inflate(context, R.layout.widget_wallet_card, this)
        setCardRecyclerView()
        actionView.setOnClickListener { toggleBankCardVisible(it) }
        createCardTextView.clipToOutline = true
        createCardTextView.setClickListener(CreateNewCardClickHandler(this))
        titleView.setOnClickListener(ExpandClickListener(this))
        expandableLayout.setOnExpansionChangeListener(ExpandStateListener(this))
        // Runs the listener set above once, so visibility goes from its initial true to false and
        // the cards start blurred.
        actionView.performClick()
    }

    fun setItems(items: List<BankCard>) {
        // The cards are copied, so later blur toggles change the copies and not the caller's
        // BankCard objects. Each copy starts blurred to match the current visibility toggle.
        cardAdapter.items = items.map { BankCardItem(it.copy().apply { isBlurred = !isBankCardVisible }) }.toMutableList()
        // The add-card tile always leads a non-empty list
        if (cardAdapter.items.isNotEmpty() && cardAdapter.items[0] !is AddCardItem) {
            cardAdapter.items.add(0, AddCardItem)
        }
        cardAdapter.notifyDataSetChanged()
        // Checks the caller's list, so the toggle is hidden when no cards were given. For example,
        // two cards give three adapter rows: the add tile, then card, card.
        actionView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setLoading(state: UiState) {
        cardRecyclerView.setState(state)
    }

    private fun toggleBankCardVisible(view: View) {
        isBankCardVisible = !isBankCardVisible
    }

    private fun setCardRecyclerView() {
        cardRecyclerView.apply {
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            applyRecyclerOffsets(0, context.dpToPx(16))
            setAdapter(cardAdapter)
        }
    }

    /** The base the row classes (BankCardItem, AddCardItem) extend. */
    abstract class CardItem2 : CardItem()

    class CardAdapter(
        val onItemClickListener: (BankCardItem) -> Unit,
        val onAddClickListener: () -> Unit
    ) : MultiTypeAdapter<CardItem>() {

        init {
            registerHolder(BankCardItem::class.java, BankCardHolderFactory(this))
            registerHolder(AddCardItem::class.java, AddCardHolderFactory(this))
        }

        /**
         * An empty payload list means a full bind by the base adapter. Otherwise only payloads[0]
         * is read, as a List of IDX keys, and each key updates one view of a BankCardViewHolder in
         * the order listed. Rows that are not BankCardItem, such as the add tile, are left as they
         * are.
         */
        override fun onBindViewHolder(holder: ItemViewHolder<CardItem>, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val changes = payloads[0].let { it as List<*> }
                val item = items[position]
                if (item is BankCardItem) {
                    changes.forEach {
                        when (it as Int) {
                            IDX_BOTTOM_TEXT_CHANGE -> (holder as BankCardViewHolder).bottomText.text = item.card.name
                            IDX_TOP_TEXT_CHANGE -> (holder as BankCardViewHolder).topText.text = item.card.bankName
                            IDX_LOGO_CHANGE -> (holder as BankCardViewHolder).setProviderLogo(item.card.provider)
                            IDX_BLUR_CHANGE -> (holder as BankCardViewHolder).setBlurred(item.card.isBlurred)
                            IDX_NUMBER_CHANGE -> (holder as BankCardViewHolder).cardNumberText.text = item.card.cardNumber
                        }
                    }
                }
            }
        }


    }

    abstract class CardItem

}
