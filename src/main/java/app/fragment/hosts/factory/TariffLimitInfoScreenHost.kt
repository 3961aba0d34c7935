package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.tariff.limitinfo.TariffLimitInfoScope

/** Host of a tariff limit's details: the screens they lead to replace the content of [navigator]. */
interface TariffLimitInfoScreenHost : TariffLimitInfoScope

class TariffLimitInfoScreenHostImpl(override val navigator: Fragment) : TariffLimitInfoScreenHost
