package app.di2

import veldalin.wallet.nambaone.App

class ServiceFactory2(private val app: App) : (h0.b.c.n.b, h0.b.c.k.a) -> u.i.b.y_2 {

    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): u.i.b.y_2 {
        // Builds a new instance per call; AppModule registers this factory as Single.
        return u.i.b.y_2(app)
    }
}
