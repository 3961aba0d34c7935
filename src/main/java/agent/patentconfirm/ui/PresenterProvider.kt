/*
 * Resolves the PatentConfirmPresenter from the dependency container each time it is invoked,
 * scoping it to the owner that ownerProv supplies and handing over the given parameters.
 */
package agent.patentconfirm.ui

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Any?)?,
    val ownerProv: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    val parameters: (() -> Any?)?
) : () -> PatentConfirmPresenter {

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
