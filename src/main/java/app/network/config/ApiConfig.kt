/*
 * Builds the client's URLs from one host, port, scheme and API version, all fixed when the object
 * is constructed. The API and server URLs keep the host as given, while the site, policy and host
 * links drop a leading "api." from it.
 */
package app.network.config

class ApiConfig(
    name: String,
    baseAddress: String,
    port: Int,
    isSslEnabled: Boolean,
    apiVersion: Int
) {
    val baseAddress = baseAddress
    val port = port
    val sslEnabled = isSslEnabled
    val apiVersion = apiVersion

    val apiUrl = "${if (isSslEnabled) "https" else "http"}://$baseAddress${if (port != -1) ":$port" else ""}/api/v$apiVersion"
    val serverUrl = "${if (isSslEnabled) "https" else "http"}://$baseAddress${if (port != -1) ":$port" else ""}"
    val websiteUrl = "https://wallet.example"
    val operatingRulesUrl = "${if (isSslEnabled) "https" else "http"}://${baseAddress.removePrefix("api.")}/politics/operating-rules"
    val termsOfUseUrl = "${if (isSslEnabled) "https" else "http"}://${baseAddress.removePrefix("api.")}/politics/terms-of-use"

    val apiHostUrl = "${if (isSslEnabled) "https" else "http"}://${baseAddress.removePrefix("api.")}"

    /** Base of the app's links to the site (e.g. merchant deep links): the bare host. */
    val baseUrl = apiHostUrl

    /** The user agreement page. */
    val agreementUrl = termsOfUseUrl
}
