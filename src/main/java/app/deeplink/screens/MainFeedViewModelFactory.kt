/*
 * Resolves the MainPresenter through DependencyResolver. The owner supplier decides which
 * ViewModelStore holds it; qualifier, state and parameters are always passed as null.
 */
package app.deeplink.screens

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class MainFeedViewModelFactory(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Any?)?,
    private val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    parameters: (() -> Any?)?
) : () -> MainPresenter {
    override fun invoke(): MainPresenter {
        return DependencyResolver.getViewModel(fragment, null, null, owner, MainPresenter::class, null)
    }
}
