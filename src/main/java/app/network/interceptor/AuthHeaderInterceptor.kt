/*
 * Adds JSON content headers and the session id header to each outgoing request when a session
 * token exists.
 */
package app.network.interceptor

import app.network.auth.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val tokenProvider: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With an empty token the request goes out unchanged, so none of the three headers is
        // sent.
        if (tokenProvider.token.isEmpty()) return chain.proceed(chain.request())
        
        val newRequest = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("x-auth-session-id", tokenProvider.token)
            .build()
        
        return chain.proceed(newRequest)
    }
}
