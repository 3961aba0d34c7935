/*
 * Callable that starts card binding through the fragment's router, cast to TopupRouterImpl.
 */
package app.wallet.topup.methods

import app.router.wallet.TopupRouterImpl

class BindNewCardAction(private val fragment: TopupFragment) : () -> Unit {
    override fun invoke() {
        (fragment.router as TopupRouterImpl).bindNewCard()
    }
}
