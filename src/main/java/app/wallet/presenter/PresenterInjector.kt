package app.wallet.presenter

import androidx.fragment.app.Fragment
import app.client.main.di.viewmodel.ext.resolve

class PresenterInjector(
        val fragment: Fragment,
        qualifier: h0.b.c.l.a?,
        state: (() -> Any?)?,
        val owner: () -> h0.b.b.a.a,
        parameters: (() -> Any?)?
) : () -> WalletPresenter {
    /**
     * Resolves WalletPresenter through the supplied owner, passing null for the qualifier and
     * parameters.
     */
    override fun invoke(): WalletPresenter = fragment.resolve(null, null, owner, WalletPresenter::class, null)
}
