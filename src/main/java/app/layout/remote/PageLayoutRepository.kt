/*
 * Loads page layouts through the gateway cast to MainFeedRestGateway; the load runs on the IO
 * dispatcher under NonCancellable, so it is not cancelled when the caller is.
 */
package app.layout.remote

import app.feed.api.MainFeedRestGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.PageLayout

class PageLayoutRepository(
    private val remoteGateway: PageLayoutRemoteGateway
) {

    suspend fun fetchPageLayouts(): List<PageLayout> {
        val feedRemoteGateway = remoteGateway as MainFeedRestGateway
        return withContext(Dispatchers.IO + NonCancellable) {
            feedRemoteGateway.loadPageLayouts()
        }
    }
}
