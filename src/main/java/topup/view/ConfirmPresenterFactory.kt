/*
 * Lazily supplies the fragment's TopupAgentConfirmPresenter, resolved through DependencyResolver
 * with the stored parameters.
 */
package topup.view

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class ConfirmPresenterFactory(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: Function0<*>?,
    private val parameters: Function0<*>?,
    owner: Function0<*>?
) : Function0<TopupAgentConfirmPresenter> {

    override fun invoke(): TopupAgentConfirmPresenter {
        // Only the fragment and parameters reach the resolver; the other slots are passed as null.
        return DependencyResolver.getViewModel(fragment, null, null, parameters, TopupAgentConfirmPresenter::class, null)
    }
}
