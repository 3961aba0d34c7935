/*
 * Builds FavoriteContactPresenter on demand for a fragment's lazy delegate. It resolves the
 * presenter as a view model through DependencyResolver, scoped to the owner that ownerProducer
 * returns.
 */
package app.search

import androidx.fragment.app.Fragment
import app.di.DependencyResolver.resolveViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class PresenterProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Any?)?,
    private val ownerProducer: () -> ViewModelOwner,
    parameters: (() -> Any?)?
) : Function0<FavoriteContactPresenter> {

    override fun invoke(): FavoriteContactPresenter =
        resolveViewModel(
            fragment,
            null,
            null,
            ownerProducer,
            FavoriteContactPresenter::class,
            null
        )
}
