/*
 * Supplies FeatureMainPresenter on demand by asking DependencyResolver for it with the fragment
 * and owner provider given here. The qualifier, bundle provider and parameter definition are
 * accepted but not forwarded, and nulls go in their place.
 */
package app.feature.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import app.di.DependencyResolver
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureMainPresenterLazy(
    private val fragment: Fragment,
    parameters: Qualifier? = null,
    provider: (() -> Bundle)? = null,
    private val ownerProvider: () -> ViewModelOwner,
    lazyProvider: ParametersDefinition? = null) : Function0<FeatureMainPresenter> {

    override fun invoke(): FeatureMainPresenter {
        return DependencyResolver.getViewModel(fragment, null, null, ownerProvider, FeatureMainPresenter::class, null)
    }
}
