/*
 * Holds merchant and tag lists as state flows and a dispatcher for serializing merchant updates.
 */
package app.merchant.repository

import identity.support.MerchantLocalGateway
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.merchant.model.Merchant
import veldalin.nambaone.wallet.domain.merchant.model.Tag

class MerchantInMemoryGateway : MerchantLocalGateway {
    internal val merchantsFlow = MutableStateFlow<List<Merchant>>(emptyList())
    internal val tagsFlow = MutableStateFlow<List<Tag>>(emptyList())
    /**
     * One executor thread, so writers switching here run one at a time.
     */
    internal val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()


}
