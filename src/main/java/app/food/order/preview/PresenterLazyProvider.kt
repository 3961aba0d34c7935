/*
 * Resolves the preview presenter through the dependency resolver when invoked. It serves as the
 * fragment's lazy initializer, so the owner and parameters suppliers run only on first access.
 */
package app.food.order.preview

import androidx.fragment.app.Fragment
import app.di.DependencyResolver.getViewModel

internal class PresenterLazyProvider(
    private val fragment: Fragment,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parameters: () -> Any?
) : Function0<PreviewOrderPresenter> {
    override fun invoke(): PreviewOrderPresenter {
        return getViewModel(
            fragment,
            null, null, owner,
            PreviewOrderPresenter::class, parameters
        ) as PreviewOrderPresenter
    }
}
