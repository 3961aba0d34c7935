/*
 * Lazy factory for FoodPresenter. On invoke it resolves the presenter with getViewModel, forwards
 * only the fragment and the owner factory, and passes null for qualifier, state and parameters.
 */
package food.feature

import androidx.fragment.app.Fragment
import app.di.DependencyResolver.getViewModel

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Any)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    parameters: (() -> Any)?
) : () -> FoodPresenter {

    override fun invoke(): FoodPresenter {
        return getViewModel(fragment, null, null, owner, FoodPresenter::class, null)
    }
}
