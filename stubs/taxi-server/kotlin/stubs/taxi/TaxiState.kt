// Stand-in for the taxi server (the real one can't be had): what it knows. The lists it serves
// (tariffs, cars, providers, items, news, places, trips) come from the JSON data file; everything
// the calls create (clients, SMS codes, orders and their offers, cards, addresses, trip seats)
// is kept here in memory, and orders move through their states as time passes.
package stubs.taxi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal fun JsonObject.s(name: String, def: String = ""): String {
    val e = get(name) ?: return def
    return if (e.isJsonNull) def else if (e.isJsonPrimitive) e.asString else e.toString()
}
internal fun JsonObject.d(name: String, def: Double = 0.0): Double = s(name).toDoubleOrNull() ?: def
internal fun JsonObject.i(name: String, def: Int = 0): Int = s(name).toDoubleOrNull()?.toInt() ?: def
internal fun JsonObject.arr(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

/** A point on the map. */
data class Pt(val lat: Double, val lon: Double) {
    /** Straight-line distance in metres. */
    fun distanceTo(o: Pt): Double {
        val r = 6_371_000.0
        val dLat = Math.toRadians(o.lat - lat)
        val dLon = Math.toRadians(o.lon - lon)
        val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(o.lat)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * r * atan2(sqrt(a), sqrt(1 - a))
    }
    fun bearingTo(o: Pt): Double {
        val y = sin(Math.toRadians(o.lon - lon)) * cos(Math.toRadians(o.lat))
        val x = cos(Math.toRadians(lat)) * sin(Math.toRadians(o.lat)) -
            sin(Math.toRadians(lat)) * cos(Math.toRadians(o.lat)) * cos(Math.toRadians(o.lon - lon))
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }
    fun towards(o: Pt, f: Double): Pt = Pt(lat + (o.lat - lat) * f, lon + (o.lon - lon) * f)
}

/** Order states with the status id and group the client reads. */
enum class OrderStatus(val id: Int, val group: String, val title: String) {
    PRE_ORDER(6, "pre_order", "Pre-order"),
    NEW(1, "new", "Looking for a driver"),
    CAR_ASSIGNED(17, "car_assigned", "The driver is on the way"),
    CAR_AT_PLACE(26, "car_at_place", "The driver is waiting"),
    EXECUTING(36, "executing", "On the way"),
    WAITING_PAYMENT(110, "executing", "Waiting for payment"),
    COMPLETED(37, "completed", "Completed"),
    REJECTED(39, "rejected", "Cancelled");

    val finished: Boolean get() = this == COMPLETED || this == REJECTED
}

class Client(val id: Long, var phone: String) {
    var name = ""; var surname = ""; var patronymic = ""; var email = ""; var birth = ""; var photo = ""
    var cityId = ""
    var balance = 0.0
    var bonus = 0.0
    val cards = CopyOnWriteArrayList<String>()
    val addresses = CopyOnWriteArrayList<JsonObject>()
    val activatedReferrals = CopyOnWriteArrayList<Int>()
    val promoCodes = CopyOnWriteArrayList<String>()
    val referralCode: String get() = "R$id"
}

class Offer(
    val uuid: String, val driver: JsonObject, val price: Double, val createdAt: Long,
    val distanceM: Int, val minutesToClient: Int
)

class TaxiOrder(
    val id: Int,
    val number: String,
    val clientId: Long,
    var clientPhone: String,
    val cityId: String,
    var tariff: JsonObject,
    var addresses: List<JsonObject>,
    val createdAt: Long,
    val orderTime: Long
) {
    var status = OrderStatus.NEW
    var statusSince = createdAt
    var cost = 0.0
    var distanceM = 0.0
    var minutes = 0.0
    var offeredPrice: Double? = null
    var payType = "CASH"
    var pan = ""
    var companyId = ""
    var comment = ""
    var options: List<String> = emptyList()
    var cart: JsonObject? = null
    var driver: JsonObject? = null
    var driverStart: Pt? = null
    val offers = CopyOnWriteArrayList<Offer>()
    var offersMadeAt = 0L
    var rating: Int? = null
    var review = ""
    var tip = ""
    var finishTime: Long? = null
    var idempotentKey = ""
    val offering: Boolean get() = offeredPrice != null || tariff.i("client_can_offer_price") == 1
}

class TaxiState(dataFile: File) {

    val data: JsonObject = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
    private val tenant = data.getAsJsonObject("tenant") ?: JsonObject()
    val tenantId: String = tenant.s("tenant_id", "1")
    val apiKey: String = tenant.s("api_key")
    val currency: String = tenant.s("currency", "KGS")
    private val timing = data.getAsJsonObject("timing") ?: JsonObject()

    val cities = data.arr("cities")
    val tariffGroups = data.arr("tariff_groups")
    val tariffs = data.arr("tariffs")
    val drivers = data.arr("drivers")
    val places = data.arr("places")
    val specializations = data.arr("specializations")
    val providers = data.arr("providers")
    val news = data.arr("news")
    val trips = data.arr("trips")
    val referralSystems = data.arr("referral_systems")
    val promoCodes = data.arr("promo_codes")

    /** Every line the server logs, SMS codes included ("SMS to <phone>: <code>"). */
    val logLines = CopyOnWriteArrayList<String>()
    val smsCodes = ConcurrentHashMap<String, String>()
    val clients = ConcurrentHashMap<String, Client>()
    val orders = ConcurrentHashMap<Int, TaxiOrder>()
    /** update_id / request_id -> result the *_result calls give back. */
    val pendingResults = ConcurrentHashMap<String, Int>()
    /** Uploaded profile photos: file name -> JPEG bytes (served at photo/<name>). */
    val photos = ConcurrentHashMap<String, ByteArray>()
    /** Card binding orders: bank order id -> phone. */
    val cardBindings = ConcurrentHashMap<String, String>()
    /** Seats taken per trip segment: "tripId/segmentId" -> list of (clientId, seats, entry id). */
    val tripClients = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Live driver positions (start from the data file, move with the orders). */
    private val driverPos = ConcurrentHashMap<String, Pt>()
    private val clientIds = AtomicLong(1000)
    private val orderIds = AtomicInteger(5000)
    private val tripEntryIds = AtomicInteger(1)
    private val random = java.security.SecureRandom()

    init {
        drivers.forEach { driverPos[it.s("worker_id")] = Pt(it.d("lat"), it.d("lon")) }
    }

    fun log(message: String) {
        val line = "[taxi-server] $message"
        logLines.add(line)
        println(line)
    }

    fun timing(name: String, def: Int): Long = (timing.get(name)?.asInt ?: def) * 1000L

    fun tariff(id: String): JsonObject? = tariffs.firstOrNull { it.s("tariff_id") == id }
    fun driver(id: String): JsonObject? = drivers.firstOrNull { it.s("worker_id") == id }
    fun city(id: String): JsonObject? = cities.firstOrNull { it.s("city_id") == id }

    /** The tenant's settings as the client app with this id gets them: its entry under "apps" replaces those keys. */
    fun settings(appId: String?): JsonObject = (data.getAsJsonObject("settings") ?: JsonObject()).deepCopy().also { s ->
        data.getAsJsonObject("apps")?.getAsJsonObject(appId ?: "")?.entrySet()?.forEach { (k, v) -> s.add(k, v) }
    }

    // ---- clients and sign-in ----------------------------------------------------------------

    fun normalPhone(phone: String): String = if (phone.startsWith("ext")) phone else phone.replace(Regex("\\D+"), "")

    fun client(phone: String?): Client? = phone?.let { clients[normalPhone(it)] }

    /**
     * The wallet server (its base URL) whose external tokens the wallet hands the client: when set,
     * an external sign-in's token must be one it issued; when null, any token is an account of its own.
     */
    @Volatile var walletUrl: String? = null

    /** The phone of the wallet user whose external [token] it is, as the wallet server tells; null if none. */
    fun walletPhone(token: String): String? {
        val http = URL(walletUrl!!.trimEnd('/') + "/partners/tokens/" + URLEncoder.encode(token, "UTF-8")).openConnection() as HttpURLConnection
        try {
            if (http.responseCode != 200) return null
            return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data").s("phone")
        } finally {
            http.disconnect()
        }
    }

    fun clientById(id: String?): Client? = clients.values.firstOrNull { it.id.toString() == id }

    fun sendCode(phone: String): String {
        // Six digits by default: the client's PinView waits for pinLength (6) digits.
        val length = tenant.i("sms_code_length", 6).coerceIn(4, 8)
        val code = (1..length).map { random.nextInt(10) }.joinToString("")
        smsCodes[normalPhone(phone)] = code
        log("SMS to +${normalPhone(phone)}: your code is $code")
        return code
    }

    /** Null when the code is wrong; the (possibly new) client otherwise. */
    fun acceptCode(phone: String, code: String, cityId: String): Client? {
        val key = normalPhone(phone)
        val expected = smsCodes[key] ?: return null
        if (expected != code.trim()) return null
        smsCodes.remove(key)
        return clients.getOrPut(key) {
            Client(clientIds.incrementAndGet(), key).also {
                it.cityId = cityId
                it.bonus = tenant.d("welcome_bonus", 0.0)
                log("new client ${it.id} for +$key")
            }
        }
    }

    // ---- cost --------------------------------------------------------------------------------

    fun addressPoints(addresses: List<JsonObject>): List<Pt> =
        addresses.mapNotNull { a ->
            val lat = a.s("lat").toDoubleOrNull(); val lon = a.s("lon").toDoubleOrNull()
            if (lat == null || lon == null) null else Pt(lat, lon)
        }

    fun routeMetres(points: List<Pt>): Double = points.zipWithNext().sumOf { (a, b) -> a.distanceTo(b) }

    /** Minutes at the data file's average speed (km/h). */
    fun routeMinutes(metres: Double): Double = metres / 1000.0 / max(1.0, tenant.d("average_speed_kmh", 30.0)) * 60.0

    /** The rule: planting + km price * km + minute price * minutes + options, at least min price. */
    fun cost(tariff: JsonObject, metres: Double, options: List<String>): Double {
        val km = metres / 1000.0
        val minutes = routeMinutes(metres)
        val base = tariff.d("planting_price") + tariff.d("km_price") * km + tariff.d("minute_price") * minutes
        val opts = options.sumOf { id -> tariff.arr("options").firstOrNull { it.s("id") == id }?.d("price") ?: 0.0 }
        return (max(tariff.d("min_price"), base) + opts).roundToInt().toDouble()
    }

    // ---- orders ------------------------------------------------------------------------------

    fun newOrder(client: Client, cityId: String, tariff: JsonObject, addresses: List<JsonObject>, orderTime: Long, now: Long): TaxiOrder {
        val id = orderIds.incrementAndGet()
        val o = TaxiOrder(id, "$id", client.id, client.phone, cityId, tariff, addresses, now, orderTime)
        orders[id] = o
        if (orderTime > now + timing("pre_order_lead_sec", 1800)) o.status = OrderStatus.PRE_ORDER
        log("order $id created (${tariff.s("tariff_name")}, ${addresses.size} points)")
        return o
    }

    /** Moves [o] on as far as [now] allows. */
    fun refresh(o: TaxiOrder, now: Long) = synchronized(o) {
        var guard = 0
        while (guard++ < 10) {
            val t = o.statusSince
            when (o.status) {
                OrderStatus.PRE_ORDER -> {
                    val start = o.orderTime - timing("pre_order_lead_sec", 1800)
                    if (now >= start) setStatus(o, OrderStatus.NEW, start) else return
                }
                OrderStatus.NEW -> if (o.offering) {
                    o.offers.removeIf { now - it.createdAt > timing("offer_ttl_sec", 60) }
                    if (o.offers.isEmpty() && now >= max(t, o.offersMadeAt) + timing("offer_after_sec", 5)) makeOffers(o, now)
                    return
                } else {
                    val at = t + timing("assign_after_sec", 10)
                    if (now < at) return
                    val d = nearestFreeDriver(o) ?: return
                    assign(o, d, at)
                }
                OrderStatus.CAR_ASSIGNED -> {
                    val at = t + timing("arrive_after_sec", 30)
                    if (now >= at) setStatus(o, OrderStatus.CAR_AT_PLACE, at) else return
                }
                OrderStatus.CAR_AT_PLACE -> {
                    val at = t + timing("start_after_sec", 15)
                    if (now >= at) setStatus(o, OrderStatus.EXECUTING, at) else return
                }
                OrderStatus.EXECUTING -> {
                    val at = t + timing("ride_after_sec", 60)
                    if (now >= at) {
                        setStatus(o, OrderStatus.WAITING_PAYMENT, at)
                        o.finishTime = at
                        o.driver?.let { d -> addressPoints(o.addresses).lastOrNull()?.let { driverPos[d.s("worker_id")] = it } }
                    } else return
                }
                OrderStatus.WAITING_PAYMENT -> { // the ride is over; the driver takes the payment
                    val at = t + timing("pay_after_sec", 10)
                    if (now >= at) {
                        setStatus(o, OrderStatus.COMPLETED, at)
                        clients.values.firstOrNull { it.id == o.clientId }?.let { it.bonus += (o.cost * tenant.d("bonus_percent", 0.0) / 100).roundToInt() }
                    } else return
                }
                OrderStatus.COMPLETED, OrderStatus.REJECTED -> return
            }
        }
    }

    fun setStatus(o: TaxiOrder, s: OrderStatus, at: Long) {
        o.status = s
        o.statusSince = at
        log("order ${o.id} -> ${s.group}")
    }

    /** Moves an order on by request (tests, or the stub_advance_order call). */
    fun advance(orderId: Int, target: OrderStatus?, now: Long = System.currentTimeMillis()): TaxiOrder? {
        val o = orders[orderId] ?: return null
        synchronized(o) {
            val next = target ?: when (o.status) {
                OrderStatus.PRE_ORDER -> OrderStatus.NEW
                OrderStatus.NEW -> OrderStatus.CAR_ASSIGNED
                OrderStatus.CAR_ASSIGNED -> OrderStatus.CAR_AT_PLACE
                OrderStatus.CAR_AT_PLACE -> OrderStatus.EXECUTING
                OrderStatus.EXECUTING -> OrderStatus.WAITING_PAYMENT
                OrderStatus.WAITING_PAYMENT -> OrderStatus.COMPLETED
                else -> o.status
            }
            // A jump past the search (to the car at the place, say) still gets the order a driver.
            val withCar = next in setOf(OrderStatus.CAR_ASSIGNED, OrderStatus.CAR_AT_PLACE, OrderStatus.EXECUTING, OrderStatus.COMPLETED)
            if (withCar && o.driver == null) {
                val d = o.offers.firstOrNull()?.driver ?: nearestFreeDriver(o) ?: drivers.firstOrNull()
                if (d != null) assign(o, d, now)
            }
            if (o.status != next) {
                setStatus(o, next, now)
                if (next == OrderStatus.COMPLETED || next == OrderStatus.WAITING_PAYMENT) o.finishTime = o.finishTime ?: now
            }
        }
        return o
    }

    private fun busyDrivers(): Set<String> = orders.values
        .filter { !it.status.finished && it.driver != null }
        .map { it.driver!!.s("worker_id") }.toSet()

    fun driverPosition(id: String): Pt? = driverPos[id]

    fun freeDrivers(cityId: String?, carClass: String?): List<JsonObject> {
        val busy = busyDrivers()
        return drivers.filter { d ->
            !busy.contains(d.s("worker_id")) &&
                (cityId.isNullOrEmpty() || d.s("city_id", cityId) == cityId) &&
                (carClass.isNullOrEmpty() || carClass == "0" || d.s("car_class_id") == carClass)
        }
    }

    private fun nearestFreeDriver(o: TaxiOrder): JsonObject? {
        val pickup = addressPoints(o.addresses).firstOrNull() ?: return freeDrivers(o.cityId, null).firstOrNull()
        val carClass = o.tariff.s("car_class_id")
        val list = freeDrivers(o.cityId, carClass).ifEmpty { freeDrivers(o.cityId, null) }
        return list.minByOrNull { driverPos[it.s("worker_id")]?.distanceTo(pickup) ?: Double.MAX_VALUE }
    }

    fun assign(o: TaxiOrder, d: JsonObject, at: Long) {
        o.driver = d
        o.driverStart = driverPos[d.s("worker_id")]
        o.offers.clear()
        setStatus(o, OrderStatus.CAR_ASSIGNED, at)
        log("order ${o.id}: driver ${d.s("worker_id")} (${d.s("name")}) assigned")
    }

    private fun makeOffers(o: TaxiOrder, now: Long) {
        val pickup = addressPoints(o.addresses).firstOrNull()
        val list = freeDrivers(o.cityId, o.tariff.s("car_class_id")).ifEmpty { freeDrivers(o.cityId, null) }
            .sortedBy { d -> pickup?.let { p -> driverPos[d.s("worker_id")]?.distanceTo(p) } ?: 0.0 }
            .take(3)
        val base = o.offeredPrice ?: o.cost
        list.forEachIndexed { i, d ->
            val dist = pickup?.let { p -> driverPos[d.s("worker_id")]?.distanceTo(p) } ?: 1000.0
            o.offers.add(Offer(UUID.randomUUID().toString(), d, (base * (1 + 0.1 * i)).roundToInt().toDouble(),
                now, dist.roundToInt(), max(1, routeMinutes(dist).roundToInt())))
        }
        o.offersMadeAt = now
        log("order ${o.id}: ${o.offers.size} offers from drivers")
    }

    /** The car's place now: from its start to the pickup, waiting there, then along the route. */
    fun carPosition(o: TaxiOrder, now: Long): Pair<Pt, Double>? {
        val d = o.driver ?: return null
        val pts = addressPoints(o.addresses)
        val pickup = pts.firstOrNull() ?: return driverPos[d.s("worker_id")]?.let { it to 0.0 }
        val start = o.driverStart ?: pickup
        val f = { len: Long -> ((now - o.statusSince).toDouble() / max(1L, len)).coerceIn(0.0, 1.0) }
        return when (o.status) {
            OrderStatus.CAR_ASSIGNED -> start.towards(pickup, f(timing("arrive_after_sec", 30))) to start.bearingTo(pickup)
            OrderStatus.CAR_AT_PLACE -> pickup to 0.0
            OrderStatus.EXECUTING -> {
                val total = routeMetres(pts)
                var left = total * f(timing("ride_after_sec", 60))
                for ((a, b) in pts.zipWithNext()) {
                    val seg = a.distanceTo(b)
                    if (left <= seg && seg > 0) return a.towards(b, left / seg) to a.bearingTo(b)
                    left -= seg
                }
                pts.last() to 0.0
            }
            else -> (driverPos[d.s("worker_id")] ?: pickup) to 0.0
        }
    }

    fun newResultId(result: Int): String = UUID.randomUUID().toString().also { pendingResults[it] = result }

    fun nextTripEntryId(): Int = tripEntryIds.incrementAndGet()

    /** Reads the client's order time ("dd.MM.yyyy HH:mm:ss", or epoch seconds / millis). */
    fun parseTime(raw: String?, now: Long): Long {
        if (raw.isNullOrBlank()) return now
        val text = if (raw.contains('%')) try { java.net.URLDecoder.decode(raw, "UTF-8") } catch (_: Exception) { raw } else raw
        text.trim().toLongOrNull()?.let { return if (it < 10_000_000_000L) it * 1000 else it }
        for (f in listOf("dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm", "yyyy-MM-dd HH:mm:ss")) {
            try { return SimpleDateFormat(f, Locale.US).parse(text.trim())!!.time } catch (_: Exception) {}
        }
        return now
    }

    /** Parses a JSON value the client may have URL-encoded once more before the form did. */
    fun parseJsonParam(text: String?): JsonElement? {
        if (text.isNullOrBlank()) return null
        var t = text.trim()
        if (!t.startsWith("{") && !t.startsWith("[")) {
            t = try { java.net.URLDecoder.decode(t, "UTF-8") } catch (_: Exception) { t }
        }
        return try { JsonParser.parseString(t) } catch (_: Exception) { null }
    }

    /** The address list of an address parameter: {"address":[...]} or a bare array. */
    fun parseAddresses(text: String?): List<JsonObject> {
        val e = parseJsonParam(text) ?: return emptyList()
        val arr: JsonArray = when {
            e.isJsonArray -> e.asJsonArray
            e.isJsonObject && e.asJsonObject.get("address")?.isJsonArray == true -> e.asJsonObject.getAsJsonArray("address")
            else -> return emptyList()
        }
        return arr.filter { it.isJsonObject }.map { it.asJsonObject }
    }
}
