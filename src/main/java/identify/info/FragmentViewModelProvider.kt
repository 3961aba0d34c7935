/*
 * Resolves the IdentifyInfoPresenter through DependencyResolver, scoped to the owner that
 * storeOwnerProvider returns; because it is a function that returns the presenter, it can serve
 * directly as a lazy initializer.
 */
package identify.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    private val storeOwnerProvider: () -> ViewModelOwner,
    parameters: (() -> ParametersHolder)?
) : () -> IdentifyInfoPresenter {
    override operator fun invoke(): IdentifyInfoPresenter =
        app.di.DependencyResolver.getViewModel(fragment, null, null, storeOwnerProvider, IdentifyInfoPresenter::class, null)
}
