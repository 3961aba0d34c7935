/*
 * Supplies the picker presenter lazily by resolving PaymentMethodPickerPresenter through
 * DependencyResolver with the fragment and the given owner provider. Of its constructor arguments
 * only fragment and ownerProvider are forwarded; nulls go in their place.
 */
package app.wallet.payment

import androidx.fragment.app.Fragment
import app.di.DependencyResolver.resolveViewModel

internal class PickerViewModelProvider(
    val fragment: Fragment,
    parameters: org.koin.core.qualifier.Qualifier?,
    qualifier: (() -> Any?)?,
    val ownerProvider: (() -> org.koin.androidx.viewmodel.ViewModelOwner)?,
    extra: (() -> Any?)?,
) : () -> PaymentMethodPickerPresenter {
    override fun invoke(): PaymentMethodPickerPresenter =
        resolveViewModel(fragment, null, null, ownerProvider, PaymentMethodPickerPresenter::class, null)
}
