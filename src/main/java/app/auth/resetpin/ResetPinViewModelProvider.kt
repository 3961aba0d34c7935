package app.auth.resetpin

import androidx.fragment.app.Fragment
import app.di.resolve

internal class ResetPinViewModelProvider
@Suppress("UNUSED_PARAMETER")
constructor(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a? = null,
    state: Function0<*>? = null,
    private val paramsProvider: () -> h0.b.b.a.a,
    parameters: Function0<*>? = null
) : Function0<ResetPinPresenter> {
    // Resolves a new presenter on each call, so the fragment caches it behind a lazy.
    override fun invoke(): ResetPinPresenter =
        fragment.resolve(null, null, paramsProvider, ResetPinPresenter::class, null)
}
