/*
 * Contract for producing OkHttp client builders and clients, so factories can wrap one another.
 */
package app.net.ssl

import okhttp3.OkHttpClient

interface ClientFactory {
    fun createBuilder(): OkHttpClient.Builder

    fun build(): OkHttpClient
}
