package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import app.di.viewmodel.resolveViewModel

class TariffLimitPresenterProvider(
        val fragment: Fragment,
        qualifier: h0.b.c.l.a?,
        state: (() -> Any?)?,
        val extrasProvider: () -> h0.b.b.a.a,
        val parametersProvider: (() -> Any?)?
) : () -> TariffLimitInfoPresenter {

    override fun invoke(): TariffLimitInfoPresenter {
        // Only extrasProvider and parametersProvider reach resolveViewModel. Qualifier and state
        // are not passed on.
        return fragment.resolveViewModel(null, null, extrasProvider, TariffLimitInfoPresenter::class, parametersProvider)
    }

}
