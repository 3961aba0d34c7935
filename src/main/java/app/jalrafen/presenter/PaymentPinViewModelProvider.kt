/*
 * Function object that hands out the payment PIN presenter; the fragment and owner producer are
 * captured at construction and used only when it is invoked.
 */
package app.jalrafen.presenter

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

/**
 * Resolves PaymentPinPresenter through DependencyResolver using ownerProducer; every other
 * argument is null.
 */
internal class PaymentPinViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
) : () -> PaymentPinPresenter {
    /**
     * The lookup is repeated on each call, and ownerProducer is passed on rather than called here.
     */
    override fun invoke(): PaymentPinPresenter = DependencyResolver.getViewModel(
        fragment,
        null,
        null,
        ownerProducer,
        PaymentPinPresenter::class,
        null,
    )
}
