package kg.nambaway.client.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Shared preferences helper class
 *
 *
 * Manages key-value pairs for preferences settings.
 */
open class PreferencesHelper(context: Context) {
    // Public Variables
    val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    // Private Variables
    private val prefsEditor: SharedPreferences.Editor = prefs.edit()

    /**
     * gets value of shared preference single input
     *
     * @param key specific named shared preference
     * @return value of the key input
     */
    open fun getText(key: String?): String {
        // The template turns the platform String? into a non-null String.
        return "${prefs.getString(key, "")}"
    }

    /**
     * gets value of shared preference single input
     *
     * @param key specific named shared preference with string default returned onFail
     * @return value of the key input
     */
    open fun getText(key: String?, default: String): String {
        return "${prefs.getString(key, default)}"
    }

    /**
     * check whether pref is set to "1"
     *
     * @param key specific named shared preference
     * @return [Boolean] value of the key input
     */
    open fun isPrefEnabled(key: String): Boolean {
        // Only the exact text "1" counts as enabled; a missing key reads as "0", and any other
        // text is false.
        return "${prefs.getString(key, PREF_STATE_DISABLED)}" == PREF_STATE_ENABLED
    }

    /**
     * sets pref to the string input
     *
     * @param key specific named shared preference
     */
    open fun saveText(key: String?, text: String?) {
        // commit writes to disk synchronously on the calling thread; one editor is reused for
        // every write.
        prefsEditor.putString(key, text).commit()
    }

    /**
     * sets pref to string input true or false as a "1" or "0"
     *
     * @param key specific named shared preference
     */
    open fun setPref(key: String, enabled: Boolean) {
        // Booleans are stored as "1"/"0" strings so isPrefEnabled can read them back.
        prefsEditor.putString(key, if(enabled) "1" else "0").commit()
    }

    companion object {
        const val PREF_STATE_DISABLED = "0"
        const val PREF_STATE_ENABLED = "1"
        const val PREF_FILE_NAME = "preferences"
    }
}
