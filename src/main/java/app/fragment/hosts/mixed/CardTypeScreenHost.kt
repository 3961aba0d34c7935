package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.footer.BankCardListView

/** Host of the choice of card type to withdraw to: the next step opens from [fragment]. */
interface CardTypeScreenHost : BankCardListView {
    val fragment: Fragment
}

/** A [MixedFragmentHost], the type the card type screen casts its router to. */
class CardTypeScreenHostImpl(fragment: Fragment) : MixedFragmentHost(fragment), CardTypeScreenHost
