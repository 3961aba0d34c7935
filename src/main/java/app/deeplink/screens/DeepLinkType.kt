/*
 * Maps a deep-link URL to a screen type by path prefix and reads its query parameters. The
 * companion's query keys are the names those screens pass to getQueryParameter.
 */
package app.deeplink.screens

import android.net.Uri

enum class DeepLinkType(
    val path: String
) {
    WEB_APP("/webapp"),
    TOPUP("/topup"),
    TRANSFER("/transfer"),
    WITHDRAW("/withdraw"),
    SCAN("/scan"),
    MY_QR("/my_qr"),
    SERVICE_ALL("/service/all"),
    VELDALIN_FOOD("/service/food"),
    VELDALIN_TAXI("/service/taxi"),
    UTILITY_ALL("/utility/all"),
    UTILITY("/utility"),
    MERCHANT_ALL("/merchant/all"),
    MERCHANTS("/merchant"),
    MERCHANT("/merchant"),
    INVITE_FRIENDS("/invite-friends"),
    FAQ_CASHBACK("/faq/cashback"),
    ALL_IN_ONE("/faq/all-in-one"),
    COMING_SOON("/coming-soon"),
    YOUR_SERVICE("/your-service"),
    SUPPORT("/faq/support"),
    TARIFFS("/faq/tariffs-and-limits");

    companion object {

        const val QUERY_COMING_SOON_TITLE = "title"
        const val QUERY_COMING_SOON_MESSAGE = "body"
        const val QUERY_COMING_SOON_ICON = "icon"
        const val QUERY_MERCHANT_TAG_ID = "tag_guid"
        const val QUERY_MERCHANT_ALL_TAG_ID = "tagGuid"
        const val QUERY_MERCHANT_ID = "id"
        const val QUERY_SPP_IDENTIFIER = "identifier"
        const val QUERY_SPP_ID = "utilityServiceGuid"
        const val QUERY_SPP_CATEGORY_ID = "categoryGuid"
        const val QUERY_WEB_APP_HAS_TOOLBAR = "hasNativeNavigationBar"

        fun fromUrl(
            url: String
        ): DeepLinkType? {
            val path = Uri.parse(url).path
            // The first match in declaration order wins, so longer paths must come before their
            // prefixes; for example "/merchant/all?tagGuid=x" yields MERCHANT_ALL only because it
            // is checked before the "/merchant" entries. A URL with no path, or a path that
            // matches nothing, yields null.
            return values().firstOrNull { path?.startsWith(it.path) == true }
        }

        fun getQueryParameter(url: String, key: String): String? {
            // Android's Uri returns the decoded value of the first parameter with this key, or
            // null when the key is absent.
            return Uri.parse(url).getQueryParameter(key)
        }

        /** Same as fromUrl. */
        fun find(url: String): DeepLinkType? = fromUrl(url)

        /** Same as fromUrl. */
        fun toType(url: String): DeepLinkType? = fromUrl(url)
    }
}
