/*
 * Exposes the fragment it wraps as the navigator of TariffLimitInfoScope.
 */
package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.tariff.limitinfo.TariffLimitInfoScope

/**
 * Fragment host that implements [TariffLimitInfoScope].
 */
class TariffLimitInfoFragmentHost(
    private val fragment: Fragment
): TariffLimitInfoScope {

    /**
     * Each read returns that same fragment instance.
     */
    override val navigator: Fragment
        get() = fragment
}
