/*
 * Creates the PatentPayloadPresenter through DependencyResolver for the given fragment, with the
 * store provider supplying the ViewModelOwner that scopes it.
 */
package agent.patentconfirm.util

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class PatentPayloadViewModelProvider(
    private val fragment: Fragment,
    private val storeProvider: () -> ViewModelOwner
) : () -> PatentPayloadPresenter {

    override fun invoke(): PatentPayloadPresenter {
        return DependencyResolver.resolve(
            fragment,
            null,
            null,
            storeProvider,
            PatentPayloadPresenter::class,
            null
        )
    }
}
