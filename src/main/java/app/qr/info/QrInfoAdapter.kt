/*
 * Lists QrPaymentInfoItem steps, and every row is built by the shared QrInfoHolderFactory.
 */
package app.qr.info

import veldalin.nambaone.wallet.data.qr.model.QrPaymentInfoItem
import ui.list.MultiTypeAdapter

class QrInfoAdapter : MultiTypeAdapter<QrPaymentInfoItem>() {

    init {
        registerHolder(QrPaymentInfoItem::class.java, QrInfoHolderFactory)
    }
}
