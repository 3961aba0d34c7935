package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import withdraw.card.preview.CardPreviewRouter

/**
 * Fragment host that implements [CardPreviewRouter].
 */
class CardPreviewFragmentRouter(@JvmField val fragment: Fragment) : CardPreviewRouter
