/*
 * Shows a full-screen splash image while a Moxy presenter loads startup data, and opens the main
 * screen when the presenter calls nextActivity. onCreate hides the system bars, reads an optional
 * "token" extra, checks Google Play services (starting RegistrationIntentService when they are
 * present) and builds a local receiver that stores the device token from a "registrationComplete"
 * broadcast. The presenter drives the rest through SplashView callbacks: initVars seeds
 * preferences and a default Profile and starts requests, auth sends the token, and the show and
 * isDataLoaded callbacks cache results in fields. The receiver is registered only between onResume
 * and onPause, and onDestroy dismisses dialogs and clears the handler.
 */
package kg.nambaway.client.ui.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.GoogleApiAvailability
import kg.nambaway.client.AppParams
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.response.tenant.FirstScreenConfiguration
import kg.nambaway.client.services.RegistrationIntentService
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.ui.setVisibility
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import androidx.appcompat.app.AlertDialog

class SplashActivity : MvpLocalizedCompatActivity(), SplashView {
    /**
     * Koin supplies the presenter instance and Moxy's delegate keeps it for the activity.
     */
    val presenter: SplashPresenter by moxyPresenter { get<SplashPresenter>() }

    private var profile: Profile? = null
    private var bCityRequest: Boolean = false
    /**
     * True once a device token is known, either from preferences in initHandler or from the
     * registration broadcast.
     */
    private var bDeviceToken: Boolean = false
    /**
     * Passed unchanged to presenter.sendToken when the presenter calls auth.
     */
    private var token: String = ""
    private var splashHandler: Handler? = null
    private var config: FirstScreenConfiguration? = null
    private var mErrorDialog: AlertDialog? = null
    private var mUpdateDialog: AlertDialog? = null
    private var mPlayServicesDialog: android.app.Dialog? = null
    private var isServicesAvailable: Boolean = false
    private var registrationReceiver: BroadcastReceiver? = null

    /**
     * Drops the first and last characters of the stored text and splits the rest on commas, so
     * "[name,phone]" gives ["name", "phone"] with no trimming of spaces. An empty or one-character
     * value makes substring throw and yields an empty array, while "[]" yields one empty string.
     */
    private val requiredFieldList get() = preferencesHelper.getText("FILING_PROFILE_FIELDS").let {
        try {
            it.substring(1, it.length - 1).split(",").toTypedArray()
        } catch (e: StringIndexOutOfBoundsException) {
            arrayOf<String>()
        }
    }

    /**
     * Точка входа в активити
     *
     * @param savedInstanceState Конфигурация
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val decorView = window.decorView
        // Hides both the navigation bar and the status bar while the splash is on screen.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // A missing extra becomes an empty string, so token is never null.
        token = intent.getStringExtra("token") ?: ""
        setupSplash()
        // инициализируем и проверяем наличие гугл сервисов
        startPlayServices()
        // Runs after startPlayServices and sets bDeviceToken from the token already stored.
        initHandler()
        // Only created here; onResume registers it, so it receives nothing until the activity
        // resumes.
        registrationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val sPrefs = PreferencesHelper(this@SplashActivity).prefs
                val bundle = intent.extras
                // The token is stored only when extras exist and the "is_token_send" flag is
                // already true; otherwise the broadcast is ignored.
                if (bundle != null && sPrefs.getBoolean("is_token_send", false)) {
                    try {
                        // A missing key is saved as "empty", the same placeholder initHandler
                        // treats as no token.
                        preferencesHelper.saveText("device_token", bundle.getString("device_token", "empty"))
                        bDeviceToken = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Инициализируем базу данных
     */
    private fun initDB() {
        // These presenter calls run on every initDB, before the profile check.
        presenter.checkCountryList()
        presenter.markOrdersAsInactive()
        // Writes "ru" only when no language is stored, so a user's choice is kept.
        if (preferencesHelper.getText("lang").isEmpty()) {
            preferencesHelper.saveText("lang", "ru")
        }
        // если нет профиля, то создаём его
        if (profile == null) {
            // Runs only when showProfile has not delivered a profile before initVars; the default
            // profile is saved and then cached in the field.
            val profile = Profile()
            profile.cityId = "0"
            // Uses map 1 when AppParams.MAPS offers it, otherwise the first entry, so MAPS must
            // not be empty in that case.
            profile.map = if (AppParams.MAPS.contains(1)) {
                1
            } else {
                AppParams.MAPS[0]
            }
            // Same choice for the theme: DEFAULT_THEME if allowed, else the first entry of
            // AppParams.THEMES.
            profile.themeId = if (AppParams.THEMES.contains(AppParams.DEFAULT_THEME)) {
                AppParams.DEFAULT_THEME
            } else {
                AppParams.THEMES[0]
            }
            profile.countryCode = "KG"
            profile.calendar = 0
            profile.tenantId = AppParams.TENANT_ID
            profile.apiKey = AppParams.API_KEY
            profile.appId = AppParams.APP_ID
            profile.language = "ru"
            profile.paymentType = "CASH"
            if (TextUtils.isEmpty(profile.apiKey) || TextUtils.isEmpty(profile.appId) || TextUtils.isEmpty(profile.tenantId)) {
                profile.apiKey = AppParams.API_KEY
                profile.appId = AppParams.APP_ID
                profile.tenantId = AppParams.TENANT_ID
            }
            profile.themeId = AppParams.DEFAULT_THEME
            profile.paymentType = "CASH"
            // upsertProfile returns the stored id, which is set on the profile before it is
            // cached.
            profile.id = presenter.upsertProfile(profile)
            // Payment list is checked only on the path that just created a profile.
            presenter.checkPaymentList()
            this.profile = profile
        }
    }

    /**
     * инициализация базы данных и запуск запросов
     */
    override fun initVars() {
        // инициализация БД
        initDB()
        // инициализация данных, получение всех запросов
        presenter.startRequests()
    }

    /**
     * инициализация необходмых полей и хендлера
     */
    private fun initHandler() {
        // Clears callbacks queued on an earlier handler before replacing it.
        if (splashHandler != null) {
            splashHandler!!.removeCallbacksAndMessages(null)
        }
        splashHandler = Handler()
        // False only when the stored token equals the "empty" placeholder written by the receiver.
        bDeviceToken = preferencesHelper.getText("device_token") != "empty"
    }

    /**
     * отправка токена на авторизацию
     */
    override fun auth() {
        // отправляем запрос на авторизацию
        presenter.sendToken(token)
    }

    /**
     * данные загружены
     * @param loaded данные загружены
     */
    override fun isDataLoaded(loaded: Boolean) {
        // Only a true value sets the flag; false leaves the earlier value.
        if (loaded) {
            bCityRequest = true
        }
    }

    /**
     * показываем профиль
     * @param profile профиль
     */
    override fun showProfile(profile: Profile?) {
        // A null profile here lets a later initDB create and save a default one.
        this.profile = profile
    }

    /**
     * Стартовые конфиги
     * @param config конфиг
     */
    override fun showScreenConfiguration(config: FirstScreenConfiguration) {
        this.config = config
    }

    /**
     * открываем следущее активити
     * @param profile профиль
     */
    override fun nextActivity(profile: Profile?) {
        // The boolean extra asks the main screen to check order status on start.
        val mainScreenIntent = BusinessUtils.getMainScreenIntent(this).putExtra("arg_checking_order_status_required", true)
        mainScreenIntent?.addFlags(0)
        startActivity(mainScreenIntent)
        // Finishing removes the splash from the back stack.
        finish()
    }

    /**
     * Настраиваем параметры сплеша
     */
    private fun setupSplash() {
        val splashIcon = findViewById<AppCompatImageView>(R.id.iv_splash)
        // Hides the small icon and shows the full-screen image instead.
        splashIcon.setVisibility(false)
        val fullSplash = findViewById<AppCompatImageView>(R.id.iv_full_splash)
        fullSplash.setVisibility(true)
    }

    /**
     * проверяем наличие гугл-сервисов
     */
    private fun startPlayServices() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS shows Google's resolution dialog and skips starting the
        // registration service.
        if (result != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            val errorDialog = googleAPI.getErrorDialog(this, result, 1)
            // Non-cancelable so the user cannot dismiss it with back; kept so onDestroy can
            // dismiss it.
            errorDialog.setCancelable(false)
            errorDialog.show()
            mPlayServicesDialog = errorDialog
        } else {
            isServicesAvailable = true
            // From API 26 a service started this way must call startForeground soon after
            // starting.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                startForegroundService(Intent(this, RegistrationIntentService::class.java))
            } else {
                startService(Intent(this, RegistrationIntentService::class.java))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registration in onResume, so broadcasts sent while paused are not received.
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver!!)
        }
    }

    override fun onResume() {
        super.onResume()
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver!!, IntentFilter("registrationComplete"))
        }
    }

    override fun onDestroy() {
        // Dismissing open dialogs here keeps their windows from outliving the activity.
        if (mErrorDialog != null) {
            mErrorDialog!!.dismiss()
        }
        mPlayServicesDialog?.dismiss()
        // Drops any callbacks still queued on the handler before the activity goes away.
        if (splashHandler != null) {
            splashHandler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    companion object {

        private const val SPLASH_DELAY = 15000
    }
}
