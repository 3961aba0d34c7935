package app.wallet.payment

import androidx.fragment.app.Fragment
import app.wallet.mobile.di.viewmodel.ext.resolveViewModel

internal class PickerViewModelProvider(
    val fragment: Fragment,
    parameters: h0.b.c.l.a?,
    qualifier: (() -> Any?)?,
    val ownerProvider: (() -> h0.b.b.a.a)?,
    extra: (() -> Any?)?,
) : () -> PaymentMethodPickerPresenter {
    /**
     * Only fragment and ownerProvider are used. parameters, qualifier and extra are ignored, and
     * null is passed instead.
     */
    override fun invoke(): PaymentMethodPickerPresenter =
        resolveViewModel(fragment, null, null, ownerProvider, PaymentMethodPickerPresenter::class, null)
}
