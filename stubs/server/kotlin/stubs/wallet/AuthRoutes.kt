// Stand-in for the wallet server (the real one can't be had): sign-in by phone and OTP (the code
// goes to the log as an SMS would go to the phone), PINs with wrong attempts that lead to a
// temporary and then a permanent block, session tokens (the app's own x-auth-session-id, bound to
// the phone by verify_otp), external tokens (and the partners' look-up of them), push
// registrations, logout; and the profile.
package stubs.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant

/** The caller's customer; 401 unless its session is signed in. */
fun WalletServer.signedIn(call: Call): Customer {
    val session = call.session ?: throw ApiError(401, "Unauthorized", "no session")
    if (!session.signedIn) throw ApiError(401, "Unauthorized", "not signed in")
    val customer = state.byPhone[session.phone] ?: throw ApiError(401, "Unauthorized", "no customer")
    if (customer.permanentlyBlocked) throw ApiError(403, "PermanentlyBlocked", "blocked")
    return customer
}

private fun blockDetails(customer: Customer): JsonObject = JsonObject().apply {
    addProperty("suspendedAt", iso(customer.blockedAt))
    addProperty("suspendedUntil", iso(customer.blockedUntil))
    addProperty("blockStatus", if (customer.permanentlyBlocked) 3 else 2)
}

/**
 * Checks [given] against [expected]. Wrong entries count; after "maxPinAttempts" the customer is
 * blocked for "blockMinutes", and after "blocksBeforePermanent" such blocks for good.
 */
fun WalletServer.checkPin(customer: Customer, expected: String?, given: String?, now: Instant) {
    if (customer.permanentlyBlocked) throw ApiError(403, "PermanentlyBlocked", "blocked", blockDetails(customer))
    val until = customer.blockedUntil
    if (until != null && until.isAfter(now)) throw ApiError(403, "TemporarilyBlocked", "blocked", blockDetails(customer))
    if (expected != null && expected == given) {
        customer.wrongAttempts = 0
        customer.blocks = 0
        customer.blockedUntil = null
        return
    }
    customer.wrongAttempts++
    val max = state.setting("auth", "maxPinAttempts", 3).toInt()
    if (customer.wrongAttempts < max) {
        throw ApiError(400, "InvalidCode", "wrong PIN", JsonObject().apply {
            addProperty("attemptsLeft", max - customer.wrongAttempts)
        })
    }
    customer.wrongAttempts = 0
    customer.blocks++
    customer.blockedAt = now
    if (customer.blocks >= state.setting("auth", "blocksBeforePermanent", 3)) {
        customer.permanentlyBlocked = true
        log("customer ${customer.phone} blocked for good")
        throw ApiError(403, "PermanentlyBlocked", "blocked", blockDetails(customer))
    }
    customer.blockedUntil = now.plus(Duration.ofMinutes(state.setting("auth", "blockMinutes", 5)))
    log("customer ${customer.phone} blocked until ${iso(customer.blockedUntil)}")
    throw ApiError(403, "TemporarilyBlocked", "blocked", blockDetails(customer))
}

fun WalletServer.profileJson(c: Customer): JsonObject = JsonObject().apply {
    addProperty("id", c.id)
    for (k in listOf("firstName", "middleName", "lastName", "email", "avatarUrl")) add(k, c.profile.get(k) ?: JsonNull.INSTANCE)
    addProperty("language", c.language)
    addProperty("tier", c.tier)
    addProperty("phoneNumber", c.phone)
    addProperty("isBlocked", c.permanentlyBlocked)
    add("gdprConsent", c.profile.get("gdprConsent") ?: JsonNull.INSTANCE)
    addProperty("isAgent", c.agentSigned)
}

internal fun authRoutes(s: WalletServer) {
    val st = s.state

    s.route("POST", "customer-auth/request_otp") { call ->
        val phone = normalizePhone(call.json.str("phoneNumber") ?: throw ApiError(400, "Error", "phoneNumber missing"))
        val code = st.code(6)
        st.otps[phone] = Otp(code, call.now.plus(Duration.ofMinutes(st.setting("auth", "otpMinutes", 5))))
        val text = "Your code: $code"
        st.sms.add(phone to text)
        s.log("SMS to $phone: $text")
        null
    }

    s.route("POST", "customer-auth/verify_otp") { call ->
        val phone = normalizePhone(call.json.str("phoneNumber") ?: throw ApiError(400, "Error", "phoneNumber missing"))
        val otp = st.otps[phone] ?: throw ApiError(400, "CodeExpired", "no code was sent")
        if (otp.expiresAt.isBefore(call.now)) { st.otps.remove(phone); throw ApiError(400, "CodeExpired", "code expired") }
        if (otp.code != call.json.str("otp")) {
            otp.attempts++
            if (otp.attempts >= st.setting("auth", "maxOtpAttempts", 5)) {
                st.otps.remove(phone)
                throw ApiError(400, "TooManyAttempts", "too many attempts")
            }
            throw ApiError(400, "InvalidCode", "wrong code")
        }
        st.otps.remove(phone)
        val session = call.session ?: throw ApiError(401, "Unauthorized", "no session")
        session.phone = phone
        session.signedIn = false
        val customer = st.byPhone[phone]?.takeIf { it.pin != null }
        JsonObject().apply {
            val blocked = customer?.blockedUntil?.isAfter(call.now) == true
            addProperty("status", when {
                customer == null -> 0
                customer.permanentlyBlocked -> 3
                blocked -> 2
                else -> 1
            })
            addProperty("isPinLegacy", false)
            addProperty("customerTier", customer?.tier ?: "GUEST")
            addProperty("suspendedAt", if (customer != null && (blocked || customer.permanentlyBlocked)) iso(customer.blockedAt) else null)
            addProperty("suspendedUntil", if (blocked) iso(customer?.blockedUntil) else null)
            addProperty("blockStatus", when {
                customer == null -> 0
                customer.permanentlyBlocked -> 3
                blocked -> 2
                else -> 0
            })
        }
    }

    s.route("POST", "customer-auth/sign_up") { call ->
        val session = call.session?.takeIf { it.phone != null } ?: throw ApiError(401, "Unauthorized", "verify the phone first")
        val phone = session.phone!!
        val pin = call.json.str("pinCode")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Error", "pinCode missing")
        val existing = st.byPhone[phone]
        if (existing?.pin != null) throw ApiError(409, "Error", "already registered")
        val customer = existing ?: st.createCustomer(phone, call.now)
        customer.pin = pin
        call.json.str("language")?.takeIf { it.length <= 5 }?.let { customer.language = it }
        session.signedIn = true
        s.log("customer $phone signed up")
        null
    }

    s.route("POST", "customer-auth/login") { call ->
        val session = call.session?.takeIf { it.phone != null } ?: throw ApiError(401, "Unauthorized", "verify the phone first")
        val customer = st.byPhone[session.phone]?.takeIf { it.pin != null } ?: throw ApiError(404, "NotFound", "not registered")
        s.checkPin(customer, customer.pin, call.json.str("pinCode"), call.now)
        session.signedIn = true
        null
    }

    s.route("POST", "customer-auth/validate_auth_pin") { call ->
        val customer = s.signedIn(call)
        s.checkPin(customer, customer.pin, call.json.str("pinCode"), call.now)
        null
    }

    s.route("POST", "customer-auth/validate_payment_pin") { call ->
        val customer = s.signedIn(call)
        s.checkPin(customer, customer.paymentPinValue(), call.json.str("pinCode"), call.now)
        null
    }

    s.route("POST", "customer-auth/forgot") { call ->
        val session = call.session?.takeIf { it.phone != null } ?: throw ApiError(401, "Unauthorized", "verify the phone first")
        val customer = st.byPhone[session.phone]?.takeIf { it.pin != null } ?: throw ApiError(404, "NotFound", "not registered")
        if (customer.permanentlyBlocked) throw ApiError(403, "PermanentlyBlocked", "blocked")
        customer.pin = call.json.str("newPinCode") ?: throw ApiError(400, "Error", "newPinCode missing")
        customer.wrongAttempts = 0
        customer.blockedUntil = null
        session.signedIn = true
        null
    }

    s.route("POST", "customer-auth/reset") { call ->
        val customer = s.signedIn(call)
        s.checkPin(customer, customer.pin, call.json.str("oldPinCode"), call.now)
        customer.pin = call.json.str("newPinCode") ?: throw ApiError(400, "Error", "newPinCode missing")
        null
    }

    s.route("POST", "customer-auth/configure_payment_pin") { call ->
        val customer = s.signedIn(call)
        val body = call.json
        if (body.get("useSinglePin")?.asBoolean == true) {
            customer.useSinglePin = true
            customer.paymentPin = null
        } else {
            body.str("oldJalraFen")?.let { s.checkPin(customer, customer.paymentPinValue(), it, call.now) }
            customer.paymentPin = body.str("newJalraFen") ?: throw ApiError(400, "Error", "newJalraFen missing")
            customer.useSinglePin = false
        }
        null
    }

    s.route("GET", "customer-auth/me") { call ->
        val customer = s.signedIn(call)
        JsonObject().apply {
            addProperty("useSinglePin", customer.useSinglePin)
            addProperty("isPinLegacy", false)
        }
    }

    s.route("GET", "customers/auth/token") { call ->
        val customer = s.signedIn(call)
        val token = st.code(32)
        customer.externalTokens.clear()
        customer.externalTokens.add(token)
        JsonObject().apply { addProperty("token", token) }
    }

    // A partner's server (the taxi stand-in) asks whose an external token is: the customer's phone.
    s.route("GET", "partners/tokens/{token}") { call ->
        val customer = st.customers.values.firstOrNull { call.param("token") in it.externalTokens }
            ?: throw ApiError(404, "NotFound", "no such token")
        JsonObject().apply { addProperty("customerId", customer.id); addProperty("phone", customer.phone) }
    }

    s.route("POST", "push-notifications/me/register") { call ->
        val customer = s.signedIn(call)
        call.json.str("registrationToken")?.let { customer.pushTokens.add(it); s.log("push token of ${customer.phone} registered: $it") }
        null
    }

    s.route("POST", "customer-auth/logout") { call ->
        val token = call.body?.takeIf { it.isJsonPrimitive }?.asString
        if (token != null) st.customers.values.forEach { it.pushTokens.remove(token) }
        call.session?.signedIn = false
        null
    }

    /* Profile */
    s.route("GET", "customers/me") { call -> s.profileJson(s.signedIn(call)) }

    s.route("PUT", "customers/me") { call ->
        val customer = s.signedIn(call)
        for ((k, v) in call.json.entrySet()) {
            when (k) {
                "language" -> customer.language = v.asString
                "email", "avatarUrl", "gdprConsent", "firstName", "lastName", "middleName" -> customer.profile.add(k, v)
            }
        }
        customer.updatedAt = call.now
        null
    }

    s.route("PUT", "kyc/customer/personal-info") { call ->
        val customer = s.signedIn(call)
        for ((k, v) in call.json.entrySet()) {
            customer.personalInfo.add(k, v)
            if (k == "firstName" || k == "lastName" || k == "middleName") customer.profile.add(k, v)
        }
        customer.updatedAt = call.now
        s.reviewIdentity(customer, call.now)
        null
    }

    s.route("GET", "kyc/customer/personal-info") { call ->
        val customer = s.signedIn(call)
        customer.personalInfo.deepCopy().apply {
            // the app sends these days as "yyyy-MM-dd" and reads them back as date-times
            for (k in listOf("passportIssuedAt", "passportExpiresAt", "dateOfBirth")) {
                str(k)?.takeIf { it.length == 10 }?.let { addProperty(k, it + "T00:00:00Z") }
            }
            addProperty("isLocked", customer.identityStatus == "COMPLETED")
            addProperty("customerId", customer.id)
            addProperty("createdAt", iso(customer.createdAt))
            addProperty("updatedAt", iso(customer.updatedAt))
        }
    }

    s.route("GET", "kyc/customer/personal-info/address-suggestions") { call ->
        s.signedIn(call)
        st.obj("addressSuggestions").deepCopy().apply {
            add("countries", JsonArray().apply {
                st.list("countries").objects().forEach { c -> add(JsonObject().apply { add("code", c.get("code")); add("title", c.get("title")) }) }
            })
        }
    }

    s.route("GET", "kyc/customer/citizenship-list") { _ -> st.list("countries") }
}

/** A list page: {count, skip, items}. */
fun paged(all: List<JsonElement>, skip: Int?, take: Int?): JsonObject {
    val from = (skip ?: 0).coerceIn(0, all.size)
    val to = if (take == null || take <= 0) all.size else (from + take).coerceAtMost(all.size)
    return JsonObject().apply {
        addProperty("count", all.size)
        addProperty("skip", from)
        add("items", JsonArray().apply { all.subList(from, to).forEach { add(it) } })
    }
}
