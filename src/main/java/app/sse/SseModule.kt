package app.sse

import app.sse.event.UpdatesListener
import app.sse.event.UpdatesManager
import events.local.EventGateway
import events.local.EventRegistrar
import events.local.HandlerRegistry
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Server-sent events: the one stream manager (looked up as UpdatesListener; AuthManager starts and
 * stops it) and the registry through which screens add receivers for event types.
 */
val SseModule: Module.() -> Unit = {
    single { HandlerRegistry() } bind EventGateway::class

    single { EventRegistrar(get()) }

    single<UpdatesListener> { UpdatesManager(get(), get(), get(), get(), get(), get()) }
}
