/*
 * A no-argument callback that makes the transfer fragment's router show a dialog.
 */
package app.spp.contract

class NavigateBackAction(private val transferFragment: TransferFragment) : () -> Unit {
    override fun invoke() {
        transferFragment.router.showDialog()
    }
}
