package app.prefs

import android.content.SharedPreferences

class PreferencesStore(sharedPreferences: SharedPreferences)
