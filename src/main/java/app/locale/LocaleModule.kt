package app.locale

import app.locale.data.LocaleService
import org.koin.core.module.Module

/**
 * The pending-intent queue: one LocaleService shared by MainActivity (which queues ACTION_VIEW
 * intents) and the screens that take them.
 */
val LocaleModule: Module.() -> Unit = {
    single { LocaleService() }
}
