/*
 * Hosts the activity that wires together navigation, app lock, connectivity feedback and in-app
 * updates. The init block registers four navigators by key in a NavigatorRegistryImpl. It also
 * starts collectors that apply navigation results to this activity, run lock handling and toggle a
 * no-connection snackbar. onCreate builds that snackbar, shows the auth feature when no content
 * fragment exists, queues view intents, connects to the install referrer service and requests
 * update info. Later lifecycle callbacks persist or clear lock state, and onActivityResult handles
 * the outcome of the update flow.
 */
package veldalin.wallet.nambaone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.locale.data.DeepLinkIntentHolder
import app.wallet.main.AppUserSettingsStore
import app.di2.AppLockCollector
import app.di2.MainViewModelProvider
import app.di2.SnackbarDismissListener
import app.di2.UpdateStateCollector
import app.analytics.findMarkerInterface as findBaseNavigatorDescendantInterface
import app.analytics.getActivityContentFragment
import app.locale2.LocaleStore
import app.lock.state.AppLockInteractor
import app.lock.state.ClearLockState
import app.lock.state.PersistLockState
import app.navigation.NavigationListener
import app.navigation.NavigatorRegistry
import app.navigation.NavigatorRegistryImpl
import app.analytics.replaceFeature
import app.privanex.wiring.ActivityRouter
import app.privanex.wiring.FeatureAuthFragment
import app.privanex.wiring.FeatureAuthFragment.LaunchMode
import agent.di.ActivityNavigator
import app.identity.IdentityNavigator
import feature.pay.ui.ActivityBinding
import app.installreferrer.InstallReferrerListener
import app.installreferrer.OnConnectFunction
import app.installreferrer.OnDisconnectFunction
import app.installreferrer.ReferrerStore
import app.ui.util.resolveThemeColor as colorFromTheme
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.lock.state.ForegroundStateProvider
import org.koin.android.ext.android.inject
import unnamed.InAppUpdateManager
import update.UpdateInfoListener
import unnamed.InstallState as UpdateState

class MainActivity : AppCompatActivity(), NavigatorRegistry {

    /**
     * Holds the navigators registered in init; registerNavigator and getNavigator below only
     * delegate to it.
     */
    private val navigatorRegistry = NavigatorRegistryImpl()
    private val navigationController: MainViewModelProvider by inject()
    val foregroundModel by inject<AppLockInteractor>()
    private val localeManager by inject<LocaleStore>()
    internal val appSettings by inject<AppUserSettingsStore>()
    private val intentQueue by inject<DeepLinkIntentHolder>()
    internal val updateManagerHolder by inject<InAppUpdateManager>()
    private val referrerTracker by inject<ReferrerStore>()

    /**
     * Assigned in onCreate and used by the network collector started in init; that collector only
     * runs once the lifecycle reaches CREATED, which happens after onCreate returns, so the
     * snackbar is set by then.
     */
    lateinit var snackbar: Snackbar

    /**
     * Tracks the update-state collector started in onStart so a later onStart can cancel it before
     * launching a new one, keeping at most one collector alive.
     */
    private var updateStateJob: Job? = null

    // region LifeCycle
    init {
        // Suspends until the activity is at least CREATED. The three child coroutines run side by
        // side in the lifecycle scope and are cancelled when that scope is destroyed.
        lifecycleScope.launchWhenCreated {
            launch {
                navigationController.navigationResult.collect { result ->
                    result.invoke(this@MainActivity)
                }
            }
            launch { AppLockCollector(this@MainActivity)(this) }
            launch {
                appSettings.isNetworkAvailable.collect { isAvailable ->
                    if (isAvailable) snackbar.dismiss() else snackbar.show()
                }
            }
        }

        // Throws IllegalStateException if the activity is constructed off the main thread. The
        // lazy navigators below use LazyThreadSafetyMode.NONE, which does no synchronisation.
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be registered from main thread"
        }
        // The key is the name of the interface found for the class, not the class itself. The
        // navigator instance is only built on the first lookup, so construction here does not
        // touch views.
        registerNavigator(
            findBaseNavigatorDescendantInterface(ActivityRouter::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { ActivityRouter(this) }
        )
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be registered from main thread"
        }
        registerNavigator(
            findBaseNavigatorDescendantInterface(IdentityNavigator::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { IdentityNavigator(this) }
        )
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be registered from main thread"
        }
        registerNavigator(
            findBaseNavigatorDescendantInterface(ActivityNavigator::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { ActivityNavigator(this) }
        )
        check(Thread.currentThread() == Looper.getMainLooper().thread) {
            "Navigator has to be registered from main thread"
        }
        registerNavigator(
            findBaseNavigatorDescendantInterface(ActivityBinding::class.java).name,
            lazy(LazyThreadSafetyMode.NONE) { ActivityBinding(this) }
        )
    }

    /**
     * Theme and locale are applied before super.onCreate and setContentView so the inflated layout
     * picks them up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set app theme
        setTheme(R.style.AppTheme)
        // Set locale
        localeManager.applyLocale(resources)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        val activityContentView: CoordinatorLayout = findViewById(R.id.activityContent)
        // LENGTH_INDEFINITE keeps the message up until the connectivity collector dismisses it or
        // the user taps the close action.
        snackbar =
            Snackbar.make(
                activityContentView,
                R.string.error_no_internet_connection,
                Snackbar.LENGTH_INDEFINITE
            ).setActionTextColor(colorFromTheme(R.attr.colorErrorOnPrimary))
            .apply {
                setAction(R.string.action_close, SnackbarDismissListener(this))
                view.setBackgroundColor(colorFromTheme(R.attr.colorPrimaryDark))
                view.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(colorFromTheme(R.attr.colorIconOnPrimary))
            }

        // After recreation the fragment manager restores the existing content fragment, so the
        // auth feature is only added when nothing is there.
        if (getActivityContentFragment() == null) {
            replaceFeature(FeatureAuthFragment.create(LaunchMode.AUTH))
        }

        // A non-null bundle means the activity is being recreated and the launch intent was
        // already queued, so it is not pushed a second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        // Connect to the install referrer service
        val referrerStore = referrerTracker
        // The client is stored before startConnection because the connect and disconnect callbacks
        // are built from the same store.
        referrerStore.referrerClient = InstallReferrerClient.newBuilder(this).build()
        val onDisconnect = OnDisconnectFunction(referrerStore)
        val onConnect = OnConnectFunction(referrerStore)
        referrerStore.referrerClient.startConnection(InstallReferrerListener(onConnect, onDisconnect))
        // Request app update info
        val updateManager = updateManagerHolder
        val appUpdateManager = AppUpdateManagerFactory.create(updateManager.context)
        updateManager.appUpdateManager = appUpdateManager
        // The listener runs asynchronously when the update-info request succeeds; nothing happens
        // here on failure.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateInfoListener(updateManager))
    }

    fun handleIntent(intent: Intent?) {
        // A null intent or any action other than ACTION_VIEW is ignored, so only view intents
        // reach the deep-link queue.
        if (intent?.action == Intent.ACTION_VIEW) {
            intentQueue.gateway.incomingIntents.push(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        updateStateJob?.cancel()
        updateStateJob = lifecycleScope.launchWhenStarted {
            updateManagerHolder.state.collect(UpdateStateCollector(this@MainActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Do not save foreground state when the activity is finishing
        if (!isFinishing) {
            val lockInteractor = foregroundModel
            // The lock interactor receives a command object built from the interactor itself.
            lockInteractor.handle(PersistLockState(lockInteractor))
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart only runs when coming back from the stopped state, before onStart, so the flag
        // is reset on return from the background but not on a first launch.
        ForegroundStateProvider.isForegroundState = false
    }

    override fun onResume() {
        super.onResume()
        val lockInteractor = foregroundModel
        // Runs on every resume, including a first launch, to undo what onPause persisted.
        lockInteractor.handle(ClearLockState(lockInteractor))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A running activity receives new deep links here and sends them through the same
        // ACTION_VIEW filter.
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val updateManager = updateManagerHolder
        // Result of the in-app update flow
        if (requestCode == 999) {
            val appUpdateManager = updateManager.appUpdateManager
            if (appUpdateManager != null) {
                // RESULT_OK registers the install-state listener, and RESULT_CANCELED stores the
                // declined version and marks the flow FINISHED. Any other result code leaves the
                // state unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // Remember the declined version
                        val appUpdateInfo = updateManager.appUpdateInfo
                        if (appUpdateInfo != null) {
                            val declinedVersionCode = appUpdateInfo.availableVersionCode()
                            // The core-ktx edit extension applies the change asynchronously by
                            // default.
                            updateManager.preferences.edit {
                                putInt("KEY_DECLINED_VERSION_CODE", declinedVersionCode)
                            }
                        }
                        // FINISHED is set even when no update info is stored, so a cancel always
                        // ends the flow.
                        updateManager.changeState(UpdateState.FINISHED)
                    }
                } else {
                    appUpdateManager.registerListener(
                        InstallStateUpdatedListener(updateManager.installStateListener)
                    )
                }
            }
        }
    }

    // endregion

    // region NavigatorRegistry
    override fun registerNavigator(
        key: String,
        definition: Lazy<NavigationListener>
    ) {
        navigatorRegistry.registerNavigator(key, definition)
    }

    override fun <T : NavigationListener> getNavigator(key: String): T {
        // The cast to T is unchecked: the caller's type argument must match what was registered
        // under the key.
        return navigatorRegistry.getNavigator(key)
    }
    // endregion

    // region CompanionObject
    companion object {
        const val DEFAULT_STATE = 0
    }
    // endregion
}
