package app.deeplink.screens

import androidx.fragment.app.Fragment
import app.di.viewmodel.ext.getViewModel

/**
 * Supplied to the lazy below. The presenter is looked up through owner each time invoke runs.
 */
class MainFeedViewModelFactory(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Any?)?,
    private val owner: () -> h0.b.b.a.a,
    parameters: (() -> Any?)?
) : () -> MainPresenter {
    override fun invoke(): MainPresenter {
        return fragment.getViewModel(null, null, owner, MainPresenter::class, null)
    }
}
