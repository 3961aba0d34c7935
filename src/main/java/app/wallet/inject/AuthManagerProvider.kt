/*
 * Supplies the AuthManager on demand: every invoke asks Koin through owner.get, so it resolves
 * whatever definition is registered at that moment.
 */
package app.wallet.inject

import android.content.ComponentCallbacks
import app.auth.AuthManager
import org.koin.android.ext.android.get
import org.koin.core.qualifier.Qualifier

class AuthManagerProvider(
    val owner: ComponentCallbacks,
    qualifier: Qualifier?,
    parametersProvider: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any {
        return owner.get<AuthManager>()
    }
}
