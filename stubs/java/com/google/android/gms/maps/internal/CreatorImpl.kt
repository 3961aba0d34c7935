// Stand-in for the map renderer that Google Play services carries: the served maps library
// (play-services-maps) loads this class from the services' package and asks it for its map
// delegates. There is no renderer here, so the map keeps its camera, markers, polylines, polygons and
// overlays in memory, projects them in Web Mercator onto its view (drawn as plain shapes), and calls
// the app's listeners as the real map does: map ready, camera move started / move / idle, map loaded,
// an animation's finish. `swipeTo` moves the shown map as a finger does (the start's `map` command).
package com.google.android.gms.maps.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * Gives the maps library map delegates that run in this process instead of binding to the renderer
 * in Google Play services. Each map is a StandInMap, and the camera-update factory's updates are
 * wrapped lambdas that `move` applies to it. Unlike the real renderer, both street view delegates
 * are null, no tiles, icons or styles are drawn, and every camera has tilt and bearing 0.
 */
class CreatorImpl : Binder(), zze {
    init { attachInterface(this, "com.google.android.gms.maps.internal.ICreator") }

    override fun asBinder() = this
    override fun zza(resources: IObjectWrapper?, version: Int) {}
    override fun zzc(activity: IObjectWrapper): IMapFragmentDelegate = StandInMap(ObjectWrapper.unwrap(activity) as Context, null).holder(IMapFragmentDelegate::class.java)
    override fun zza(context: IObjectWrapper, options: GoogleMapOptions?): IMapViewDelegate = StandInMap(ObjectWrapper.unwrap(context) as Context, options).holder(IMapViewDelegate::class.java)
    /**
     * newCameraPosition keeps only the target and zoom. zoomByWithFocus ignores its focus point,
     * which the real map keeps fixed on screen.
     */
    override fun zze(): ICameraUpdateFactoryDelegate = standIn(ICameraUpdateFactoryDelegate::class.java) { m, a ->
        ObjectWrapper.wrap({ map: StandInMap ->
            when (m.name) {
                "newLatLng" -> map.target = a[0] as LatLng
                "newLatLngZoom" -> { map.target = a[0] as LatLng; map.zoom = a[1] as Float }
                "newCameraPosition" -> (a[0] as CameraPosition).let { map.target = it.target; map.zoom = it.zoom }
                "zoomTo" -> map.zoom = a[0] as Float
                "zoomBy", "zoomByWithFocus" -> map.zoom += a[0] as Float
                "zoomIn" -> map.zoom += 1
                "zoomOut" -> map.zoom -= 1
                "scrollBy" -> map.target = map.fromScreen(Point(map.width / 2 + (a[0] as Float).toInt(), map.height / 2 + (a[1] as Float).toInt()))
                "newLatLngBounds" -> map.fit(a[0] as LatLngBounds, map.width, map.height, a[1] as Int)
                "newLatLngBoundsWithSize" -> map.fit(a[0] as LatLngBounds, a[1] as Int, a[2] as Int, a[3] as Int)
            }
            Unit
        })
    }
    // Bitmap descriptors: what the icon was made from, kept as is.
    override fun zzf(): com.google.android.gms.internal.maps.zze = standIn(com.google.android.gms.internal.maps.zze::class.java) { m, a -> ObjectWrapper.wrap(m.name to a.toList()) }
    override fun zza(context: IObjectWrapper?, options: StreetViewPanoramaOptions?): IStreetViewPanoramaViewDelegate? = null
    override fun zzd(activity: IObjectWrapper?): IStreetViewPanoramaFragmentDelegate? = null

    companion object {
        private val maps = ArrayList<StandInMap>()

        /** A finger drags the map on screen until [target] is under the camera's centre. Returns false when no map shows. */
        @JvmStatic
        fun swipeTo(target: LatLng): Boolean {
            val map = maps.lastOrNull { it.view.isShown } ?: return false
            map.fire("OnCameraMoveStartedListener", 1)
            map.target = target
            map.fire("OnCameraMoveListener")
            map.fire("OnCameraIdleListener")
            return true
        }
    }

    /** One map: its camera, its shapes, its listeners and the view it draws on. */
    class StandInMap(context: Context, options: GoogleMapOptions?) {
        var target: LatLng = options?.camera?.target ?: LatLng(0.0, 0.0)
        /**
         * The range of 2 to 21 is fixed here, while the real map's maximum zoom depends on the
         * place and the map type.
         */
        var zoom = options?.camera?.zoom ?: 2f
            set(value) { field = value.coerceIn(2f, 21f) }
        private val padding = IntArray(4)
        private val shapes = ArrayList<Pair<String, HashMap<String, Any?>>>()
        private val listeners = HashMap<String, Any>()
        private val handler = Handler(Looper.getMainLooper())
        private val density = context.resources.displayMetrics.density
        val view: View = object : View(context) {
            override fun onDraw(canvas: Canvas) = paint(canvas)
        }
        val width get() = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
        val height get() = view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels

        /**
         * animateCamera jumps to the end in one step instead of animating, and a given duration
         * only delays that step. setMapStyle reports success without applying a style. The UI
         * settings answer false to every boolean query, so gestures read as disabled, though the
         * real map enables them by default.
         */
        private val delegate: IGoogleMapDelegate = standIn(IGoogleMapDelegate::class.java) { m, a ->
            when (m.name) {
                "getCameraPosition" -> CameraPosition(target, zoom, 0f, 0f)
                "getMaxZoomLevel" -> 21f
                "getMinZoomLevel" -> 2f
                "moveCamera" -> move(a[0] as IObjectWrapper, null)
                "animateCamera", "animateCameraWithCallback" -> handler.post { move(a[0] as IObjectWrapper, a.getOrNull(1)) }
                "animateCameraWithDurationAndCallback" -> handler.postDelayed({ move(a[0] as IObjectWrapper, a[2]) }, (a[1] as Int).toLong())
                "addMarker", "addPolyline", "addPolygon", "addGroundOverlay", "addTileOverlay", "addCircle" -> shape(m.returnType, m.name.removePrefix("add"), a[0]!!)
                "clear" -> { shapes.clear(); view.invalidate() }
                "getUiSettings" -> standIn(IUiSettingsDelegate::class.java) { _, _ -> null }
                "getProjection" -> standIn(IProjectionDelegate::class.java) { p, b ->
                    when (p.name) {
                        "toScreenLocation" -> ObjectWrapper.wrap(toScreen(b[0] as LatLng))
                        "fromScreenLocation" -> fromScreen(ObjectWrapper.unwrap(b[0] as IObjectWrapper) as Point)
                        else -> VisibleRegion(fromScreen(Point(0, height)), fromScreen(Point(width, height)), fromScreen(Point(0, 0)),
                            fromScreen(Point(width, 0)), LatLngBounds(fromScreen(Point(0, height)), fromScreen(Point(width, 0))))
                    }
                }
                "setPadding" -> { for (i in 0..3) padding[i] = a[i] as Int }
                "setOnMapLoadedCallback" -> a[0]?.let { handler.post { call(it) } }
                "getMapAsync" -> handler.post { call(a[0]!!, holder(IGoogleMapDelegate::class.java)) }
                "setMapStyle", "setIndoorEnabled" -> true
                else -> if (m.name.startsWith("setOn") && a.size == 1) listeners.put(m.name.removePrefix("set"), a[0]!!) else null
            }
        }

        /** The delegates the library asks for: the map itself, and the fragment or view that holds it. */
        fun <T> holder(type: Class<T>): T = if (type == IGoogleMapDelegate::class.java) type.cast(delegate) else standIn(type) { m, a ->
            when (m.name) {
                "onCreate" -> { maps += this; null }
                "onCreateView", "getView" -> ObjectWrapper.wrap(view)
                "onDestroy" -> { maps -= this; null }
                "getMap" -> delegate
                "getMapAsync" -> handler.post { call(a[0]!!, delegate) } // the renderer is ready within a frame
                "isReady" -> true
                else -> null
            }
        }

        private fun move(update: IObjectWrapper, callback: Any?) {
            fire("OnCameraMoveStartedListener", 3)
            @Suppress("UNCHECKED_CAST") (ObjectWrapper.unwrap(update) as (StandInMap) -> Unit)(this)
            view.invalidate()
            fire("OnCameraMoveListener")
            handler.post { callback?.let { call(it, name = "onFinish") }; fire("OnCameraIdleListener") }
        }

        fun fire(listener: String, vararg args: Any?) { listeners[listener]?.let { call(it, *args) } }

        /** Calls the one method of a listener the library handed over (its stub's own method, not Binder's). */
        private fun call(listener: Any, vararg args: Any?, name: String? = null) {
            generateSequence<Class<*>>(listener.javaClass) { it.superclass }.flatMap { it.interfaces.asSequence() }
                .filter { it.name.startsWith("com.google.android.gms.") }.flatMap { it.declaredMethods.asSequence() }
                .first { (name == null || it.name == name) && it.parameterCount == args.size }.invoke(listener, *args)
        }

        private fun shape(type: Class<*>, kind: String, options: Any): Any {
            val props = HashMap<String, Any?>()
            options.javaClass.methods.filter { it.parameterCount == 0 && it.declaringClass == options.javaClass && it.name.matches(Regex("(get|is)[A-Z].*")) }
                .forEach { props[key(it.name)] = it.invoke(options) }
            val entry = kind to props
            shapes += entry
            view.invalidate()
            lateinit var self: Any
            self = standIn(type) { m, a ->
                when {
                    m.name == "remove" -> { shapes.remove(entry); view.invalidate() }
                    m.name == "getId" -> kind + System.identityHashCode(entry)
                    m.name == "setAnchor" -> { props["anchorU"] = a[0]; props["anchorV"] = a[1] }
                    m.name.startsWith("set") && a.size == 1 -> { props[key(m.name)] = a[0]; view.invalidate() }
                    m.name.matches(Regex("(get|is)[A-Z].*")) && a.isEmpty() -> props[key(m.name)]
                    m.name == "zze" -> { props["tag"] = a[0] }
                    m.name == "zzk" -> props["tag"]
                    m.name.startsWith("zz") && a.size == 1 && a[0] is IObjectWrapper -> { props["image"] = a[0] }
                    m.returnType == java.lang.Boolean.TYPE && a.size == 1 -> a[0] === self
                    m.returnType == Integer.TYPE && a.isEmpty() -> System.identityHashCode(self)
                    else -> null
                }
            }
            return self
        }

        private fun key(method: String) = method.removePrefix("get").removePrefix("is").removePrefix("set").replaceFirstChar { it.lowercase() }

        // Web Mercator: the world is 256 dp wide at zoom 0; the camera's target sits in the middle of the padded area.
        private fun world() = 256 * density * 2.0.pow(zoom.toDouble())
        private fun x(lng: Double) = (lng + 180) / 360 * world()
        private fun y(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2 * world()
        private fun centreX() = (width + padding[0] - padding[2]) / 2.0
        private fun centreY() = (height + padding[1] - padding[3]) / 2.0

        fun toScreen(point: LatLng) = Point((x(point.longitude) - x(target.longitude) + centreX()).toInt(), (y(point.latitude) - y(target.latitude) + centreY()).toInt())

        fun fromScreen(point: Point): LatLng {
            val px = point.x - centreX() + x(target.longitude)
            val py = point.y - centreY() + y(target.latitude)
            return LatLng(Math.toDegrees(2 * atan(exp(PI * (1 - 2 * py / world()))) - PI / 2), px / world() * 360 - 180)
        }

        fun fit(bounds: LatLngBounds, width: Int, height: Int, padding: Int) {
            val spanX = x(bounds.northeast.longitude) - x(bounds.southwest.longitude)
            val spanY = y(bounds.southwest.latitude) - y(bounds.northeast.latitude)
            zoom += log2(min((width - 2 * padding) / spanX.coerceAtLeast(1e-9), (height - 2 * padding) / spanY.coerceAtLeast(1e-9))).toFloat()
            target = bounds.center
        }

        private fun paint(canvas: Canvas) {
            canvas.drawColor(Color.rgb(232, 236, 226))
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            for ((kind, props) in shapes.toList()) {
                if (props["visible"] == false) continue
                @Suppress("UNCHECKED_CAST") val points = props["points"] as? List<LatLng>
                if (points != null && points.isNotEmpty()) {
                    val path = Path()
                    points.map { toScreen(it) }.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat()) }
                    paint.style = Paint.Style.STROKE
                    paint.color = (props["color"] ?: props["strokeColor"]) as? Int ?: Color.BLUE
                    paint.strokeWidth = ((props["width"] ?: props["strokeWidth"]) as? Float ?: 5f).coerceAtLeast(2f)
                    canvas.drawPath(path, paint)
                }
                (props["position"] as? LatLng)?.let {
                    val p = toScreen(it)
                    paint.style = Paint.Style.FILL
                    // Every marker is drawn as a red dot whatever its icon. Circles have no
                    // position or points property, so they are not drawn at all.
                    paint.color = if (kind == "Marker") Color.RED else Color.argb(60, 0, 120, 255)
                    canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 8 * density, paint)
                }
            }
        }
    }
}

/** An in-process delegate: [answer] gives each call's result; calls it leaves (null) get the type's zero. */
private fun <T> standIn(type: Class<T>, answer: (Method, Array<out Any?>) -> Any?): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
        val a = args ?: emptyArray()
        when (m.name) {
            "asBinder" -> null
            "equals" -> self === a[0]
            "hashCode" -> System.identityHashCode(self)
            "toString" -> type.name
            else -> answer(m, a).takeIf { m.returnType != Void.TYPE && it != Unit } ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
    })
