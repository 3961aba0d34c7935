package app.tariff.limitinfo

import androidx.fragment.app.Fragment

/**
 * Navigation of the tariff/limit screen: the screens it leads to are opened from [fragment].
 */
class TariffLimitInfoRouter(val fragment: Fragment) : TariffLimitInfoScope {
    /** The fragment that the presenter's navigation replaces screens from. */
    override val navigator: Fragment get() = fragment
}

/** Builds the router for [fragment] on first use. */
internal class TariffLimitInfoScopeProvider(private val fragment: Fragment) : () -> TariffLimitInfoScope {
    override fun invoke(): TariffLimitInfoScope = TariffLimitInfoRouter(fragment)
}
