package veldalin.wallet.nambaone.start

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import android.media.CamcorderProfile
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.config.EnvironmentHolder
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.internal.CreatorImpl
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.otaliastudios.cameraview.CameraDeviceStandIn
import com.otaliastudios.cameraview.CameraView
import java.io.BufferedReader
import java.io.File
import java.io.PrintStream
import java.net.URLConnection
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.system.exitProcess
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.core.CameraWrapper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.device.AndroidKeyStoreStandIn
import stubs.device.FingerprintSensorStandIn
import stubs.device.LocationServiceStandIn
import stubs.taxi.TaxiServer
import stubs.wallet.WalletServer
import stubs.wallet.merchantCharge
import stubs.wallet.merchantPaymentLink
import stubs.wallet.startOfflineIdentification
import veldalin.wallet.nambaone.App
import veldalin.wallet.nambaone.R

/**
 * The phone has Google Play services and the Play Store, signed with Google's key (the first the library trusts),
 * at the version the served libraries ask for (the maps library: 13.4); their maps renderer is the stand-in CreatorImpl.
 */
fun installPlayServices(app: android.app.Application) {
    val googleKey = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza").apply { isAccessible = true }.get(null)
        .let { java.lang.reflect.Array.get(it, 0) }.let { key -> key.javaClass.superclass.getDeclaredMethod("zzc").apply { isAccessible = true }.invoke(key) as ByteArray }
    listOf("com.google.android.gms", "com.android.vending").forEach { name ->
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name; signatures = arrayOf(Signature(googleKey))
            versionCode = maxOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE, 13_400_000)
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
}

/**
 * The start command (tools/start): the app as Android runs it, driven by typed commands on stdin.
 * Not a test (surefire skips the name); `main` runs it under Robolectric, native graphics for `shot`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [FingerprintSensorStandIn::class, stubs.device.MediaStoreStandIn::class]) // a common phone; its fingerprint sensor, its media store
class StartCommand {

    @Test
    fun start() = StartSession(System.`in`.bufferedReader(), System.out, echo = System.console() == null).run()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.method(StartCommand::class.java, "start"))
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/**
 * The device's part: starts the server stand-ins, points the app's settings at them, launches the
 * manifest's launcher activity and keeps the activity stack as the system would, then reads commands.
 */
class StartSession(private val input: BufferedReader, private val out: PrintStream, private val echo: Boolean = true) {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Launched>()
    private var lastToast: Any? = null
    /** The notifications the app posted that the status bar has shown. */
    private val shown = Collections.newSetFromMap(IdentityHashMap<android.app.Notification, Boolean>())
    private var background = false
    private val workDir = File(System.getProperty("start.cwd") ?: ".")
    private lateinit var wallet: WalletServer
    private val web = WebPages(out)

    private class Launched(val controller: ActivityController<out Activity>, val intent: Intent, val forResult: Boolean) {
        val activity: Activity get() = controller.get()
    }

    fun run() {
        if (System.getProperty("start.log") != null) ShadowLog.stream = System.err
        AndroidKeyStoreStandIn.install()
        wallet = WalletServer(File("stubs/server/wallet-data.json"), File("stubs/server/server-key.txt"))
        val walletPort = wallet.start()
        val taxi = TaxiServer(File("stubs/taxi-server/taxi-data.json"))
        val taxiPort = taxi.start()
        taxi.state.walletUrl = "http://127.0.0.1:$walletPort/" // the wallet's tokens sign its users in to the taxi client
        val taxiSettings = mapOf("server_url" to "http://127.0.0.1:$taxiPort/", "geo_server_url" to "http://127.0.0.1:$taxiPort/geo",
            "api_key" to taxi.state.apiKey, "tenant_id" to taxi.state.tenantId, "app_id" to "1")
        taxiSettings.forEach { (k, v) -> System.setProperty("kg.nambaway.client.$k", v) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The screen draws its frames as time passes (one each 16 ms of the looper's clock), not all of an animation at once
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // An activity that calls recreate() is relaunched by its controller as the system does it: the new instance gets its theme as
        // any start does, and frames run at once from the old one's end till the new window has focus (the relaunch wants it laid out).
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                // The manifest names no theme for the taxi client's activities; the client's tests give them its AppTheme.
                if (activity.javaClass.name.startsWith("kg.nambaway.client.")) activity.setTheme(kg.nambaway.client.R.style.AppTheme)
            }
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                if (!org.robolectric.shadows.ShadowChoreographer.isPaused()) activity.window.decorView.viewTreeObserver
                    .addOnWindowFocusChangeListener { org.robolectric.shadows.ShadowChoreographer.setPaused(true) }
            }
            override fun onActivityDestroyed(activity: Activity) {
                if (!activity.isChangingConfigurations) return
                org.robolectric.shadows.ShadowChoreographer.setPaused(false) // a frame the old window asked for comes due too
                org.robolectric.shadows.ShadowSystemClock.advanceBy(org.robolectric.shadows.ShadowChoreographer.getFrameDelay())
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
        // The phone stands in the taxi stand-in's first city; Play services' fused location service says so
        val here = Location("fused").apply { taxi.state.cities.first().let { latitude = it.get("city_lat").asDouble; longitude = it.get("city_lon").asDouble }; accuracy = 10f }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
            .setPackage("com.google.android.gms"), ComponentName("com.google.android.gms", "LocationService"), LocationServiceStandIn(here))
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        installPlayServices(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        GlobalContext.get().get<EnvironmentHolder>().store("127.0.0.1", walletPort, false, app.resources.getInteger(R.integer.environment_api_version))
        runCatching { wallet.alsoOn(80) } // the server's site (its host on the standard port, the app's "About"); another start may hold it
        val cardKeys = File("stubs/server/card-keys.txt").readLines().filter { !it.startsWith("#") } // the card processor's keys the wallet stand-in holds
        app.getSharedPreferences("elcard_settings", 0).edit().putString("elcard_transport_public_key", cardKeys[0]).putString("elcard_app_key", cardKeys[2]).commit()
        if (System.getProperty("start.demo") != null) { // stored before the app reads it, as a setting made before this start would be
            GlobalContext.get().get<SharedPreferences>().edit().putBoolean("IS_DEMO_MODE_ENABLED", true).commit()
            stopKoin(); (app as App).startKoin()
        }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 }) // a phone's back camera
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 }) // and its front one (the selfie)
        (0..1).forEach { id -> ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(id, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1)) } // their recording profile, which the camera view sizes from
        Robolectric.setupContentProvider(DeviceFiles::class.java, DeviceFiles.AUTHORITY)
        contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        try {
            open()
            try { settle(1000) } catch (e: Throwable) { out.println("app error: $e"); e.printStackTrace() }
            out.println("ready; commands: tap <text|id>, hold <text|id>, type <field> <text>, clear <field>, swipe up|down|left|right [text|id], map <lat> <lng>, date <yyyy-mm-dd>, back, home, open, wait <ms>, " +
                "screen, shot <file.png>, sms, camera <file>, pick <file>, touch [wrong], push key=value... | token=<t>, contact <name> <phone>, link <url>, " +
                "qr <text> <file.png>, operator identify <phone>, merchant link [guid [amount]], merchant charge <guid> <amount>, web [link|button|field=value ...], quit")
            while (true) {
                val line = input.readLine()?.trim() ?: break
                if (line.isEmpty() || line.startsWith("#")) continue
                if (echo) out.println("> $line")
                if (line == "quit") break
                try { command(line) } catch (e: Throwable) { out.println("error: $e"); e.printStackTrace() }
                try { settle(600) } catch (e: Throwable) { out.println("app error: $e"); e.printStackTrace() }
                out.println("== ${topScreen()}")
            }
        } finally {
            wallet.stop(); taxi.stop()
            taxiSettings.keys.forEach { System.clearProperty("kg.nambaway.client.$it") }
            stopKoin()
        }
    }

    private fun command(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> rest.removeSuffix(" @right").let { tap(find(it) ?: return out.println("no view '$it' on screen"), right = it != rest, words = it) }
            "hold" -> tap(find(rest) ?: return out.println("no view '$rest' on screen"), android.view.ViewConfiguration.getLongPressTimeout() + 100L)
            "type", "clear" -> {
                val (name, text) = if (rest.startsWith('"')) rest.drop(1).substringBefore('"') to rest.drop(1).substringAfter('"').trim()
                    else rest.substringBefore(' ') to rest.substringAfter(' ', "")
                val field = field(name) ?: return out.println("no field '$name' on screen")
                if (word == "type") type(field, text) else clear(field)
            }
            "swipe" -> swipe(rest.substringBefore(' '), rest.substringAfter(' ', "").takeIf { it.isNotEmpty() }?.let { find(it) ?: return out.println("no view '$it' on screen") })
            "date" -> date(rest)
            "back" -> if (device != null) answer(Activity.RESULT_CANCELED, null) else back()
            "home" -> if (!background) { background = true; stack.lastOrNull()?.controller?.pause()?.stop() }
            "open" -> open()
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "screen" -> {
                roots().forEach { print(it) }
                if (FingerprintSensorStandIn.isWaiting()) out.println("(the system's fingerprint prompt: touch the sensor)")
                device?.let { out.println("(the device's ${if (it.second.action in pickers) "picker" else "camera"} is open)") }
            }
            "shot" -> shot(File(rest).let { if (it.isAbsolute) it else File(workDir, rest) })
            "map" -> rest.split(' ').map { it.toDouble() }.let { (lat, lng) -> // a finger drags the shown map there
                if (!CreatorImpl.swipeTo(LatLng(lat, lng))) out.println("no map on screen") }
            "sms" -> out.println(synchronized(wallet.state) { wallet.state.sms.lastOrNull() }?.let { "${it.first}: ${it.second}" } ?: "no SMS yet")
            "camera" -> camera(file(rest) ?: return)
            "pick" -> pick(file(rest) ?: return)
            "touch" -> when {
                !FingerprintSensorStandIn.isWaiting() -> out.println("nothing asks for a finger")
                rest == "wrong" -> FingerprintSensorStandIn.touchWrong().also { out.println("(fingerprint not recognised)") }
                else -> FingerprintSensorStandIn.touch()
            }
            "push" -> push(rest)
            "contact" -> contacts.add(rest.substringBeforeLast(' ').trim(), rest.substringAfterLast(' '))
            "link" -> link(rest)
            "qr" -> qr(rest.substringBeforeLast(' '), File(rest.substringAfterLast(' ')).let { if (it.isAbsolute) it else File(workDir, it.path) })
            "operator" -> if (rest.startsWith("identify ")) wallet.startOfflineIdentification(rest.substringAfter(' ').trim()).let { out.println("operator: identification started") }
                else out.println("operator commands: identify <phone>")
            "merchant" -> merchant(rest.split(' ').filter { it.isNotEmpty() })
            "web" -> web.command(rest, roots())
            else -> out.println("unknown command '$word'")
        }
    }

    // --- the activity stack, as the system keeps it ---

    /** The launcher icon: brings the app's task back to the front, or starts the launcher activity. */
    private fun open() {
        if (stack.isEmpty()) launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, false)
        else if (background) stack.last().controller.restart().resume()
        background = false
    }

    private fun launch(intent: Intent, forResult: Boolean) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return grant(intent)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (forResult && (intent.action in pickers || intent.action == MediaStore.ACTION_IMAGE_CAPTURE) && stack.isNotEmpty()) {
            device = stack.last().activity to intent
            return out.println(if (intent.action in pickers) "(the device's picker is open: pick <file>, or back)" else "(the device's camera is open: camera <file>, or back)")
        }
        if (info == null || info.packageName != app.packageName) return out.println("(leaves the app: $intent)")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) close(stack.last())
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { it.activity.javaClass.name == info.name })
            while (stack.last().activity.javaClass.name != info.name) close(stack.last())
        val below = stack.lastOrNull()
        below?.controller?.pause()
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, Intent(intent).setClassName(info.packageName, info.name))
        // An activity that fails to start is taken off the screen (its window too) and the one below comes back.
        try { controller.setup() } catch (e: Throwable) { runCatching { controller.destroy() }; below?.controller?.resume(); throw e }
        below?.controller?.stop()
        stack += Launched(controller, intent, forResult)
    }

    /** The person allows what the app asks for; the answer goes back to the asking activity. */
    private fun grant(intent: Intent) {
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        shadowOf(app).grantPermissions(*names)
        out.println("(permission granted: ${names.joinToString()})")
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(stack.last().activity).receiveResult(intent, Activity.RESULT_OK, answer)
    }

    private fun close(item: Launched) {
        val top = item === stack.last()
        stack.remove(item)
        if (top) item.controller.pause()
        item.controller.stop().destroy()
        if (!top) return
        val below = stack.lastOrNull() ?: return
        if (item.forResult) runCatching {
            shadowOf(below.activity).receiveResult(item.intent, shadowOf(item.activity).resultCode, shadowOf(item.activity).resultIntent)
        }
        below.controller.restart().resume()
    }

    /** Runs the main looper for [ms] of its time, in steps with real pauses for network answers, following activity starts and finishes. */
    private fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 20).toInt().coerceAtLeast(1)) {
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            // A side drawer or a pager slides on as the screen is drawn (its computeScroll runs in each frame's draw)
            roots().forEach { root -> walk(root) { if (it is DrawerLayout || it is ViewPager) it.computeScroll() } }
            web.update(roots()) // the phone loads what the app's web views were asked to load
            val instrumentation = shadowOf(app)
            val forResult = Collections.newSetFromMap(IdentityHashMap<Intent, Boolean>())
            while (true) {
                // an answer handed back while launching (a permission) may start the next one for a result
                while (true) forResult += (instrumentation.nextStartedActivityForResult ?: break).intent
                val intent = instrumentation.nextStartedActivity ?: break
                launch(intent, intent in forResult)
            }
            stack.filter { it.activity.isFinishing }.forEach { close(it) }
            val toast = ShadowToast.getLatestToast()
            if (toast != null && toast !== lastToast) { lastToast = toast; out.println("toast: ${ShadowToast.getTextOfLatestToast()}") }
            shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.filter { shown.add(it) }
                .forEach { out.println("notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}") }
        }
        if (stack.isEmpty()) out.println("(the app is closed; open starts it)")
    }

    // --- the device's own apps and inputs ---

    private val pickers = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_OPEN_DOCUMENT_TREE)
    /** A picker or camera app of the device that the app started for a result, and the activity that waits for it. */
    private var device: Pair<Activity, Intent>? = null
    private lateinit var contacts: Contacts
    private val surfaces = Collections.newSetFromMap(IdentityHashMap<View, Boolean>())

    private fun file(name: String): File? = File(name).let { if (it.isAbsolute) it else File(workDir, name) }
        .takeIf { it.isFile } ?: null.also { out.println("no file '$name'") }

    /** The device's picker or camera app closes with [code] and [data]; the result goes back to the app. */
    private fun answer(code: Int, data: Intent?) {
        val (asker, intent) = device ?: return
        device = null
        shadowOf(asker).receiveResult(intent, code, data)
    }

    /** The picker answers with [file], as the device's files app does: a content Uri the app may read. */
    private fun pick(file: File) {
        if (device?.second?.action !in pickers) return out.println("no picker open")
        val uri = DeviceFiles.uri(file)
        answer(Activity.RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).apply { clipData = ClipData.newRawUri(null, uri) })
    }

    /** What the camera sees: the camera app's photo, the camera view's next picture, or the scanner's next frame. */
    private fun camera(file: File) {
        val picture = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return out.println("not a picture: $file")
        device?.takeIf { it.second.action == MediaStore.ACTION_IMAGE_CAPTURE }?.let { (_, intent) ->
            val target = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            if (target != null) app.contentResolver.openOutputStream(target)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return answer(Activity.RESULT_OK, if (target == null) Intent().putExtra("data", picture) else Intent())
        }
        val views = roots().reversed().flatMap { root -> ArrayList<View>().also { list -> walk(root) { list += it } } }
        (views.firstOrNull { it is CameraView } as? CameraView)?.let { return CameraDeviceStandIn.takePicture(it, picture) }
        val scanner = views.firstOrNull { it is BarcodeScannerView } as? BarcodeScannerView ?: return out.println("no camera open")
        val wrapper = BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper").apply { isAccessible = true }.get(scanner) as? CameraWrapper
            ?: return out.println("the scanner's camera is not running")
        // The preview's surface is made as the device makes it once the view shows (Robolectric makes none): the scanner's preview then starts.
        ArrayList<View>().also { list -> walk(scanner) { if (it is SurfaceView && surfaces.add(it)) list += it } }.forEach { view ->
            val holder = shadowOf(view as SurfaceView).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            (view as? CameraPreview)?.showCameraPreview() // what its surfaceChanged does once the surface is there (the fake holder has none)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val size = wrapper.mCamera.parameters.previewSize
        // The scanner turns the sensor's frame upright by its rotation count: the picture is drawn upright, held inside its frame, then turned back.
        val turns = scanner.rotationCount % 2
        val (w, h) = if (turns == 1) size.height to size.width else size.width to size.height
        val upright = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val box = scanner.getFramingRectInPreview(w, h)
        val scale = minOf(box.width().toFloat() / picture.width, box.height().toFloat() / picture.height)
        val (pw, ph) = (picture.width * scale).toInt() to (picture.height * scale).toInt()
        val place = Rect(box.centerX() - pw / 2, box.centerY() - ph / 2, box.centerX() + pw / 2, box.centerY() + ph / 2)
        Canvas(upright).apply { drawColor(Color.WHITE); drawBitmap(picture, null, place, null) }
        val frame = Bitmap.createBitmap(upright, 0, 0, w, h, Matrix().apply { postRotate(-90f * scanner.rotationCount * turns) }, false)
        val pixels = IntArray(size.width * size.height).also { frame.getPixels(it, 0, size.width, 0, 0, size.width, size.height) }
        val nv21 = ByteArray(pixels.size * 3 / 2) { 128.toByte() }
        pixels.forEachIndexed { i, p -> nv21[i] = ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte() }
        shadowOf(wrapper.mCamera).invokePreviewCallback(nv21)
    }

    /** A push message, as the device's messaging service hands it to the app's service that the manifest declares for it; `token=` a new token of that service. */
    private fun push(rest: String) {
        val data = Bundle()
        Regex("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").findAll(rest).forEach { m ->
            val (key, value) = m.destructured
            // title and body make a notification message; other keys are its data
            if (key == "title" || key == "body") data.putString("gcm.n.$key", value).also { data.putString("gcm.n.e", "1") } else data.putString(key, value)
        }
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return out.println("no service takes push messages")
        val service = Robolectric.buildService(Class.forName(info.name).asSubclass(FirebaseMessagingService::class.java), intent).create().get()
        if (rest.startsWith("token=")) service.onNewToken(rest.removePrefix("token=")) else service.onMessageReceived(RemoteMessage(data))
    }

    /** A link opened from a browser or a message: the manifest's intent filters decide who opens it. */
    private fun link(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (background && stack.isNotEmpty()) open()
        launch(intent, false)
    }

    /** A QR code of [text] drawn into [file] (as another phone or a till shows it), for `camera` or `pick`. */
    private fun qr(text: String, file: File) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        file.absoluteFile.parentFile?.mkdirs()
        javax.imageio.ImageIO.write(image, "png", file)
        out.println("saved ${file.path}")
    }

    /**
     * A merchant's till: its payment link (for [args] guid, amount in minor units, and the file of its QR picture), a charge
     * (`charge` guid amount: its scanner reads the QR on the phone's screen, the customer's, and the server asks the phone to pay),
     * or the merchants there are.
     */
    private fun merchant(args: List<String>) {
        if (args.firstOrNull() == "charge" && args.size == 3) {
            val screen = picture() ?: return out.println("no screen: the app is closed")
            val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
            val qr = runCatching { com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
                com.google.zxing.RGBLuminanceSource(screen.width, screen.height, pixels)))).text }.getOrNull() ?: return out.println("till: no QR on the phone's screen")
            wallet.merchantCharge(args[1], qr, args[2].toLong(), java.time.Instant.now())
            return out.println("till ${args[1]}: read the phone's QR, charges ${args[2]}")
        }
        if (args.firstOrNull() != "link" || args.size < 2) return synchronized(wallet.state) { wallet.state.list("merchants") }
            .forEach { out.println("merchant ${it.asJsonObject["guid"].asString}: ${it.asJsonObject["title"].asString}") }
        val picture = args.last().takeIf { it.endsWith(".png") }
        val link = "https://qrpay.example/#" + wallet.merchantPaymentLink(args[1], java.time.Instant.now(), args.getOrNull(2)?.toLongOrNull())
        out.println(link)
        picture?.let { qr(link, File(it).let { f -> if (f.isAbsolute) f else File(workDir, it) }) }
    }

    // --- the screen ---

    /** The top activity's window and the windows above it (dialogs, sheets, pop-ups), bottom to top. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val manager = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(manager) as List<View>).toList()
        val top = stack.lastOrNull()?.activity
        return views.filter { it.isShown && (owner(it) ?: top) === top }
    }

    /** The activity whose window [root] is: its own decor, or a dialog or pop-up made with its context. */
    private fun owner(root: View): Activity? {
        stack.firstOrNull { it.activity.window.peekDecorView() === root }?.let { return it.activity }
        var context = root.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return context as? Activity
    }

    /**
     * The shown views on screen; with [scrolled], also those a scrolling container (ScrollView,
     * NestedScrollView, RecyclerView) has laid out out of sight, as a finger can scroll them in.
     */
    private fun walk(view: View, scrolled: Boolean = false, inScroll: Boolean = false, each: (View) -> Unit) {
        if (!view.isShown) return
        val seen = view.getGlobalVisibleRect(Rect())
        if (!seen && !(scrolled && inScroll)) return
        each(view)
        val scrolls = seen && scrolling(view) || inScroll
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), scrolled, scrolls, each)
    }

    private fun scrolling(view: View) = view is ScrollView || view is NestedScrollView || view is RecyclerView

    private fun idName(view: View): String? =
        if (view.id ushr 24 !in 1..0x7f) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun print(root: View) = walk(root) { v ->
        val id = idName(v)?.let { "[$it] " } ?: ""
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val state = (if (v is CompoundButton) if (v.isChecked) " [x]" else " [ ]" else "") + if (v.isEnabled) "" else " (disabled)"
        when {
            v is DatePicker -> out.println("$id(date picker: %d-%02d-%02d)".format(v.year, v.month + 1, v.dayOfMonth))
            v is EditText -> out.println("$id${text ?: ""}${v.hint?.let { "  (hint: $it)" } ?: ""}$state")
            text != null -> out.println("$id$text$state")
            v.contentDescription != null -> out.println("$id(${v.contentDescription})$state")
            v.isClickable && id.isNotEmpty() -> out.println("$id(clickable)$state")
        }
    }

    /**
     * The view a person means by [what]: its text, then its description, its id name, its hint, then a text that contains it;
     * top window first, on screen first, then out of sight in a scrolling container, then in a list's rows not yet scrolled to.
     */
    private fun find(what: String): View? {
        val views = { scrolled: Boolean -> roots().reversed().flatMap { root -> ArrayList<View>().also { list -> walk(root, scrolled) { list += it } } } }
        return match(views(false), what) ?: match(views(true), what) ?: scrollTo(what)
    }

    private fun match(views: List<View>, what: String): View? {
        val text = { v: View -> (v as? TextView)?.text?.toString()?.trim() ?: "" }
        val hint = { v: View -> ((v as? TextInputLayout)?.hint ?: (v as? TextView)?.hint)?.toString()?.trim() }
        return views.firstOrNull { text(it).equals(what, true) }
            ?: views.firstOrNull { it.contentDescription?.toString().equals(what, true) }
            ?: views.firstOrNull { idName(it) == what }
            ?: views.firstOrNull { hint(it).equals(what, true) }
            ?: views.firstOrNull { what.isNotEmpty() && text(it).contains(what, true) }
    }

    /** Scrolls each list on screen along, a page at a time as a finger would, until a row shows [what]; back where it was if none does. */
    private fun scrollTo(what: String): View? {
        val lists = roots().reversed().flatMap { root -> ArrayList<RecyclerView>().also { list -> walk(root) { if (it is RecyclerView) list += it } } }
        for (list in lists) {
            val vertical = list.layoutManager?.canScrollVertically() ?: continue
            var moved = 0
            while (if (vertical) list.canScrollVertically(1) else list.canScrollHorizontally(1)) {
                val step = (if (vertical) list.height else list.width) * 3 / 4
                if (vertical) list.scrollBy(0, step) else list.scrollBy(step, 0)
                moved += step
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                ArrayList<View>().also { rows -> walk(list) { rows += it } }.let { match(it, what) }?.let { return it }
            }
            if (vertical) list.scrollBy(0, -moved) else list.scrollBy(-moved, 0)
        }
        return null
    }

    /** The field a person means: an EditText found by [what], or the one inside the holder (TextInputLayout, VeldalinTextField) found by it. */
    private fun field(what: String): TextView? {
        val view = find(what) ?: return null
        return listOfNotNull(view, view.parent as? View).firstNotNullOfOrNull { holder ->
            ArrayList<View>().also { list -> walk(holder, true, true) { list += it } }.firstOrNull { it is EditText } as? TextView
        }
    }

    /** A finger turns the top date picker (a dialog's or a wheel on a sheet) to yyyy-mm-dd; a dialog's OK then takes it. */
    private fun date(text: String) {
        val (y, m, d) = text.split('-').map { it.toInt() }
        val (root, picker) = roots().reversed().firstNotNullOfOrNull { root ->
            ArrayList<View>().also { list -> walk(root) { list += it } }.filterIsInstance<DatePicker>().firstOrNull()?.let { root to it }
        } ?: return out.println("no date picker on screen")
        picker.updateDate(y, m - 1, d)
        root.findViewById<View>(android.R.id.button1)?.let { tap(it) }
    }

    /** Drags the top window (or across [target]'s middle) a finger's length: `swipe up` moves the finger up (the content below comes in). */
    private fun swipe(direction: String, target: View? = null) {
        val root = target?.rootView ?: roots().lastOrNull() ?: return
        val (dx, dy) = when (direction) { "up" -> 0 to -1; "down" -> 0 to 1; "left" -> -1 to 0; "right" -> 1 to 0; else -> return out.println("swipe up|down|left|right [text or id]") }
        val at = IntArray(2).also { target?.getLocationInWindow(it) }
        val x = if (target == null) root.width / 2f else at[0] + target.width / 2f; val y = if (target == null) root.height / 2f else at[1] + target.height / 2f
        val length = (if (dx != 0) root.width else root.height) * 0.6f
        // across a view, the window is drawn as the finger moves, as a phone does (a list's swipe helper works in its draw)
        val frame = target?.let { Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)) }
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - dx * length / 2, y - dy * length / 2, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            frame?.let { root.draw(it) }
            val f = i / 10f
            val action = if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 30, action, x - dx * length / 2 + dx * length * f, y - dy * length / 2 + dy * length * f, 0))
        }
        frame?.let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)); root.draw(it) }
    }

    /** Scrolls [view]'s scrolling parents until it is well inside them, clear of bars that float over their edges. */
    private fun scrollIn(view: View) {
        val margin = view.rootView.height / 5
        view.requestRectangleOnScreen(Rect(0, -margin, view.width, view.height + margin), true)
    }

    /** Where a finger touches [view]: its middle, or nearer an end where something floats over its middle (a button over a row). */
    private fun spot(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val views = ArrayList<View>().also { list -> walk(view.rootView) { list += it } }
        val under = generateSequence(view.parent as? View) { it.parent as? View }.toSet()
        val spots = listOf(0.5f, 0.15f, 0.85f).map { at[0] + view.width * it to at[1] + view.height / 2f }
        return spots.firstOrNull { (x, y) ->
            val top = views.lastOrNull { it.isClickable && it !in under && Rect().also { r -> it.getGlobalVisibleRect(r) }.contains(x.toInt(), y.toInt()) }
            top == null || generateSequence(top) { it.parent as? View }.any { it === view }
        } ?: spots[0]
    }

    /** Where a link's [words] (a ClickableSpan inside a sentence) sit in [view]'s text; null when they are no link there. */
    private fun link(view: View, words: String): Pair<Float, Float>? {
        val text = (view as? TextView)?.text as? android.text.Spanned ?: return null
        val mid = text.toString().indexOf(words, ignoreCase = true).takeIf { it >= 0 }?.plus(words.length / 2) ?: return null
        val layout = view.layout ?: return null
        if (text.getSpans(mid, mid, android.text.style.ClickableSpan::class.java).isEmpty()) return null
        val line = layout.getLineForOffset(mid)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] + view.totalPaddingLeft + layout.getPrimaryHorizontal(mid) to at[1] + view.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
    }

    /** A finger on [view] for [press] ms (a long press past the system's timeout): down and up through its window; a click on it if the window took no touch. */
    private fun tap(view: View, press: Long = 50, right: Boolean = false, words: String? = null) {
        scrollIn(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // `@right`: at the window's right end, level with the view (where a swiped row shows its buttons)
        val (x, y) = spot(view).let { if (right) view.rootView.width * 0.9f to it.second else words?.let { w -> link(view, w) } ?: it }
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        val handled = root.dispatchTouchEvent(down)
        // the finger stays down while time passes a little at a time, so the view's tap and long-press timers run when they come due
        // (with frames drawn as time passes, one idleFor over the whole press ran them only at its end, too late for a long press)
        for (t in 0 until press step 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(10, press - t)))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + press, MotionEvent.ACTION_UP, x, y, 0))
        if (!handled && !right) generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.let { if (press > 50) it.performLongClick() else it.performClick() }
    }

    /** Typing on the soft keyboard: focus, then each character committed through the field's input connection. */
    private fun type(field: TextView, text: String) {
        scrollIn(field)
        // a finger on a field not yet focused lands after its text (a shown "0" is typed after, not before)
        if (!field.isFocused && field is EditText) field.setSelection(field.text.length)
        field.requestFocus()
        var target = field
        var connection = field.onCreateInputConnection(EditorInfo())
        for (c in text) {
            if (connection != null) connection.commitText(c.toString(), 1) else target.append(c.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // the keyboard types into the focused field: a field that hands focus on (a code's boxes) passes the rest on
            val focused = target.rootView.findFocus() as? TextView
            if (focused != null && focused !== target) { target = focused; connection = focused.onCreateInputConnection(EditorInfo()) }
        }
    }

    /** Emptying a field from the keyboard: all of its text selected and deleted. */
    private fun clear(field: TextView) {
        scrollIn(field)
        field.requestFocus()
        val connection = field.onCreateInputConnection(EditorInfo())
        if (connection != null) { connection.setSelection(0, field.text.length); connection.commitText("", 1) } else field.text = ""
    }

    private fun back() {
        val dialogs = roots().drop(1)
        if (dialogs.isNotEmpty()) {
            val root = dialogs.last()
            val time = SystemClock.uptimeMillis()
            root.dispatchKeyEvent(android.view.KeyEvent(time, time, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0))
            root.dispatchKeyEvent(android.view.KeyEvent(time, time, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0))
        } else stack.lastOrNull()?.activity?.onBackPressed()
    }

    private fun shot(file: File) {
        val bitmap = picture() ?: return out.println("no screen: the app is closed")
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    /** The windows drawn into one picture of the screen, each placed by its gravity, dimming under dialogs. */
    private fun picture(): Bitmap? {
        val base = stack.lastOrNull()?.activity?.window?.decorView ?: return null
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots()) {
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (root !== base && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val place = Rect()
            Gravity.apply(lp?.gravity ?: Gravity.TOP or Gravity.START, root.width, root.height, Rect(0, 0, base.width, base.height), lp?.x ?: 0, lp?.y ?: 0, place)
            canvas.save()
            canvas.translate(if (root === base) 0f else place.left.toFloat(), if (root === base) 0f else place.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** The top activity and, inside it, the shown fragment at each level. */
    private fun topScreen(): String {
        val activity = stack.lastOrNull()?.activity ?: return "(none)"
        val names = arrayListOf(activity.javaClass.simpleName)
        var fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        while (true) {
            val shown: Fragment = fragments?.lastOrNull { it.isVisible } ?: break
            names += shown.javaClass.simpleName
            fragments = shown.childFragmentManager.fragments
        }
        return names.joinToString(" > ")
    }
}

/** The device's files app (its documents provider): hands out a content Uri for a file a person picks, and reads it to whoever holds the Uri. */
class DeviceFiles : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(path(uri).name)
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "last_modified", "mime_type")).apply {
            path(uri).let { addRow(arrayOf(it.name, it.length(), it.lastModified(), getType(uri))) }
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(path(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    private fun path(uri: Uri) = File(uri.lastPathSegment!!.removePrefix("primary:"))

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        fun uri(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("document").appendPath("primary:" + file.absolutePath).build()
    }
}

/** The device's address book (the contacts provider): name and phone rows in the data table, as ContactsContract reads them. */
class Contacts : ContentProvider() {
    private val db by lazy {
        SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, lookup TEXT, mimetype TEXT, display_name TEXT, data1 TEXT, data2 TEXT, data3 TEXT)") }
    }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /** The data table, or only its phone rows for Phone.CONTENT_URI. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val phones = uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val where = listOfNotNull(selection, "mimetype = ?".takeIf { phones }).joinToString(" AND ") { "($it)" }.ifEmpty { null }
        return db.query("data", projection, where, (args?.toList().orEmpty() + listOfNotNull(Phone.CONTENT_ITEM_TYPE.takeIf { phones })).toTypedArray(), null, null, order)
    }
    fun add(name: String, phone: String) {
        val lookup = "c" + DatabaseUtils.queryNumEntries(db, "data")
        for ((type, data1) in listOf(StructuredName.CONTENT_ITEM_TYPE to name, Phone.CONTENT_ITEM_TYPE to phone)) db.insert("data", null, ContentValues().apply {
            put("lookup", lookup); put("mimetype", type); put("display_name", name); put("data1", data1)
            if (type == StructuredName.CONTENT_ITEM_TYPE) { put("data2", name.substringBefore(' ')); put("data3", name.substringAfter(' ', "")) }
        })
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
