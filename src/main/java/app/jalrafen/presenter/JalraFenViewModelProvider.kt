package app.jalrafen.presenter

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

/**
 * Resolves JalraFenPresenter through DependencyResolver using ownerProducer; every other
 * argument is null.
 */
internal class JalraFenViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
) : () -> JalraFenPresenter {
    override fun invoke(): JalraFenPresenter = DependencyResolver.getViewModel(
        fragment,
        null,
        null,
        ownerProducer,
        JalraFenPresenter::class,
        null,
    )
}
