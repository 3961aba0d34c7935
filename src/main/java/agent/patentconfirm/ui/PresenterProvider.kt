package agent.patentconfirm.ui

import androidx.fragment.app.Fragment
import app.di.viewmodel.DependencyResolver

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Any?)?,
    val ownerProv: () -> h0.b.b.a.a,
    val parameters: (() -> Any?)?
) : () -> PatentConfirmPresenter {

    /**
     * Every call asks DependencyResolver for a presenter of this class, tied to the fragment
     * through ownerProv and parameters.
     */
    override fun invoke(): PatentConfirmPresenter {
        return DependencyResolver.getViewModel(
            fragment,
            null,
            null,
            ownerProv,
            PatentConfirmPresenter::class,
            parameters
        )
    }
}
