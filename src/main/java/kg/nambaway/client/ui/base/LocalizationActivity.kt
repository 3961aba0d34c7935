package kg.nambaway.client.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.const_.AppConstants
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import java.util.Locale

/**
 * An AppCompatActivity shown in the language the user chose for the taxi client.
 *
 * The chosen language is the "lang" text of the app's preferences (the same key the splash and
 * settings screens write). It is applied to the base context, so every resource lookup of the
 * activity uses it.
 */
open class LocalizationActivity : AppCompatActivity() {

    /** The app's "preferences" store, the Koin single under "TAXI_SCOPE", resolved on first use. */
    val preferencesHelper: PreferencesHelper by inject(named("TAXI_SCOPE"))

    /** The locale this activity is shown in. */
    val currentLanguage: Locale
        get() = resources.configuration.locale

    /** The activity takes the colour scheme chosen in the settings (the "theme" text), before its views are made. */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(if (preferencesHelper.getText(AppConstants.CONST_THEME) == "2") R.style.AppTheme_Scheme2 else R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizedContext(newBase))
    }

    /**
     * Stores [locale] as the chosen language and recreates the activity in it. Nothing happens
     * when it is already the current one.
     */
    fun setLanguage(locale: Locale) {
        if (locale.toLanguageTag() == currentLanguage.toLanguageTag()) return
        getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag())
            .apply()
        Locale.setDefault(locale)
        recreate()
    }

    companion object {
        private const val KEY_LANGUAGE = "lang"

        private fun storedLocale(context: Context): Locale {
            val tag = context.getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, null)
            return if (tag.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag)
        }

        private fun localizedContext(base: Context): Context {
            val locale = storedLocale(base)
            val config = Configuration(base.resources.configuration)
            config.setLocale(locale)
            return base.createConfigurationContext(config)
        }
    }
}
