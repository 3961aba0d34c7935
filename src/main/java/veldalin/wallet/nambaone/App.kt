/*
 * App runs process-wide setup once in onCreate: Firebase, a JCA security provider, two Timber log
 * trees, the default notification channel, ThreeTen time-zone data and the Amount setup, then Koin
 * dependency injection. AndroidThreeTen and Amount are initialised before startKoin, so any object
 * Koin builds can already rely on them. Koin loads every module list at startup. It adds the demo
 * modules only when a stored preference turns demo mode on, which is read once per process start.
 */
package veldalin.wallet.nambaone

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.jakewharton.threetenabp.AndroidThreeTen
import java.security.Security
import app.logging.LogBuffer
import app.logging.LogTree
import app.prefs.PreferencesStore
import veldalin.nambaone.wallet.domain.shared.model.Amount
import app.wallet.di3.AppModuleLists.Companion.coreModules
import app.wallet.di3.AppModuleLists.Companion.storageModules as dataModules
import app.wallet.di3.AppModuleLists.Companion.debugModules as demoModules
import app.wallet.di3.AppModuleLists.Companion.domainModules
import app.wallet.di3.AppModuleLists.Companion.allModules as featureModules
import app.wallet.di3.AppModuleLists.Companion.infrastructureModules as repositoryModules
import app.wallet.di3.AppModuleLists.Companion.presentationModules as viewModelModules
import app.wallet.logging.ConsoleLogTree
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.logger.Level
import org.koin.dsl.module
import org.spongycastle.jce.provider.BouncyCastleProvider
import timber.log.Timber
import com.google.firebase.FirebaseApp

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        // addProvider appends the provider at the lowest priority and returns -1 without changes
        // if one with the same name is already installed.
        Security.addProvider(BouncyCastleProvider())
        // Each log call goes to every planted tree, so messages reach both the console tree and
        // the LogBuffer tree planted below.
        Timber.plant(ConsoleLogTree())

        // Reuses an existing LogBuffer singleton and creates one with this context only when none
        // exists yet.
        if (LogBuffer.instance == null) {
            LogBuffer.instance = LogBuffer(this)
        }
        val logBuffer = LogBuffer.instance!!
        // listFiles returns null if logDir is not a readable directory, and the safe call then
        // leaves logFile null, so nothing is scheduled for deletion.
        val logFile = logBuffer.logDir.listFiles()?.find { it.name == "logs.lumberapp.txt"}
        if (logFile != null) {
            logFile.deleteOnExit()
        }
        Timber.plant(LogTree(logBuffer))

        // NotificationChannel exists only from API 26; on older versions this block is skipped.
        // The channel id is also used as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val channelId = getString(R.string.default_notification_channel_id)
            val description = getString(R.string.default_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelId, importance)
            mChannel.description = description
            mChannel.setShowBadge(true)
            // Register the channel with the system.
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Re-creating a channel with an existing id updates its name and description but keeps
            // its importance.
            notificationManager?.createNotificationChannel(mChannel)
        }
        AndroidThreeTen.init(this)
        Amount.init("KG")
        startKoin()
    }

    fun startKoin() {
        // startKoin throws if a Koin application is already running in this process, so this
        // method must run only once.
        val koinApplication = org.koin.core.context.startKoin {
            androidContext(this@App)
            androidLogger(Level.INFO)
            loadKoinModules(
                coreModules + dataModules + repositoryModules + domainModules + viewModelModules +
                    featureModules + appModule() + module(moduleDeclaration = app.di2.AppModule(this@App))
            )
        }
        // The flag defaults to false, so the demo modules are added on top of the others only when
        // the preference is explicitly set.
        if (koinApplication.koin.get<PreferencesStore>().preferences.getBoolean("IS_DEMO_MODE_ENABLED", false)) {
            koinApplication.koin.loadModules(demoModules)
        }
    }

    /**
     * Registers this App instance as a singleton so it can be injected by its own type.
     */
    private fun appModule() = module {
        single { this@App }
    }
}
