package app.ui.scan

import androidx.fragment.app.Fragment
import app.di.getViewModel

/**
 * Called by the fragment's lazy delegate; the lookup goes through the owner that
 * FragmentViewModelProvider supplies.
 */
internal class PresenterProvider(
        private val fragment: Fragment,
        qualifier: h0.b.c.l.a?,
        state: (() -> Any?)?,
        private val owner: () -> h0.b.b.a.a,
        parameters: (() -> Any?)?
) : () -> QrScannerPresenter {
    override fun invoke(): QrScannerPresenter = fragment.getViewModel(
            null,
            null,
            owner,
            QrScannerPresenter::class,
            null
    )
}
