/*
 * Gathers the client's shared keys and fixed values in one object: broadcast and argument names,
 * preference keys, UI state strings, request codes, location timing, permission lists and a few
 * map and order settings. Most members are const val, which Kotlin inlines into every caller at
 * compile time, so changing one needs a rebuild of all code that reads it. The plain val and var
 * members are real fields, created in declaration order when the object is first accessed.
 */
package kg.nambaway.client.data.const_

import android.Manifest
import kg.nambaway.client.R

object AppConstants {
    /**
     * Default map position in decimal degrees, latitude first and longitude second; swapping the
     * two places the point somewhere else entirely.
     */
    const val DEFAULT_LAT = 55.7525246
    const val DEFAULT_LON = 37.6230531
    const val DEFAULT_ZOOM = 17f

    /**
     * Broadcast names and keys are matched by exact text, so editing a value breaks the link with
     * intents sent or data saved under the old string.
     */
    const val BROADCAST_AUTH_SMS = "auth_broadcast_sms_code"
    const val BROADCAST_FIREBASE_REGISTRATION = "registrationComplete"
    const val CONST_LANGUAGE = "lang"
    const val CONST_DEVICE_TOKEN = "device_token"
    const val CONST_IS_SENT_TO_SERVER = "is_token_send"
    const val CONST_THEME = "theme"
    const val TYPE_CLIENT = "android"
    /**
     * A literal, not read from the build, so it changes only when edited here.
     */
    const val VERSION_CLIENT = "2.2.2"
    const val ARG_FILING_REQUIRED = "arg_filing_required"
    const val ARG_ALLOW_BACK_ACTION = "arg_allow_back_action"
    const val ARG_CHECKING_ORDER_STATUS_REQUIRED = "arg_checking_order_status_required"
    const val ARG_IS_BACK_TO_MAIN = "arg_is_back_to_main"
    const val NOTIFICATION_CHANNEL_ID = "client_notification"
    const val ACCURACY_GPSTRACKER_HIGH = 100
    const val ACCURACY_GPSTRACKER_MEDIUM = 102
    const val ACCURACY_GPSTRACKER_AUTO = 0

    const val OFFER_CONFIDENTIAL = "OFFER_CONFIDENTIAL"
    const val OFFER_AGREEMENT = "OFFER_AGREEMENT"

    const val USER_COORDS_KEY = "user_coords_key"
    const val POINT_LABEL_KEY = "point_label_key"
    const val POINT_NUM_KEY = "point_num_key"
    const val POINT_ORDER_ID = "point_order_id"
    const val POINT_SHOW_MAP_SELECT = "show_map_selection"
    const val POINT_SHOW_CURRENT_LOCATION = "show_current_location"

    /**
     * BOTTOM_BUTTON_STATE_LOADING and FULLDIALOG_STATE_LOADING share the text LOADING, so a plain
     * string comparison cannot tell which group a value came from.
     */
    const val BOTTOM_BUTTON_STATE_BLOCKED = "BLOCKED"
    const val BOTTOM_BUTTON_STATE_EMPTY_CART = "EMPTY_CART"
    const val BOTTOM_BUTTON_STATE_IDLE = "IDLE"
    const val BOTTOM_BUTTON_STATE_LOADING = "LOADING"

    const val FULLDIALOG_STATE_HIDDEN = "HIDDEN"
    const val FULLDIALOG_STATE_LOADING = "LOADING"
    const val FULLDIALOG_STATE_WARNING = "WARNING"

    /**
     * Non-breaking space, which keeps the words on either side on one line when text wraps.
     */
    const val UNICODE_NBSP = "\u00A0"

    //"—"
    const val UNICODE_EM_DASH = "\u2014"

    /**
     * Holds string resource ids, not text, so each entry must be resolved through a Context before
     * it is shown. An entry's position is its index, so reordering the array changes what each
     * index means.
     */
    val NAMES_MAPS = arrayOf(
        R.string.taxi_map_google,
        R.string.taxi_map_google_hybrid,
        R.string.taxi_map_yandex,
        R.string.taxi_map_2gis,
    )

    /**
     * Request codes are compared with the code handed back in result and permission callbacks, so
     * each must differ from the others.
     */
    const val REQUEST_CODE_PHOTO_PICKER = 533
    const val REQUEST_CODE_PERMISSION_LOCATION = 5702
    const val REQUEST_CODE_MANAGE_NETWORK_CONNECTIONS = 5251
    const val REQUEST_CODE_COUNTRY_SELECTION = 5094
    const val REQUEST_CODE_MEDIA_LOCATION = 3350
    const val REQUEST_CODE_PICK_CONTACT = 65000

    //SETTINGS
    const val PREF_DISPLAY_TIPS = "DISPLAY_TIPS"
    /**
     * The stored key is the string value, not the constant's name, and some values repeat the
     * PREF_ prefix while others do not. Renaming a constant changes nothing stored, but editing
     * its value orphans anything saved under the old key.
     */
    const val PREF_DISPLAY_TIPS_VALUES = "TIPS_VALUES"
    const val PREF_DISPLAY_TRIPS = "DISPLAY_TRIPS"
    const val PREF_DISPLAY_NEWS = "DISPLAY_NEWS"
    const val PREF_RESENDING_SMS_VIA = "RESENDING_SMS_VIA"
    const val PREF_ORDER_REJECT_CAUSES = "ORDER_REJECT_CAUSES"
    const val PREF_DISPLAY_ADDITIONAL_TEXT_IN_THE_CLIENT_APPLICATION = "DISPLAY_ADDITIONAL_TEXT_IN_THE_CLIENT_APPLICATION"
    const val PREF_CARD_BINDING_ON_AUTHORIZATION_PAGE = "CARD_BINDING_ON_AUTHORIZATION_PAGE"
    const val PREF_TEXT_ON_ORDER_SCREEN = "TEXT_ON_ORDER_SCREEN"
    const val PREF_CLOSED_ADDITIONAL_TEXT = "PREF_CLOSED_ADDITIONAL_TEXT"
    const val PREF_DONT_REQUEST_LOCATION = "DONT_REQUEST_LOCATION"
    const val PREF_TEXT_INFO_ON_ORDER_SCREEN = "PREF_TEXT_INFO_ON_ORDER_SCREEN"
    const val PREF_DISPLAY_TERMINAL = "DISPLAY_CARD_TERMINAL"
    const val PREF_SHOW_ORDER_CALENDAR = "SHOW_ORDER_CALENDAR"
    const val PREF_SHOW_COURIER_ON_THE_MAP = "PREF_SHOW_COURIER_ON_THE_MAP"
    const val PREF_SHOWING_PROFILE_FIELDS = "SHOWING_PROFILE_FIELDS"
    const val PREF_FILING_PROFILE_FIELDS = "FILING_PROFILE_FIELDS"
    const val PREF_REQUIRE_FILING_PROFILE = "REQUIRE_FILING_PROFILE"
    const val PREF_DISABLE_UNAUTHORIZED_CLIENT = "DISABLE_UNAUTHORIZED_CLIENT"
    const val PREF_FIRST_SCREEN = "PREF_FIRST_SCREEN"

    const val NEWS_TYPE_ARTICLE = "news"
    const val NEWS_TYPE_FAKE_ARTICLE = "fake_news"
    const val NEWS_TYPE_PROMO = "promo"
    const val NEWS_TYPE_FAKE_PROMO = "fake_promo"

    /**
     * Request kinds are numeric text rather than Int, so compare them as strings.
     */
    const val CREATE_ORDER_REQUEST_TYPE_CREATE = "1"
    const val CREATE_ORDER_REQUEST_TYPE_CHECK_OR_EDIT = "2"

    /**
     * EARTH_RADIUS and the two GPS accuracy values are var, not const: they are not inlined, and
     * any code can reassign them at runtime, so readers see the latest value. 6371 is the mean
     * Earth radius in kilometres, so distances derived from it come out in kilometres.
     */
    var EARTH_RADIUS = 6371

    var ACCURACY_GPS_HIGHT = 5
    var ACCURACY_GPS_MIDLE = 10

    /**
     * 1000 ms × 60 = 60000 ms; the L suffixes keep the arithmetic in Long.
     */
    const val ONE_MINUTE_IN_MILLIS = 1000L * 60L
    /**
     * Location timing in milliseconds: regular updates every 2000 ms, with 1000 ms as the fastest
     * interval.
     */
    const val UPDATE_INTERVAL_IN_MILLISECONDS = 2000L
    const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000L


    /**
     * Only fine location is listed.
     */
    val LOCATION_PERMISSIONS = arrayOf<String>(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    val PERMISSION_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Taken by index, so it is READ_EXTERNAL_STORAGE only while that entry stays first. It must
     * also stay below PERMISSION_STORAGE, because object properties initialise top to bottom and
     * an earlier reference would read the array before it exists.
     */
    val READ_STORAGE_PERMISSION = PERMISSION_STORAGE[0]

    const val MAX_NUMBER_OF_CARS = 10

}
