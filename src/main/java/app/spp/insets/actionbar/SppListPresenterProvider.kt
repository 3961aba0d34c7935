/*
 * Gives the service list's presenter as a function object, so the view model lookup runs only when
 * invoke is called, not when the provider is built.
 */
package app.spp.insets.actionbar

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and state arguments are not stored; only the fragment and the two providers are
 * kept for invoke.
 */
class SppListPresenterProvider(private val fragment: Fragment, qualifier: Qualifier?, state: (() -> Bundle)?,
                              private val ownerProvider: () -> ViewModelOwner, private val parametersProvider: () -> Any?) : () -> SppListPresenter {
    override fun invoke(): SppListPresenter {
        // Resolved by class against the ViewModelOwner from ownerProvider, with construction
        // parameters taken from parametersProvider.
        return DependencyResolver.getViewModel(fragment, null, null, ownerProvider, SppListPresenter::class, parametersProvider)
    }
}
