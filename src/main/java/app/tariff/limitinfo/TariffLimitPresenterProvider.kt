/*
 * Creates the screen's presenter on demand. Each invoke asks the getViewModel helper for a
 * TariffLimitInfoPresenter bound to the fragment, passes the owner and parameter suppliers through
 * and gives null for the first two arguments.
 */
package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import app.wallet.di.getViewModel as resolveViewModel

class TariffLimitPresenterProvider(
        val fragment: Fragment,
        qualifier: org.koin.core.qualifier.Qualifier?,
        state: (() -> Any?)?,
        val extrasProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
        val parametersProvider: (() -> Any?)?
) : () -> TariffLimitInfoPresenter {

    override fun invoke(): TariffLimitInfoPresenter {
        return fragment.resolveViewModel(null, null, extrasProvider, TariffLimitInfoPresenter::class, parametersProvider)
    }

}
