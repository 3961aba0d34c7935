package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import withdraw.card.preview.CardPreviewRouter

/**
 * Fragment host that implements [CardPreviewRouter].
 */
class CardPreviewFragmentRouter(private val fragment: Fragment) : CardPreviewRouter
