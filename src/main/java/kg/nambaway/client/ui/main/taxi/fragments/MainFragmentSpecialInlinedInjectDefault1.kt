package kg.nambaway.client.ui.main.taxi.fragments

import android.content.ComponentCallbacks
import kg.nambaway.client.data.PreferencesHelper

internal class MainFragmentSpecialInlinedInjectDefault1(
        private val callbacks: ComponentCallbacks,
        private val qualifier: h0.b.c.l.a?,
        private val parameters: (() -> Any?)?) : () -> Any? {
    /**
     * Each call resolves PreferencesHelper with the stored qualifier and parameters; nothing is
     * cached here.
     */
    override fun invoke(): Any? {
        return e0.b.a.j0.a.a.a.t(callbacks).a_4.a().a(PreferencesHelper::class, qualifier, parameters)
    }
}
