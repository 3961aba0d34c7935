package app.sse

import app.sse.event.UpdatesListener
import app.sse.event.UpdatesManager
import events.local.EventGateway
import events.local.EventRegistrar
import events.local.HandlerRegistry
import app.net.ssl.ClientProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Server-sent events: the one stream manager (looked up as UpdatesListener; AuthManager starts and
 * stops it) and the registry through which screens add receivers for event types.
 */
val SseModule: Module.() -> Unit = {
    single { HandlerRegistry() } bind EventGateway::class

    single { EventRegistrar(get()) }

    // The stream uses the SSE-configured client.
    single<UpdatesListener> {
        UpdatesManager(get(), get(), get(named(ClientProvider.ClientType.SSE)), get(), get(), get())
    }
}
