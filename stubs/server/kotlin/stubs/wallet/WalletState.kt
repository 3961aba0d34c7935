// Stand-in for the wallet server (the real one can't be had): what the calls create, kept in
// memory (customers, sessions, wallets, cards, transactions, notifications), and the lists read
// from the JSON data file.
package stubs.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

/** A failed call: HTTP [status], the app's ErrorCode name [code], and optional per-field [errors]. */
class ApiError(
    val status: Int,
    val code: String,
    message: String,
    val errors: JsonObject? = null
) : RuntimeException(message)

fun iso(instant: Instant?): String? =
    instant?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it.truncatedTo(ChronoUnit.MILLIS).atOffset(ZoneOffset.UTC)) }

fun newId(): String = UUID.randomUUID().toString()

/** "+996 555 123 456", "996555123456" -> "+996555123456". */
fun normalizePhone(raw: String): String {
    val digits = raw.filter { it.isDigit() }
    return "+$digits"
}

class Wallet(val id: String, val createdAt: Instant) {
    /** Minor units (tyiyn). */
    var balance: Long = 0
    var debitHold: Long = 0
    var creditHold: Long = 0
    var updatedAt: Instant = createdAt
}

class Transaction(
    val id: String,
    val customerId: String,
    val type: String,
    val amount: Long,
    val fee: Long,
    val details: JsonObject,
    val createdAt: Instant,
    val correlationId: String,
    val status: String = "COMPLETED"
) {
    /** Signed effect on the balance, for filters and totals. */
    val paymentAmount: Long get() = amount + fee
}

class Customer(val id: String, val phone: String, val createdAt: Instant) {
    var pin: String? = null
    var paymentPin: String? = null
    var useSinglePin = true
    var language: String = "ru"
    var tier: String = "GUEST"
    var wrongAttempts = 0
    var blocks = 0
    var blockedAt: Instant? = null
    var blockedUntil: Instant? = null
    var permanentlyBlocked = false
    var updatedAt: Instant = createdAt
    val profile = JsonObject()
    val personalInfo = JsonObject()
    lateinit var wallet: Wallet
    val cards = LinkedHashMap<String, JsonObject>()
    val favourites = LinkedHashMap<String, JsonObject>()
    val sppFavourites = LinkedHashMap<String, JsonObject>()
    val notifications = ArrayList<JsonObject>()
    var notificationsEnabled = true
    val pushTokens = LinkedHashSet<String>()
    val externalTokens = LinkedHashSet<String>()
    var identityStatus: String? = null
    var identityUpdatedAt: Instant? = null
    var selfie: String? = null
    var selfiePosition: String? = null
    var declineReasons: List<String> = emptyList()
    var offlineOtp: String? = null
    val patents = ArrayList<JsonObject>()
    var agentSigned = false
    var agentOtp: String? = null
    val foodOrders = ArrayList<JsonObject>()

    fun paymentPinValue(): String? = if (useSinglePin || paymentPin == null) pin else paymentPin
}

class Session(val id: String) {
    var phone: String? = null
    var signedIn = false
}

class Otp(val code: String, val expiresAt: Instant) {
    var attempts = 0
}

/** Everything the server holds. Calls lock on it, one at a time. */
class WalletState(dataFile: File) {

    val data: JsonObject = if (dataFile.isFile)
        JsonParser.parseString(dataFile.readText()).asJsonObject else JsonObject()

    val random = SecureRandom()
    val customers = LinkedHashMap<String, Customer>()
    val byPhone = HashMap<String, Customer>()
    val sessions = HashMap<String, Session>()
    val otps = HashMap<String, Otp>()
    val transactions = ArrayList<Transaction>()
    val qrTokens = HashMap<String, JsonObject>()
    val sppChecks = HashMap<Int, JsonObject>()
    var sppCounter = 1000
    val files = HashMap<String, ByteArray>()
    /** Texts sent as SMS, newest last: (phone, text). */
    val sms = ArrayList<Pair<String, String>>()

    fun list(name: String): JsonArray = data.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

    fun obj(name: String): JsonObject = data.get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    fun setting(section: String, key: String, default: Long): Long =
        obj(section).get(key)?.takeIf { !it.isJsonNull }?.asLong ?: default

    fun code(length: Int): String = (1..length).map { random.nextInt(10) }.joinToString("")

    fun session(id: String?): Session? = id?.takeIf { it.isNotEmpty() }?.let { sessions.getOrPut(it) { Session(it) } }

    /** Fee in minor units for [amount] under the rule [kind] of the data file's "fees". */
    fun fee(kind: String, amount: Long): Long {
        val rule = obj("fees").get(kind)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val percent = rule.get("percent")?.asDouble ?: 0.0
        val flat = rule.get("flat")?.asLong ?: 0L
        val min = rule.get("min")?.asLong ?: 0L
        val max = rule.get("max")?.asLong ?: 0L
        var fee = Math.round(amount * percent / 100.0) + flat
        if (fee < min) fee = min
        if (max > 0 && fee > max) fee = max
        return fee
    }

    fun feeConfig(kind: String): JsonObject {
        val rule = obj("fees").get(kind)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return JsonObject().apply {
            addProperty("flat", (rule.get("flat")?.asLong ?: 0L).toString())
            addProperty("maxFlat", (rule.get("max")?.asLong ?: 0L).toString())
            addProperty("maxPercentage", (rule.get("percent")?.asDouble ?: 0.0).toString())
        }
    }

    fun createCustomer(phone: String, now: Instant): Customer {
        val customer = Customer(newId(), phone, now)
        customer.wallet = Wallet(newId(), now)
        val start = obj("newCustomer")
        customer.wallet.balance = start.get("balance")?.asLong ?: 0L
        customer.tier = start.get("tier")?.asString ?: "GUEST"
        customers[customer.id] = customer
        byPhone[phone] = customer
        return customer
    }

    fun record(tx: Transaction): Transaction {
        transactions.add(tx)
        return tx
    }

    fun transactionJson(tx: Transaction): JsonObject = JsonObject().apply {
        addProperty("id", tx.id)
        addProperty("amount", tx.amount)
        addProperty("fee", tx.fee)
        addProperty("status", tx.status)
        add("details", tx.details)
        addProperty("hold", false)
        addProperty("correlationId", tx.correlationId)
        addProperty("walletGuid", customers[tx.customerId]?.wallet?.id)
        addProperty("currencyCode", "KGS")
        addProperty("createdAt", iso(tx.createdAt))
        addProperty("updatedAt", iso(tx.createdAt))
        addProperty("paymentAmount", tx.paymentAmount)
        add("relations", JsonArray())
        addProperty("serviceFee", tx.fee)
    }

    fun listDetail(title: String, subtitle: String?, amount: Long): JsonObject = JsonObject().apply {
        add("image", JsonNull.INSTANCE)
        addProperty("title", title)
        addProperty("subtitle", subtitle)
        addProperty("amount", amount)
    }

    fun notify(customer: Customer, title: String, description: String, now: Instant) {
        customer.notifications.add(0, JsonObject().apply {
            addProperty("guid", newId())
            addProperty("title", title)
            addProperty("description", description)
            addProperty("customerGuid", customer.id)
            addProperty("isRead", false)
            addProperty("isSystem", false)
            add("options", JsonObject().apply { addProperty("emoji", "\uD83D\uDD14") }) // a bell before the title
            addProperty("createdAt", iso(now))
        })
    }

    fun displayName(customer: Customer): String {
        val p = customer.profile
        val name = listOf("firstName", "lastName").mapNotNull { p.get(it)?.takeIf { e -> !e.isJsonNull }?.asString }
            .joinToString(" ")
        return name.ifBlank { customer.phone }
    }
}

fun JsonObject.str(name: String): String? =
    get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString

/** An amount in minor units, sent as a number or as numeric text. */
fun JsonObject.minor(name: String): Long? {
    val e: JsonElement = get(name)?.takeIf { !it.isJsonNull } ?: return null
    return try {
        e.asBigDecimal.toLong()
    } catch (x: Exception) {
        null
    }
}

/** A one-page PDF (Helvetica, one line of text per entry) for receipts and patents. */
fun pdf(lines: List<String>): ByteArray {
    fun esc(s: String) = s.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val text = StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n")
    lines.forEach { text.append("(").append(esc(it)).append(") Tj T*\n") }
    text.append("ET")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o ->
        val at = out.length
        out.append("${i + 1} 0 obj\n$o\nendobj\n")
        at
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** Minor units as text: 12345 -> "123.45". */
fun money(minor: Long): String = java.math.BigDecimal.valueOf(minor, 2).toPlainString()
