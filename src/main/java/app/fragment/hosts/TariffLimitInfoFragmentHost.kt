package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.tariff.limitinfo.TariffLimitInfoScope

/**
 * Fragment host that implements [TariffLimitInfoScope.Fragment].
 */
class TariffLimitInfoFragmentHost(
    private val fragment: Fragment
): TariffLimitInfoScope.Fragment
