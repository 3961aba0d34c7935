package app.di2

import app.analytics.LazyAction
import veldalin.wallet.nambaone.App

class RestartHandlerFactory(private val app: App) : (h0.b.c.n.b, h0.b.c.k.a) -> LazyAction {

    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): LazyAction {
        // Each call builds a new RestartAction bound to the same app.
        return LazyAction(
            RestartAction(app)
        )
    }
}
