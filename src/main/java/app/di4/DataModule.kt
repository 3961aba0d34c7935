/*
 * Registers Koin singletons for resources, shared preferences, update, referrer, locale and
 * settings stores. Koin builds each single on first request and reuses it after that. Its get()
 * calls need a Context and the other dependencies to be resolvable in the graph.
 */
package app.di4

import unnamed.InAppUpdateManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.installreferrer.ReferrerStore
import app.locale2.LocaleStore
import app.prefs.PreferencesStore
import org.koin.core.qualifier.named
import app.di2.MainViewModelProvider
import app.wallet.main.AppUserSettingsStore
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

internal val DataModule = module {

	single<Resources> { get<Context>().resources }

	single<InAppUpdateManager> { InAppUpdateManager(get(), get()) }


	single<SharedPreferences> {
		val context = get<Context>()
		// The default file is named after the package, so for example package a.b gives
		// a.b_preferences.
		context.getSharedPreferences(
			"${context.packageName}_preferences",
			Context.MODE_PRIVATE
		)
	}
	// The AUTH_PREFS qualifier keeps this file apart, so an unqualified get<SharedPreferences>()
	// still returns the default file.
	single<SharedPreferences>(named("AUTH_PREFS")) { get<Context>().getSharedPreferences("AUTH_PREFS", Context.MODE_PRIVATE) }

	single<ReferrerStore> { ReferrerStore(get(), get()) }

	single<LocaleStore> { LocaleStore(get()) }

	single { AppUserSettingsStore(get()) }

	single { MainViewModelProvider(androidApplication(), null, null) }
}
