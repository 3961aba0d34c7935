package app.layout.remote

import app.feed.api.MainFeedRestGateway
import b0.a.e2
import b0.a.r0
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.PageLayout

class PageLayoutRepository(
    private val remoteGateway: PageLayoutRemoteGateway
) {

    suspend fun fetchPageLayouts(): List<PageLayout> {
        // The interface declares no members, so the gateway must be a MainFeedRestGateway or this
        // cast throws.
        val feedRemoteGateway = remoteGateway as MainFeedRestGateway
        return withContext(r0.b + e2.a) {
            feedRemoteGateway.loadPageLayouts()
        }
    }
}
