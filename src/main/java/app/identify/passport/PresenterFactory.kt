package app.identify.passport

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PresenterFactory(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parametersProducer: () -> ParametersHolder
) : (() -> PassportPresenter) {

    override fun invoke(): PassportPresenter {
        // Asks Koin for the fragment-scoped PassportPresenter. The parameters producer is passed so
        // the launch mode reaches the ViewModel when it is created.
        return app.di.DependencyResolver.getViewModel(fragment, null, null, ownerProducer, PassportPresenter::class, parametersProducer)
    }
}
