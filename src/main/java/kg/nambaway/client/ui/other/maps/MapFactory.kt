/*
 * Picks the map fragment for a map type code and supplies a tile provider for URL-template tile
 * servers. getFragmentMap stores the callback and type in companion state, shared by the whole
 * process, and always returns a FragmentGMap. CustomTileProvider fills a template, downloads the
 * image, re-encodes it as PNG and hands the map a Tile. Any failed download or decode becomes
 * NO_TILE.
 */
package kg.nambaway.client.ui.other.maps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.City
import kg.nambaway.client.ui.other.maps.google.FragmentGMap

/**
 * Фабрика для выдачи фрагмента гугл или гис
 */

class MapFactory {

    companion object {
        /**
         * {x}, {y} and {z} are placeholders that CustomTileProvider substitutes per tile.
         */
        const val TILE_URL_OSM = "https://a.tile.openstreetmap.org/{z}/{x}/{y}.png"
        const val TILE_URL_GIS = "https://tile0.maps.2gis.com/tiles?x={x}&y={y}&z={z}&v=1"

        const val MAP_FACTORY_KEY = "map_factory_key"

        const val MAP_TYPE_GOOGLE = 1
        const val MAP_TYPE_GOOGLE_HYBRID = 2
        const val MAP_TYPE_GIS = 4
        const val MAP_TYPE_OSM = 5

        /**
         * Holds the callback from the latest getFragmentMap call.
         */
        private var lastCallBack: MapFragmentCallback? = null
        /**
         * Overwritten on every getFragmentMap call with the requested code, before the code is
         * checked.
         */
        var mapType = MAP_TYPE_GOOGLE





        fun getFragmentMap(mapType: Int, callBack: MapFragmentCallback, offset: Int, activeState: Boolean): MapContoller {

            lastCallBack = callBack
            this.mapType = mapType

            // The four known codes pass through unchanged. Any other code, such as 3, reaches the
            // fragment as MAP_TYPE_GOOGLE.
            return when (mapType) {
                MAP_TYPE_GOOGLE_HYBRID, MAP_TYPE_GOOGLE, MAP_TYPE_GIS, MAP_TYPE_OSM -> {
                    FragmentGMap.newInstance(callBack, mapType, offset, activeState)
                }
                else -> FragmentGMap.newInstance(callBack, MAP_TYPE_GOOGLE, offset, activeState)
            }
        }
    }


    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface MapFragmentCallback {
        fun onMarkerPositionReceived(point: Point) {}
        fun onReverseRequest(latLng: LatLng) {}
        fun onMotionAction(action: Int) {}
        fun onPolygonDetect(city: City?) {}
        fun onReverseReceived(address: Address) {}
        fun onReceiveDurations(min: Int) {}
        fun onMapChangedState(state: Int) { }
        fun setMarkerState(pair: Pair<Boolean, Pair<Boolean, String>>) { }
    }


    class CustomTileProvider constructor(private val urlStr: String) : TileProvider {

        private fun getBitmapFromURL(x: Int, y: Int, z: Int): Bitmap? {

            var targetUrl: String? = null
            val bitmap: Bitmap?
            try {
                // Each placeholder is replaced at every occurrence, case-sensitively. For example,
                // x=3, y=5, z=4 turns {z}/{x}/{y} into 4/3/5.
                targetUrl = urlStr.replace("{x}", Integer.toString(x), false)
                        .replace("{y}", Integer.toString(y), false)
                        .replace("{z}", Integer.toString(z), false)

                val url = URL(targetUrl)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // A fixed User-Agent header is sent with every tile request.
                    connection.addRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:221.0) Gecko/20100101 Firefox/31.0")
                    connection.connect()


                    val bis = BufferedInputStream(connection.inputStream)
                    // use closes the stream. decodeStream yields null for data that is not an
                    // image, and getTile then returns NO_TILE.
                    bitmap = bis.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Runs in finally, so the connection is released even when reading throws.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Timber.e("Exception when retrieving bitmap from internet: $e")
                return null
            }

            return bitmap
        }


        override fun getTile(x: Int, y: Int, z: Int): Tile {
            val defaultTile = TileProvider.NO_TILE
            val image = getBitmapFromURL(x, y, z) ?: return defaultTile

            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 is ignored.
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The tile is declared 256 by 256 whatever size the downloaded bitmap has.
            return Tile(256, 256, stream.toByteArray())
        }

    }
}
