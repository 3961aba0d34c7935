/*
 * Supplies the fragment's lazy presenter. Each call asks Koin, through getViewModel, for a
 * BankCardInfoPresenter held in the owner's ViewModelStore, passing along the parameters that
 * carry the card id.
 */
package app.wallet.topup.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import app.wallet.di.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BankCardInfoViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> BankCardInfoPresenter {

    override fun invoke(): BankCardInfoPresenter =
        fragment.getViewModel(null, null, owner, BankCardInfoPresenter::class, parameters)
}
