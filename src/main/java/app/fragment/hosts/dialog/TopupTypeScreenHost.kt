package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.topup.insets.TopupTypeComponent
import veldalin.wallet.nambaone.component.host.ComponentHost

/**
 * Host of the top-up type screen: the chosen way to top up (card, info page, agent) replaces the
 * content of [fragment].
 */
interface TopupTypeScreenHost : TopupTypeComponent {
    val fragment: Fragment
}

/** Also a [ComponentHost], the type the top-up type screen casts its component to. */
class TopupTypeScreenHostImpl(override val fragment: Fragment) : TopupTypeScreenHost, ComponentHost {

    override val navigator: Fragment
        get() = fragment
}
