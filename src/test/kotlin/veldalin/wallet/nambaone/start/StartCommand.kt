package veldalin.wallet.nambaone.start

import android.app.Activity
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.config.EnvironmentHolder
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.internal.CreatorImpl
import com.google.android.gms.maps.model.LatLng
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.device.AndroidKeyStoreStandIn
import stubs.device.LocationServiceStandIn
import stubs.taxi.TaxiServer
import stubs.wallet.WalletServer
import veldalin.wallet.nambaone.R
import java.io.BufferedReader
import java.io.File
import java.io.PrintStream
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.system.exitProcess

/**
 * The start command (tools/start): the app as Android runs it, driven by typed commands on stdin.
 * Not a test (surefire skips the name); `main` runs it under Robolectric, native graphics for `shot`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    private var background = false
    private val workDir = File(System.getProperty("start.cwd") ?: ".")
    private lateinit var wallet: WalletServer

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
        // The phone stands in the taxi stand-in's first city; Play services' fused location service says so
        val here = Location("fused").apply { taxi.state.cities.first().let { latitude = it.get("city_lat").asDouble; longitude = it.get("city_lon").asDouble }; accuracy = 10f }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
            .setPackage("com.google.android.gms"), ComponentName("com.google.android.gms", "LocationService"), LocationServiceStandIn(here))
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        // The phone has Google Play services and the Play Store, signed with Google's key (the first the library trusts),
        // at the version the served libraries ask for (the maps library: 13.4)
        val googleKey = Class.forName("com.google.android.gms.common.zzl").getDeclaredField("zza").apply { isAccessible = true }.get(null)
            .let { java.lang.reflect.Array.get(it, 0) }.let { key -> key.javaClass.superclass.getDeclaredMethod("zzc").apply { isAccessible = true }.invoke(key) as ByteArray }
        listOf("com.google.android.gms", "com.android.vending").forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name; signatures = arrayOf(Signature(googleKey))
                versionCode = maxOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE, 13_400_000)
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        GlobalContext.get().get<SharedPreferences>().edit()
            .putString(EnvironmentHolder.KEY_HOST, "127.0.0.1").putInt(EnvironmentHolder.KEY_PORT, walletPort)
            .putBoolean(EnvironmentHolder.KEY_SSL, false)
            .putInt(EnvironmentHolder.KEY_API_VERSION, app.resources.getInteger(R.integer.environment_api_version)).commit()
        try {
            open()
            try { settle(1000) } catch (e: Throwable) { out.println("app error: $e"); e.printStackTrace() }
            out.println("ready; commands: tap <text|id>, type <id> <text>, back, home, open, wait <ms>, screen, shot <file.png>, sms, quit")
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
            "tap" -> tap(find(rest) ?: return out.println("no view '$rest' on screen"))
            "type" -> {
                val id = rest.substringBefore(' ')
                val field = find(id) as? TextView ?: return out.println("no field '$id' on screen")
                type(field, rest.substringAfter(' ', ""))
            }
            "back" -> back()
            "home" -> if (!background) { background = true; stack.lastOrNull()?.controller?.pause()?.stop() }
            "open" -> open()
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "screen" -> roots().forEach { print(it) }
            "shot" -> shot(File(rest).let { if (it.isAbsolute) it else File(workDir, rest) })
            "map" -> rest.split(' ').map { it.toDouble() }.let { (lat, lng) -> // a finger drags the shown map there
                if (!CreatorImpl.swipeTo(LatLng(lat, lng))) out.println("no map on screen") }
            "sms" -> out.println(synchronized(wallet.state) { wallet.state.sms.lastOrNull() }?.let { "${it.first}: ${it.second}" } ?: "no SMS yet")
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
        if (info == null || info.packageName != app.packageName) return out.println("(leaves the app: $intent)")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) close(stack.last())
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { it.activity.javaClass.name == info.name })
            while (stack.last().activity.javaClass.name != info.name) close(stack.last())
        val below = stack.lastOrNull()
        below?.controller?.pause()
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, Intent(intent).setClassName(info.packageName, info.name))
        // The manifest names no theme for the taxi client's activities; the client's tests give them its AppTheme.
        if (info.name.startsWith("kg.nambaway.client.")) controller.get().setTheme(kg.nambaway.client.R.style.AppTheme)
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
            val instrumentation = shadowOf(app)
            val forResult = Collections.newSetFromMap(IdentityHashMap<Intent, Boolean>())
            while (true) forResult += (instrumentation.nextStartedActivityForResult ?: break).intent
            while (true) {
                val intent = instrumentation.nextStartedActivity ?: break
                launch(intent, intent in forResult)
            }
            stack.filter { it.activity.isFinishing }.forEach { close(it) }
            val toast = ShadowToast.getLatestToast()
            if (toast != null && toast !== lastToast) { lastToast = toast; out.println("toast: ${ShadowToast.getTextOfLatestToast()}") }
        }
        if (stack.isEmpty()) out.println("(the app is closed; open starts it)")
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

    private fun walk(view: View, each: (View) -> Unit) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        each(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), each)
    }

    private fun idName(view: View): String? =
        if (view.id ushr 24 !in 1..0x7f) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun print(root: View) = walk(root) { v ->
        val id = idName(v)?.let { "[$it] " } ?: ""
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val state = (if (v is CompoundButton) if (v.isChecked) " [x]" else " [ ]" else "") + if (v.isEnabled) "" else " (disabled)"
        when {
            v is EditText -> out.println("$id${text ?: ""}${v.hint?.let { "  (hint: $it)" } ?: ""}$state")
            text != null -> out.println("$id$text$state")
            v.contentDescription != null -> out.println("$id(${v.contentDescription})$state")
            v.isClickable && id.isNotEmpty() -> out.println("$id(clickable)$state")
        }
    }

    /** The view a person means by [what]: its text, then its description, its id name, then a text that contains it; top window first. */
    private fun find(what: String): View? {
        val views = roots().reversed().flatMap { root -> ArrayList<View>().also { list -> walk(root) { list += it } } }
        val text = { v: View -> (v as? TextView)?.text?.toString()?.trim() ?: "" }
        return views.firstOrNull { text(it).equals(what, true) }
            ?: views.firstOrNull { it.contentDescription?.toString().equals(what, true) }
            ?: views.firstOrNull { idName(it) == what }
            ?: views.firstOrNull { what.isNotEmpty() && text(it).contains(what, true) }
    }

    /** A finger on the middle of [view]: down and up through its window; a click on it if the window took no touch. */
    private fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        val handled = root.dispatchTouchEvent(down)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        if (!handled) generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
    }

    /** Typing on the soft keyboard: focus, then each character committed through the field's input connection. */
    private fun type(field: TextView, text: String) {
        field.requestFocus()
        val connection = field.onCreateInputConnection(EditorInfo())
        for (c in text) {
            if (connection != null) connection.commitText(c.toString(), 1) else field.append(c.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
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

    /** The windows drawn into one picture of the screen, each placed by its gravity, dimming under dialogs. */
    private fun shot(file: File) {
        val base = stack.lastOrNull()?.activity?.window?.decorView ?: return out.println("no screen: the app is closed")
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
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("saved ${file.path} (${bitmap.width}x${bitmap.height})")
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
