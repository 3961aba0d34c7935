package kg.nambaway.client

import android.content.Context
import kg.nambaway.client.data.PreferencesHelper
import org.koin.core.context.GlobalContext

/**
 * Build-wide parameters of the taxi client.
 *
 * The server addresses and the tenant credentials are settings, never fixed in the code: each is
 * read, in this order, from the system property "kg.nambaway.client.<key>", from the app's
 * "preferences" SharedPreferences under "<key>", and finally from the string resource that
 * holds its default.
 */
object AppParams {

    /** Base URL of the client API (ClientApi). */
    val URL: String
        get() = setting("server_url", R.string.taxi_server_url)

    /** Base URL of the geo service (ClientGeoApi), without a trailing slash. */
    val GEO_URL: String
        get() = setting("geo_server_url", R.string.taxi_geo_server_url)

    val API_KEY: String
        get() = setting("api_key", R.string.taxi_api_key)

    val APP_ID: String
        get() = setting("app_id", R.string.taxi_app_id)

    val TENANT_ID: String
        get() = setting("tenant_id", R.string.taxi_tenant_id)

    /** Every map provider code, in the order of AppConstants.NAMES_MAPS. */
    val ALL_MAPS = listOf(1, 2, 3, 4)

    /** The map providers offered in this build (those MapFactory can show). */
    val MAPS = listOf(1, 2, 4)

    /** Every language the settings screen knows a label for. */
    val LANGUAGES = listOf("ru", "en", "uk", "uz", "az")

    /** The languages offered in this build. */
    val SUPPORT_LANG = listOf("ru", "en")

    /** Colour scheme ids offered in the settings. */
    val THEMES = listOf(1, 2)

    const val DEFAULT_THEME = 1

    private fun setting(key: String, defaultRes: Int): String {
        System.getProperty("kg.nambaway.client.$key")?.takeIf { it.isNotEmpty() }?.let { return it }
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return ""
        val stored = context.getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE)
            .getString(key, null)
        if (!stored.isNullOrEmpty()) return stored
        return context.getString(defaultRes)
    }
}
