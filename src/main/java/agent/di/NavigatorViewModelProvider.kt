/*
 * Serves as the initializer of AgentContainerFragment's lazy NavigatorViewModel. It asks
 * DependencyResolver.getViewModel for the class, passing the fragment and the owner supplied by
 * storeProvider.
 */
package agent.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NavigatorViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    private val storeProvider: (() -> ViewModelOwner),
    parameters: (() -> ParametersHolder)?
) : (() -> NavigatorViewModel) {
    /**
     * Runs once per container fragment instance, when its lazy view model is first read.
     */
    override fun invoke(): NavigatorViewModel =
        app.di.DependencyResolver.getViewModel(fragment, null, null, storeProvider, NavigatorViewModel::class, null)
}
