package app.wallet.webapp.identity

import androidx.fragment.app.Fragment
import app.di.viewmodel.getViewModel

class ViewModelResolver(val fragment: Fragment,
                        qualifier: h0.b.c.l.a?,
                        argsExtractor: (() -> Any)?,
                        val scopeProvider: () -> h0.b.b.a.a,
                        parametersProvider: (() -> Any)?) : () -> IdentityCheckPresenter  {

    /**
     * Only scopeProvider is forwarded. The qualifier, argsExtractor and parametersProvider are
     * accepted but are passed on as null.
     */
    override fun invoke() =
        fragment.getViewModel(null, null, scopeProvider, IdentityCheckPresenter::class, null)
}
