package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import withdraw.card.preview.CardPreviewRouter

/** Host of the card withdrawal preview: the confirmation opens from [fragment]. */
interface WithdrawCardPreviewScreenHost : CardPreviewRouter {
    val fragment: Fragment
}

class WithdrawCardPreviewScreenHostImpl(override val fragment: Fragment) : WithdrawCardPreviewScreenHost
