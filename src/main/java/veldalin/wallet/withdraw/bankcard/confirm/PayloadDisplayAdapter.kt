/*
 * List adapter for TitleAndValue rows; each row's holder comes from
 * TitleAndValueViewHolderFactory, registered in init before any item is bound.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import veldalin.nambaone.wallet.domain.user.model.TitleAndValue
import veldalin.wallet.nambaone.common.ui.adapter.BaseAdapter

internal class PayloadDisplayAdapter : BaseAdapter<TitleAndValue>() {

    init {
        registerHolder(TitleAndValue::class.java, TitleAndValueViewHolderFactory)
    }
}
