/*
 * Registers feed singletons in a Koin module: a Retrofit-created FeedApi, the gateway bound as
 * PageLayoutRemoteGateway, and the repository.
 */
package app.feed.di

import app.feed.api.FeedApi
import app.feed.api.MainFeedRestGateway
import app.layout.remote.PageLayoutRemoteGateway
import app.layout.remote.PageLayoutRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import retrofit2.Retrofit

object FeedModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Needs a Retrofit definition in the container.
        module.single { get<Retrofit>().create(FeedApi::class.java) }
        module.single { MainFeedRestGateway(get()) } bind PageLayoutRemoteGateway::class
        module.single { PageLayoutRepository(get()) }
    }
}
