package app.locale

import app.locale.data.DeepLinkIntentHolder
import org.koin.core.module.Module

/**
 * The pending-intent queue: one DeepLinkIntentHolder shared by MainActivity (which queues ACTION_VIEW
 * intents) and the screens that take them.
 */
val DeepLinkIntentModule: Module.() -> Unit = {
    single { DeepLinkIntentHolder() }
}
