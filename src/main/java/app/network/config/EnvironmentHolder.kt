package app.network.config

import android.content.Context
import android.content.SharedPreferences
import veldalin.wallet.nambaone.R

/**
 * Holds the server the app talks to. Host, port, SSL and API version are read on every access, so a
 * changed setting takes effect on the next request: first from the holder's own file ([store] writes
 * it; AuthManager.clearAllData clears only the default [preferences]), then from [preferences]; a
 * setting that was never stored falls back to the app's resources (environment_api_*).
 */
class EnvironmentHolder(
    private val preferences: SharedPreferences,
    private val context: Context
) {

    private val stored = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Points the app at another server; the setting outlives the app's own clearing of its data. */
    fun store(host: String, port: Int, ssl: Boolean, version: Int) {
        stored.edit().putString(KEY_HOST, host).putInt(KEY_PORT, port).putBoolean(KEY_SSL, ssl)
            .putInt(KEY_API_VERSION, version).commit()
    }

    /** The server now in use. */
    val environment: ApiConfig
        get() = environment()

    /** Same as [environment], for callers of the older accessor. */
    val legacy: ApiConfig
        get() = environment()

    /** Same as [environment]. */
    fun getApiConfig(): ApiConfig = environment()

    /** Builds the server settings from preferences, with the resource defaults. */
    fun environment(): ApiConfig {
        val resources = context.resources
        val source = if (stored.contains(KEY_HOST)) stored else preferences
        val host = source.getString(KEY_HOST, null)
            ?: resources.getString(R.string.environment_api_host)
        val port = source.getInt(KEY_PORT, resources.getInteger(R.integer.environment_api_port))
        val ssl = source.getBoolean(KEY_SSL, resources.getBoolean(R.bool.environment_api_ssl))
        val version = source.getInt(KEY_API_VERSION, resources.getInteger(R.integer.environment_api_version))
        return ApiConfig(NAME, host, port, ssl, version)
    }

    companion object {
        private const val NAME = "default"
        private const val FILE = "environment"
        const val KEY_HOST = "environment_api_host"
        const val KEY_PORT = "environment_api_port"
        const val KEY_SSL = "environment_api_ssl"
        const val KEY_API_VERSION = "environment_api_version"
    }
}
