package app.di.koin

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** Access to the app's running Koin container for classes that Android creates (services). */
object KoinHolder {
    fun get(): Koin = GlobalContext.get()
}
