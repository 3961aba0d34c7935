// Stand-in for the wallet server (the real one can't be had): one small HTTP server on 127.0.0.1
// speaking the app's encrypted envelope. Successful answers are {"status": "OK", "data": ...} (the
// app's BaseResponse), sealed for the caller's key (when it sent one); errors go out plain as
// {"id", "error": {code, errors, message, occurredOn}}, which is what the app's ErrorInterceptor
// reads. Paths are matched with their "api/vN" / "mobile/vN" prefixes taken off, so every base URL
// the app builds lands here.
package stubs.wallet

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: List<String>,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonElement?,
    val raw: ByteArray,
    val sessionId: String?,
    val session: Session?,
    val now: Instant
) {
    val json: JsonObject get() = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    fun param(name: String): String = params[name] ?: ""
}

class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?)

/** A non-JSON answer (a PDF receipt, a stored file), sent as it is, unsealed. */
class Raw(val bytes: ByteArray, val type: String, val sealed: Boolean = false)

/** A redirect (302) to [location], as a bank page answers its form. */
class Redirect(val location: String)

/**
 * The server. [dataFile] holds the lists it serves (merchants, services, feed, countries, fees,
 * ...); [keyFile], when given, keeps the server's EC key pair so the app's key setting stays valid
 * across starts.
 */
class WalletServer(dataFile: File, keyFile: File? = null, val clock: Clock = Clock.systemUTC()) {

    val state = WalletState(dataFile)
    private val crypto = EnvelopeCrypto(keyFile)
    private val gson = Gson()
    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null
    private var extra: HttpServer? = null
    private var executor: ExecutorService? = null
    private val streams = CopyOnWriteArrayList<Pair<String, LinkedBlockingQueue<String>>>()
    private val eventIds = AtomicLong(1)
    @Volatile private var running = false

    /** The value the app's "environment_server_public_key" setting must hold. */
    val publicKey: String get() = crypto.publicKey

    /** When this server was made (the date lists such as the patent districts carry). */
    val startedAt: Instant = clock.instant()

    /** Where [start] listens, once started. */
    var port: Int = -1
        private set

    init {
        authRoutes(this)
        moneyRoutes(this)
        moreRoutes(this)
        // The registered customers of the data file: someone to send money to, an identified user to sign in as.
        // The app sends a PIN as sha512(sha512("PIN:phone:this server's key")), in hex; so it is kept.
        fun sha512(text: String) = java.security.MessageDigest.getInstance("SHA-512").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
        state.list("customers").objects().forEach { o ->
            val c = state.createCustomer(normalizePhone(o.str("phone")!!), startedAt)
            c.pin = sha512(sha512("${o.str("pin")}:${c.phone}:$publicKey"))
            c.tier = o.str("tier") ?: c.tier
            c.wallet.balance = o.minor("balance") ?: 0L
            for (k in listOf("firstName", "lastName")) o.get(k)?.let { c.profile.add(k, it) }
            o.getAsJsonObject("personalInfo")?.entrySet()?.forEach { (k, v) -> c.personalInfo.add(k, v) } // an identified customer's passport data
        }
        // The data's "history": each customer's past transfers (by phone), before this start
        state.obj("history").entrySet().forEach { (phone, list) -> pastTransfers(state.byPhone[normalizePhone(phone)]!!, list.asJsonArray, startedAt) }
    }

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes.add(Route(method, path.trim('/').split('/').filter { it.isNotEmpty() }, handler))
    }

    /** Log line, as an SMS gateway or a server console would show it. */
    fun log(text: String) = println("[wallet-server] $text")

    /** Starts on a free port of 127.0.0.1 and returns it. */
    fun start(): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "wallet-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        running = true
        http.start()
        server = http
        executor = pool
        port = http.address.port
        log("listening on 127.0.0.1:$port")
        return port
    }

    /** Answers on [port] of 127.0.0.1 too: the server's host on the standard port, where its site is. */
    fun alsoOn(port: Int) {
        extra = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { executor = this@WalletServer.executor; createContext("/") { handle(it) }; start() }
    }

    fun stop() {
        extra?.stop(0)
        running = false
        streams.forEach { it.second.offer("") }
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Whether [customerId] has an event stream open (events published before it opens are lost). */
    fun listening(customerId: String): Boolean = streams.any { it.first == customerId }

    /** Delivers events as an event bus would: a moment later, after the answer to the call that made them. */
    private val eventBus = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "wallet-events").apply { isDaemon = true } }

    /** Pushes an SSE event to the streams of [customerId] open now, half a second later. */
    fun publish(customerId: String, type: String, data: JsonObject) {
        val id = eventIds.getAndIncrement()
        val text = "id: $id\nevent: $type\ndata: ${gson.toJson(data)}\n\n"
        val targets = streams.filter { it.first == customerId }
        eventBus.schedule({ targets.forEach { it.second.offer(text) } }, 500, TimeUnit.MILLISECONDS)
    }

    private fun normalize(rawPath: String): List<String> {
        val segs = rawPath.split('/').filter { it.isNotEmpty() }.toMutableList()
        val version = Regex("v\\d+")
        while (segs.isNotEmpty()) {
            if (segs.size >= 2 && (segs[0] == "api" || segs[0] == "mobile") && version.matches(segs[1])) {
                segs.removeAt(0); segs.removeAt(0)
            } else if (version.matches(segs[0])) {
                segs.removeAt(0)
            } else break
        }
        return segs.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") } // a "+" in a path is itself
    }

    private fun parseQuery(q: String?): Map<String, String> =
        q?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        } ?: emptyMap()

    private fun match(method: String, path: List<String>): Pair<Route, Map<String, String>>? {
        for (route in routes) {
            if (route.method != method || route.pattern.size != path.size) continue
            val params = HashMap<String, String>()
            var ok = true
            for (i in path.indices) {
                val p = route.pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = path[i]
                else if (p != path[i]) { ok = false; break }
            }
            if (ok) return route to params
        }
        return null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val method = exchange.requestMethod.uppercase()
            val path = normalize(exchange.requestURI.rawPath)
            val clientKey = exchange.requestHeaders.getFirst("publicKey")?.takeIf { it.isNotBlank() }
            val sessionId = exchange.requestHeaders.getFirst("x-auth-session-id")?.takeIf { it.isNotBlank() }
            if (method == "GET" && path == listOf("sse", "me", "register")) {
                stream(exchange, sessionId)
                return
            }
            if (method == "GET" && path.size == 2 && path[0] == "files") {
                val bytes = synchronized(state) { state.files[path[1]] }
                if (bytes == null) send(exchange, 404, error(404, "NotFound", "no such file", null).toString().toByteArray())
                else send(exchange, 200, bytes, "application/octet-stream")
                return
            }
            val raw = exchange.requestBody.readBytes()
            var text = String(raw, Charsets.UTF_8)
            var replyKey = clientKey
            var sealed = false
            if (text.isNotBlank()) {
                val parsed = runCatching { JsonParser.parseString(text) }.getOrNull()
                if (parsed != null && parsed.isJsonObject && crypto.isEnvelope(parsed.asJsonObject)) {
                    val envelope = parsed.asJsonObject
                    replyKey = envelope.str("publickey") ?: clientKey
                    text = crypto.open(envelope, clientKey)
                    sealed = true
                }
            }
            val body: JsonElement? = if (text.isBlank()) null
            else runCatching { JsonParser.parseString(text) }.getOrNull() ?: JsonPrimitive(text)
            val found = match(method, path)
            if (found == null) {
                log("no route $method /${path.joinToString("/")}")
                send(exchange, 404, error(404, "NotFound", "no route $method /${path.joinToString("/")}", null).toString().toByteArray())
                return
            }
            val now = clock.instant()
            val result = synchronized(state) {
                val call = Call(method, path, found.second, parseQuery(exchange.requestURI.rawQuery), body,
                    if (sealed) text.toByteArray(Charsets.UTF_8) else raw, sessionId, state.session(sessionId), now)
                found.first.handler(call)
            }
            if (result is Raw && result.sealed && replyKey != null) {
                send(exchange, 200, gson.toJson(crypto.seal(String(result.bytes, Charsets.ISO_8859_1), replyKey)).toByteArray(Charsets.UTF_8))
                return
            }
            if (result is Raw) {
                send(exchange, 200, result.bytes, result.type)
                return
            }
            if (result is Redirect) {
                exchange.responseHeaders.set("Location", result.location)
                send(exchange, 302, ByteArray(0))
                return
            }
            // every JSON answer goes out in the app's BaseResponse wrapper: {status, data}
            val plain = gson.toJson(JsonObject().apply { addProperty("status", "OK"); add("data", result as JsonElement?) })
            val out = if (replyKey != null) gson.toJson(crypto.seal(plain, replyKey)) else plain
            send(exchange, 200, out.toByteArray(Charsets.UTF_8))
        } catch (e: ApiError) {
            log("${exchange.requestMethod} ${exchange.requestURI.path} -> ${e.status} ${e.code}: ${e.message}")
            send(exchange, e.status, error(e.status, e.code, e.message, e.errors).toString().toByteArray())
        } catch (e: Exception) {
            log("error: $e")
            send(exchange, 500, error(500, "Error", e.toString(), null).toString().toByteArray())
        }
    }

    private fun error(status: Int, code: String, message: String?, errors: JsonObject?): JsonObject =
        JsonObject().apply {
            addProperty("id", status.toString())
            add("error", JsonObject().apply {
                addProperty("code", code)
                // absent rather than null: the app reads these as JsonObject, which refuses a JSON null
                errors?.let { add("errors", it) }
                addProperty("message", message ?: "")
                addProperty("occurredOn", iso(clock.instant()))
            })
        }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json") {
        try {
            exchange.responseHeaders.set("Content-Type", type)
            // A request on a kept-alive connection of this server now and then got no answer.
            exchange.responseHeaders.set("Connection", "close")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
        }
    }

    /** The event stream: held open, fed by [publish], with a comment line every 15 s. */
    private fun stream(exchange: HttpExchange, sessionId: String?) {
        val customerId = synchronized(state) {
            val session = state.session(sessionId)
            if (session?.signedIn == true) state.byPhone[session.phone]?.id else null
        }
        if (customerId == null) {
            send(exchange, 401, error(401, "Unauthorized", "sign in first", null).toString().toByteArray())
            return
        }
        val queue = LinkedBlockingQueue<String>()
        val entry = customerId to queue
        streams.add(entry)
        try {
            exchange.responseHeaders.set("Content-Type", "text/event-stream")
            exchange.responseHeaders.set("Cache-Control", "no-cache")
            exchange.sendResponseHeaders(200, 0)
            val out = exchange.responseBody
            out.write(": connected\n\n".toByteArray()); out.flush()
            while (running) {
                val next = queue.poll(15, TimeUnit.SECONDS)
                if (!running) break
                out.write((next ?: ": keep-alive\n\n").toByteArray(Charsets.UTF_8))
                out.flush()
            }
        } catch (e: Exception) {
            // the client went away
        } finally {
            streams.remove(entry)
            exchange.close()
        }
    }

    companion object {
        /** Prints the line the app's resource file needs, for the key of [keyFile] (made if absent). */
        @JvmStatic
        fun main(args: Array<String>) {
            val data = File(args.getOrNull(0) ?: "stubs/server/wallet-data.json")
            val key = args.getOrNull(1)?.let { File(it) }
            val server = WalletServer(data, key)
            println(serverKeySetting(server.publicKey))
            if (args.getOrNull(2) == "serve") {
                server.start()
                Thread.currentThread().join()
            }
        }
    }
}

/** The app's setting in the form it reads (res/values: R.string.environment_server_public_key). */
fun serverKeySetting(publicKey: String): String =
    "<string name=\"environment_server_public_key\" translatable=\"false\">$publicKey</string>"
