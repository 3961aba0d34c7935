/*
 * Resolves QrScannerPresenter from the fragment's Koin container as a view model, with the owner
 * function deciding which view model store holds it. QrScannerFragment invokes it once, through
 * its lazy presenter delegate.
 */
package app.ui.scan

import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.android.ext.android.getKoin
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class PresenterProvider(
        private val fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        private val owner: () -> ViewModelOwner,
        parameters: (() -> Any?)?
) : () -> QrScannerPresenter {
    override fun invoke(): QrScannerPresenter = fragment.getKoin().getViewModel(
            null,
            null,
            owner,
            QrScannerPresenter::class,
            null
    )
}
