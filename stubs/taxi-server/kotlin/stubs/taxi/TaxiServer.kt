// Stand-in for the taxi server (the real one can't be had): a plain HTTP server on 127.0.0.1 that
// answers the embedded taxi and shop client's ClientApi and ClientGeoApi calls. Requests are
// matched on their last path segment(s), so any base path in the client's settings lands here.
// Every signed call is checked the way the client signs it: the request's parameters sorted by
// name, joined as key=value with '&', the API key appended, MD5 in lower-case hex.
package stubs.taxi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request as the handlers see it: decoded parameters (query, form or multipart text parts). */
class TaxiCall(
    val path: String,
    val params: Map<String, String>,
    val headers: Map<String, String>,
    val pathId: String?,
    val now: Long
) {
    fun p(name: String): String = params[name] ?: ""
    fun opt(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
}

/** Builds Gson trees from plain Kotlin values (maps, lists, strings, numbers, booleans). */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), j(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(j(it)) } }
    is Array<*> -> JsonArray().also { a -> v.forEach { a.add(j(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, j(v)) } }

internal fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { String.format("%02x", it.toInt() and 0xff) }

/**
 * The server. [dataFile] is the JSON of tariffs, cars, providers, items, news, places and the
 * tenant credentials (taxi-data.json); everything the calls create lives in [state].
 */
class TaxiServer(dataFile: File) {

    val state = TaxiState(dataFile)
    /** When false, a bad signature is only logged; when true (default) the call is refused. */
    @Volatile var checkSignature = true
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = TaxiRoutes(state)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Starts on a free port of 127.0.0.1 and returns the port. */
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val ex = Executors.newFixedThreadPool(8)
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        executor = ex
        state.log("listening on 127.0.0.1:${s.address.port}")
        return s.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val rawPath = ex.requestURI.rawPath ?: "/"
            val segments = rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val params = LinkedHashMap<String, String>()
            parseUrlEncoded(ex.requestURI.rawQuery, params)
            val body = ex.requestBody.readBytes()
            val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
            when {
                contentType.startsWith("multipart/form-data") -> parseMultipart(body, contentType, params)
                body.isNotEmpty() -> parseUrlEncoded(String(body, Charsets.UTF_8), params)
            }
            val headers = HashMap<String, String>()
            ex.requestHeaders.forEach { (k, v) -> if (v.isNotEmpty()) headers[k.lowercase()] = v[0] }

            // get_news/{id} keeps its id; every other call is named by its last segment.
            var name = segments.lastOrNull() ?: ""
            var pathId: String? = null
            if (segments.size >= 2 && segments[segments.size - 2] == "get_news") {
                name = "get_news_one"; pathId = segments.last()
            }
            val call = TaxiCall(name, params, headers, pathId, System.currentTimeMillis())
            if (segments.size >= 2 && segments[segments.size - 2] == "photo") return sendBytes(ex, state.photos[segments.last()])
            routes.cardPage(call, ex.requestMethod)?.let { page ->
                if (page.startsWith("redirect:")) ex.responseHeaders.set("Location", page.removePrefix("redirect:"))
                return send(ex, if (page.startsWith("redirect:")) 303 else 200, page, "text/html")
            }
            val reply: JsonElement = if (GEO_CALLS.contains(name)) {
                if (!geoSignatureOk(call)) obj("error" to "bad hash") else routes.geo(call)
            } else {
                val refusal = signatureRefusal(call)
                refusal ?: routes.client(call)
            }
            send(ex, 200, gson.toJson(reply))
        } catch (t: Throwable) {
            state.log("error: $t")
            send(ex, 500, gson.toJson(obj("code" to 500, "info" to "INTERNAL_ERROR")))
        }
    }

    /** Null when the call may go on; otherwise the answer that refuses it. */
    private fun signatureRefusal(call: TaxiCall): JsonElement? {
        val tenant = call.headers["tenantid"]
        if (tenant != null && tenant != state.tenantId) {
            state.log("${call.path}: unknown tenant $tenant")
            return obj("code" to 401, "info" to "BAD_TENANT")
        }
        val signature = call.headers["signature"] ?: return null
        val sorted = TreeMap(call.params.filterKeys { !it.startsWith("__") })
        val ok = signatureMatches(sorted, signature) || signatureMatches(TreeMap(sorted.filterValues { it.isNotEmpty() }), signature)
        if (ok) return null
        state.log("${call.path}: signature does not match the parameters")
        return if (checkSignature) obj("code" to 403, "info" to "INCORRECTLY_SIGNATURE") else null
    }

    /**
     * The client signs some text fields in their URL-encoded form (URLEncoder, space as '+') while it
     * sends them raw, so each such field may stand in the signed text either way.
     */
    private fun signatureMatches(params: TreeMap<String, String>, signature: String): Boolean {
        val textKeys = params.filter { URLEncoder.encode(it.value, "UTF-8") != it.value }.keys.toList()
        if (textKeys.size > 12) return sign(params) == signature
        for (mask in 0 until (1 shl textKeys.size)) {
            val m = TreeMap(params)
            textKeys.forEachIndexed { i, k -> if (mask and (1 shl i) != 0) m[k] = URLEncoder.encode(m[k]!!, "UTF-8") }
            if (sign(m) == signature) return true
        }
        return false
    }

    /** Geo calls carry the signature as "hash"; the client signs "text" URL-encoded. */
    private fun geoSignatureOk(call: TaxiCall): Boolean {
        val hash = call.params["hash"] ?: return !checkSignature
        val sorted = TreeMap(call.params)
        sorted.remove("hash")
        sorted["text"]?.let { sorted["text"] = URLEncoder.encode(it, "UTF-8") }
        if (sign(sorted) == hash) return true
        state.log("${call.path}: hash does not match the parameters")
        return !checkSignature
    }

    private fun sign(params: Map<String, String>): String =
        md5(params.entries.joinToString("&") { "${it.key}=${it.value}" } + state.apiKey)

    private fun send(ex: HttpExchange, status: Int, text: String, type: String = "application/json") {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        // No kept-alive connections: the JDK server closes idle ones on its own schedule.
        ex.responseHeaders.set("Connection", "close")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A stored photo as JPEG, or 404. */
    private fun sendBytes(ex: HttpExchange, bytes: ByteArray?) {
        ex.responseHeaders.set("Content-Type", "image/jpeg")
        ex.responseHeaders.set("Connection", "close")
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { if (bytes != null) it.write(bytes) }
    }

    private fun parseUrlEncoded(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
            into[k] = v
        }
    }

    /** Text parts become parameters; a file part is kept aside under "__file_<name>" (its bytes as ISO-8859-1 text). */
    private fun parseMultipart(body: ByteArray, contentType: String, into: MutableMap<String, String>) {
        val boundary = contentType.substringAfter("boundary=", "").trim('"', ' ')
        if (boundary.isEmpty()) return
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headEnd = part.indexOf("\r\n\r\n")
            if (headEnd < 0) continue
            val head = part.substring(0, headEnd)
            var content = part.substring(headEnd + 4)
            if (content.endsWith("\r\n")) content = content.substring(0, content.length - 2)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if (head.contains("filename=")) {
                into["__file_$name"] = content
            } else {
                into[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }
    }

    companion object {
        private val GEO_CALLS = setOf("autocomplete", "search", "reverse", "distancematrix")

        /** Command line: TaxiServer DATA.json [WALLET_URL] — runs until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = TaxiServer(File(args.getOrElse(0) { "stubs/taxi-server/taxi-data.json" }))
            server.state.walletUrl = args.getOrNull(1)
            val port = server.start()
            println("[taxi-server] kg.nambaway.client.server_url=http://127.0.0.1:$port/")
            println("[taxi-server] kg.nambaway.client.geo_server_url=http://127.0.0.1:$port/geo")
            Thread.currentThread().join()
        }
    }
}
