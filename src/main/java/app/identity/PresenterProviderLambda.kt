package app.identity

import androidx.fragment.app.Fragment

internal class PresenterProviderLambda(
        val fragment: Fragment,
        parameters: h0.b.c.l.a?,
               ownerProvider: Function0<Any>,
        val scopeProvider: Function0<Any>,
        extrasProvider: Function0<Any>
) : Function0<Any> {

    /**
     * Resolves IdentityViewModel for this fragment, passing scopeProvider through.
     */
    override fun invoke(): Any =
        e0.b.a.j0.a.a.a.v(fragment, null, null, scopeProvider, IdentityViewModel::class, null)
}
