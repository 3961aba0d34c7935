package kg.nambaway.client.di

import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.storage.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Local storage of the taxi client: the Room database "client.db" (built by
 * AppDatabase.getInstance through Room.databaseBuilder), one DAO of it per type, and the
 * preferences helper. Callers take PreferencesHelper both plainly and under "TAXI_SCOPE"; both
 * resolve to the same single instance.
 */
val databaseModule = module {
    single { AppDatabase.getInstance(androidContext()) }
    single { get<AppDatabase>().getProfileDao() }
    single { get<AppDatabase>().getTenantDao() }
    single { get<AppDatabase>().getOrderDao() }
    single { get<AppDatabase>().getTripDao() }
    single { get<AppDatabase>().getShopDao() }
    single { PreferencesHelper(androidContext()) }
    single(named("TAXI_SCOPE")) { get<PreferencesHelper>() }
}

/**
 * The taxi client's application-wide modules: storage, network and repositories, and the
 * presenters of MainModuleDefinition. activityModules is loaded after these, so its presenter
 * definitions (same types) replace the ones made here.
 */
val appModules: List<Module> = listOf(
    databaseModule,
    remoteDataModule,
    module(moduleDeclaration = MainModuleDefinition)
)
