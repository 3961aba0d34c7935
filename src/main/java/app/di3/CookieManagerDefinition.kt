/*
 * Creates a java.net CookieManager with the ACCEPT_ORIGINAL_SERVER policy, so it keeps only
 * cookies from the server the request went to.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import java.net.CookieManager
import java.net.CookiePolicy

object CookieManagerDefinition {
    val instance: (Scope, ParametersHolder) -> CookieManager = { _, _ ->
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        cookieManager
    }
}
