package kg.nambaway.client.util

import java.security.MessageDigest

/**
 * MD5 helpers: [getHash] gives a stable key for a text (used to tell stored addresses apart) and
 * [getSignature] signs request parameters with the client's API key.
 */
object HashMD5 {

    /** Lower-case hex MD5 of the UTF-8 bytes of [text]. */
    @JvmStatic
    fun getHash(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /**
     * Joins the parameters in their map order as key=value pairs separated by '&', appends the
     * API key and hashes the result. Callers pass the parameters already sorted by key.
     */
    @JvmStatic
    fun getSignature(params: Map<String, String?>, apiKey: String): String {
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        return getHash(query + apiKey)
    }
}
