/*
 * Keeps the user's chosen locale in SharedPreferences under the LANGUAGE key, caches it in memory
 * and applies it to a Resources configuration. The cache is read once at construction. saveLocale
 * updates the preferences and the cache together, and applyLocale uses the stored locale or else
 * the system one.
 */
package app.locale2

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class LocaleStore(private val preferences: SharedPreferences) {
    /**
     * Only the language code is stored, so en-GB comes back as plain en with no country.
     */
    private var locale: Locale? = preferences.getString("LANGUAGE", null)?.let { Locale(it) }

    /** The stored locale, or the system's primary locale when none is stored. */
    val localeInternal: Locale
        get() = locale ?: run {
            // From API 24 the system exposes a LocaleList, and index 0 is its primary locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale
            }
        }

    fun applyLocale(resources: Resources) {
        // On API 24 and later, the single-entry list also becomes the process-wide default
        // LocaleList.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.setLocale(localeInternal)
            val localeList = LocaleList(localeInternal)
            LocaleList.setDefault(localeList)
            resources.configuration.setLocales(localeList)
        } else {
            resources.configuration.setLocale(localeInternal)
        }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }

    fun saveLocale(value: Locale?) {
        val editor = preferences.edit()
        // A null value removes the key, so localeInternal falls back to the system locale.
        editor.putString("LANGUAGE", value?.language)
        // commit writes synchronously, so the value is saved before the cache changes.
        editor.commit()
        locale = value
    }
}
