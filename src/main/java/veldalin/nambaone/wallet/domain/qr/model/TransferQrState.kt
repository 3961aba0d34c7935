/*
 * Two modes, PAY and TRANSFER, each holding a string resource for its title.
 */
package veldalin.nambaone.wallet.domain.qr.model

import veldalin.wallet.nambaone.R

enum class TransferQrState(val title: Int) {
    PAY(R.string.action_pay),
    TRANSFER(R.string.action_transfer),
}
