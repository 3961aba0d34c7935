/*
 * Wraps a SharedPreferences instance and exposes it to callers unchanged.
 */
package app.prefs

import android.content.SharedPreferences

class PreferencesStore(val preferences: SharedPreferences)
