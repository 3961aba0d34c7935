package app.di2

import app.analytics.AppCoroutineScope

object DefaultServiceFactory: (h0.b.c.n.b, h0.b.c.k.a) -> AppCoroutineScope {

    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): AppCoroutineScope {
        // Builds a new scope on each call; AppModule registers it as Single.
        return AppCoroutineScope()
    }
}
