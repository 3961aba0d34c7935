/*
 * Supplies the ResetPinPresenter when invoked by resolving it through DependencyResolver with the
 * fragment and the paramsProvider owner factory. It serves as the initializer for the fragment's
 * lazy presenter.
 */
package app.auth.resetpin

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class ResetPinViewModelProvider
@Suppress("UNUSED_PARAMETER")
constructor(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    state: Function0<*>? = null,
    private val paramsProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    parameters: Function0<*>? = null
) : Function0<ResetPinPresenter> {
    override fun invoke(): ResetPinPresenter =
        DependencyResolver.resolve(fragment, null, null, paramsProvider, ResetPinPresenter::class, null)
}
