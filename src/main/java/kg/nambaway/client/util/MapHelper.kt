/*
 * Builds the image URL for a static map of an order, either a Yandex Static Maps request when
 * profile.map is 3 or a Google Static Maps request for any other value. The image width follows
 * the screen width capped at 650 pixels, and the height is fixed at 390. The Yandex request draws
 * its line from the JSON point list in rawRoute, while the Google request uses order.route as an
 * encoded path and adds dark styling when the theme background is dark. In both requests each
 * address becomes a marker, and the result is null when reading the route points throws a
 * JSONException.
 */
package kg.nambaway.client.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.util.Pair
import android.view.WindowManager
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.util.ui.UiUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

object MapHelper {

    fun getStaticMapUri(
        context: Context,
        profile: Profile,
        addressList: List<Address>,
        order: Order,
        rawRoute: String
    ): Uri? {
        // The display width sets the image width, so a 1080-pixel-wide screen still yields a
        // 650x390 image.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        var width = size.x
        val height = 390
        if (width > 650) width = 650

        // The theme attribute is resolved to a color resource id, falling back to textColorBlack,
        // and that color is then loaded; recycling in finally releases the typed array even if
        // getColor throws.
        val attrs = intArrayOf(R.attr.taxi_content_bg)
        val typedArray = context.obtainStyledAttributes(attrs)

        var contentBackgroundColor = R.color.textColorBlack
        try {
            contentBackgroundColor =
                context.resources.getColor(
                    typedArray.getResourceId(0, R.color.textColorBlack),
                    context.theme
                )
        } finally {
            typedArray.recycle()
        }

        // Only the Google request reads this flag, to append its dark style parameters.
        val isDarkMode = UiUtils.isColorDark(contentBackgroundColor)

        // The i-th address gets the i-th letter as its Google marker label.
        val routeSymbol = arrayOf("A", "B", "C", "D", "E")

        var routeStringUrl: StringBuilder = StringBuilder()
        var staticMapSb = StringBuilder()

        // A null order.route becomes empty, so nothing follows "enc:" in the Google path.
        val route = order.route ?: ""

        var polylineArray: JSONArray? = null
        // An empty or malformed rawRoute leaves polylineArray null, so the Yandex map shows only
        // the address points and no line.
        if (rawRoute.isNotEmpty()) {
            polylineArray = try {
                JSONArray(rawRoute)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        var result: Uri? = null

        // Only JSONException is caught here; it comes from reading the route points, and result
        // then stays null.
        try {
            // Yandex static maps
            if (profile.map == 3) {
                staticMapSb = StringBuilder()

                staticMapSb.append("https://static-maps.yandex.ru/1.x/?l=map&")
                staticMapSb.append("size=$width,$height&")

                if (polylineArray != null) {
                    val routePoints: MutableList<Pair<String, String>> = mutableListOf()

                    // Every element must be an object with "lat" and "lon" strings, or
                    // getJSONObject or getString throws.
                    for (i in 0 until polylineArray.length()) {
                        routePoints.add(
                            Pair(
                                polylineArray.getJSONObject(i).getString("lat"),
                                polylineArray.getJSONObject(i).getString("lon")
                            )
                        )
                    }

                    staticMapSb.append(if (routePoints.size > 0) "pl=w:4,c:009245," else "pt=")

                    // With 100 or more points only every skipSteps-th point is kept, e.g. 230
                    // points give skipSteps 4 and keep indices 0, 4, …, 228, which is 58 points;
                    // with fewer than 100 points all are kept and skipSteps is never used.
                    val skipSteps = routePoints.size / 50
                    var counter = 0
                    for (i in 0 until routePoints.size) {
                        if (routePoints.size < 100) {
                            // Yandex coordinates are written lon before lat, so the pair's second
                            // value comes first.
                            staticMapSb.append(routePoints[i].second)
                            staticMapSb.append(",")
                            staticMapSb.append(routePoints[i].first)
                            staticMapSb.append(",")
                        } else if (counter % skipSteps == 0) {
                            staticMapSb.append(routePoints[i].second)
                            staticMapSb.append(",")
                            staticMapSb.append(routePoints[i].first)
                            staticMapSb.append(",")
                        }

                        counter += 1
                    }

                    // This drops the trailing comma left after the last pair before the next
                    // parameter begins.
                    staticMapSb.deleteCharAt(staticMapSb.length - 1)
                    staticMapSb.append("&")
                }

                staticMapSb.append("pt=")

                // Each address gets a numbered marker; for example, two addresses give
                // "lon1,lat1,pm2dgl1~lon2,lat2,pm2dgl2", and a single address gives only the
                // pm2dgl1 marker.
                if (addressList.size > 1) {
                    for (i in 0 until addressList.size) {
                        staticMapSb.append(addressList[i].lon)
                        staticMapSb.append(",")
                        staticMapSb.append(addressList[i].lat)
                        staticMapSb.append(",pm2dgl${i + 1}")
                        if (i != addressList.size - 1) staticMapSb.append("~")
                    }
                } else {
                    staticMapSb.append(addressList[0].lon)
                    staticMapSb.append(",")
                    staticMapSb.append(addressList[0].lat)
                    staticMapSb.append(",pm2dgl1")
                }

                staticMapSb.append("&l=map,trf")
            } else {
                // Google markers are written lat,lon, the reverse of the Yandex order, each one
                // black with label A, B and so on.
                for (i in 0 until addressList.size) {
                    staticMapSb.append(
                        String.format(
                            "&markers=color:black|label:%s|${addressList[i].lat},${addressList[i].lon}",
                            routeSymbol[i]
                        )
                    )
                }

                // The Google URL joins the markers, the WxH size, the device language, the encoded
                // route path, the manifest API key and, when the background is dark, the style
                // overrides.
                routeStringUrl.append("https://maps.googleapis.com/maps/api/staticmap?")
                    .append(staticMapSb)
                    .append("&size=$width").append("x").append(height)
                    .append("&language=").append(Locale.getDefault().language)
                    .append("&maptype=roadmap").append("&path=color:0x4f4a9f%7Cweight:5%7Cenc:")
                    .append(route)
                    .append("&key=")
                    .append(getGoogleMapsKey(context))
                    .append(
                        if (isDarkMode)
                            ("&style=" +
                                    "element:geometry%7Cinvert_lightness:true&" +
                                    "style=feature:landscape.natural.terrain%7Celement:geometry%7Cvisibility:on&" +
                                    "style=feature:landscape%7Celement:geometry.fill%7Ccolor:0x303030&" +
                                    "style=feature:poi%7Celement:geometry.fill%7Ccolor:0x404040&" +
                                    "style=feature:poi.park%7Celement:geometry.fill%7Ccolor:0x222222&" +
                                    "style=feature:water%7Celement:geometry%7Ccolor:0x333333&" +
                                    "style=feature:transit%7Celement:geometry%7Cvisibility:on%7Ccolor:0x101010&" +
                                    "style=feature:road%7Celement:geometry.stroke%7Cvisibility:on&" +
                                    "style=feature:road.local%7Celement:geometry.fill%7Ccolor:0x606060&" +
                                    "style=feature:road.arterial%7Celement:geometry.fill%7Ccolor:0x888888" +
                                    "feature:road.local%7Celement:geometry.fill%7Ccolor:0x606060" +
                                    "feature:road|color:0x606060|visibility:simplified")
                        else ""
                    )

                // Reassigning here lets the single Uri.parse below serve both branches.
                staticMapSb = routeStringUrl
            }

            result = Uri.parse(staticMapSb.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * The key is read from the application's manifest meta-data; when the package lookup fails, an
     * empty string is returned.
     */
    private fun getGoogleMapsKey(context: Context): String {
        var appInfo: ApplicationInfo? = null

        appInfo = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        return if (appInfo != null) {
            val bundle = appInfo.metaData
            bundle.getString("com.google.android.maps.v2.API_KEY") + ""
        } else ""
    }
}
