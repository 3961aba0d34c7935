// Stand-in for the wallet server (the real one can't be had): the rest of the app's calls.
// Merchants, tags, feed, utility services, cafes and countries come from the data file; what the
// calls create (notifications, favourites, utility payments, orders, identification, agent
// agreement, uploaded files) is kept in memory.
package stubs.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private fun matches(o: JsonObject, text: String?, vararg fields: String): Boolean =
    text.isNullOrBlank() || fields.any { f -> o.str(f)?.contains(text, ignoreCase = true) == true }

internal fun moreRoutes(s: WalletServer) {
    val st = s.state

    /* Merchants */
    s.route("GET", "merchants/tags") { call ->
        JsonArray().apply { st.list("merchantTags").objects().filter { matches(it, call.query["searchString"], "title") }.forEach { add(it) } }
    }

    s.route("GET", "merchants") { call ->
        val tags = call.query["tagGuids"]?.split(',')?.filter { it.isNotBlank() }?.toSet()
        val found = st.list("merchants").objects()
            .filter { matches(it, call.query["searchString"], "title", "description", "address") }
            .filter { m -> tags == null || (m.get("tagGuids")?.asJsonArray?.any { it.asString in tags } == true) }
        paged(found, call.query["skip"]?.toIntOrNull(), call.query["take"]?.toIntOrNull())
    }

    s.route("GET", "merchants/{id}") { call ->
        st.list("merchants").objects().firstOrNull { it.str("guid") == call.param("id") }
            ?: throw ApiError(404, "NotFound", "no such merchant")
    }

    s.route("GET", "merchants/{id}/payment-link") { call ->
        s.signedIn(call)
        st.list("merchants").objects().firstOrNull { it.str("guid") == call.param("id") }
            ?: throw ApiError(404, "NotFound", "no such merchant")
        val token = st.code(24)
        st.qrTokens["link:$token"] = JsonObject().apply { addProperty("merchantGuid", call.param("id")) }
        JsonObject().apply { addProperty("token", token) }
    }

    /* Feed */
    s.route("GET", "branding/home") { _ -> st.list("feed") }

    /* Utility services */
    s.route("GET", "utility/categories") { _ -> st.list("sppCategories") }

    s.route("GET", "utility") { call ->
        val found = st.list("sppServices").objects()
            .filter { call.query["categoryId"].isNullOrBlank() || it.str("categoryGuid") == call.query["categoryId"] }
            .filter { matches(it, call.query["searchString"], "title", "name") }
        paged(found, call.query["skip"]?.toIntOrNull(), call.query["limit"]?.toIntOrNull())
    }

    s.route("GET", "utility/favorites") { call ->
        val c = s.signedIn(call)
        paged(c.sppFavourites.values.toList(), call.query["skip"]?.toIntOrNull(), call.query["take"]?.toIntOrNull())
    }

    s.route("POST", "utility/favorites") { call ->
        val c = s.signedIn(call)
        val fav = call.json.deepCopy().apply {
            addProperty("guid", newId())
            addProperty("customerGuid", c.id)
            addProperty("createdAt", iso(call.now))
            addProperty("updatedAt", iso(call.now))
        }
        c.sppFavourites[fav.str("guid")!!] = fav
        null
    }

    s.route("DELETE", "utility/favorites/{id}") { call ->
        s.signedIn(call).sppFavourites.remove(call.param("id")) ?: throw ApiError(404, "NotFound", "no such favourite")
        null
    }

    s.route("POST", "utility/by-external") { _ -> JsonArray().apply { st.list("sppServices").objects().forEach { add(it) } } }

    s.route("GET", "utility/{serviceId}") { call ->
        st.list("sppServices").objects().firstOrNull { it.str("guid") == call.param("serviceId") }
            ?: throw ApiError(404, "NotFound", "no such service")
    }

    s.route("POST", "utility/verify") { call ->
        val c = s.signedIn(call)
        val body = call.json
        val service = st.list("sppServices").objects().firstOrNull { it.str("guid") == body.str("utilityServiceGuid") }
            ?: throw ApiError(404, "NotFound", "no such service")
        val id = ++st.sppCounter
        st.sppChecks[id] = JsonObject().apply {
            addProperty("customerId", c.id)
            addProperty("service", service.str("guid"))
            addProperty("title", service.str("title") ?: service.str("name"))
            addProperty("identifier", body.str("identifier"))
        }
        JsonObject().apply {
            add("accountInfo", JsonArray())
            add("regions", JsonArray())
            addProperty("id", id)
            addProperty("verifyRequired", false)
        }
    }

    s.route("POST", "utility/{transactionId}/additional-ids") { call ->
        s.signedIn(call)
        val id = call.param("transactionId").toIntOrNull()?.takeIf { it in st.sppChecks } ?: throw ApiError(404, "NotFound", "no such check")
        st.sppChecks[id]!!.add("additional", call.json)
        JsonObject().apply {
            add("accountInfo", JsonArray()); add("regions", JsonArray())
            addProperty("id", id); addProperty("verifyRequired", false)
        }
    }

    s.route("POST", "utility/{transactionId}/process") { call ->
        val c = s.signedIn(call)
        val check = st.sppChecks[call.param("transactionId").toIntOrNull()]?.takeIf { it.str("customerId") == c.id }
            ?: throw ApiError(404, "NotFound", "no such check")
        val amount = call.json.minor("amount")?.takeIf { it > 0 } ?: throw ApiError(400, "Error", "amount missing")
        val fee = st.fee("utility", amount)
        if (c.wallet.balance < amount + fee) throw ApiError(400, "Error", "insufficient funds")
        c.wallet.balance -= amount + fee
        c.wallet.updatedAt = call.now
        val details = JsonObject().apply {
            addProperty("type", "MerchantPaymentQrBalanceTransactionDetails")
            add("listDetails", st.listDetail(check.str("title") ?: "Service", check.str("identifier"), -(amount + fee)))
            addProperty("paymentMethodGuid", c.wallet.id)
            addProperty("initiationType", "IN_APP")
        }
        st.record(Transaction(newId(), c.id, "MerchantPaymentQrBalanceTransactionDetails", -amount, -fee, details, call.now, newId()))
        st.sppChecks.remove(call.param("transactionId").toInt())
        null
    }

    /* Food: cafés, menus and addresses from the data file; orders kept per customer. */
    s.route("GET", "food/categories") { _ -> st.list("foodCategories") }

    s.route("GET", "food/cafe") { call ->
        JsonArray().apply {
            st.list("cafes").objects()
                .filter { call.query["categoryId"].isNullOrBlank() || it.get("categoryIds")?.asJsonArray?.any { c -> c.asString == call.query["categoryId"] } == true }
                .filter { matches(it, call.query["q"], "title", "special") }
                .forEach { add(it) }
        }
    }

    s.route("GET", "food/cafe/{id}") { call -> st.cafe(call.param("id")) }

    s.route("GET", "food/utils/search-address") { call ->
        JsonArray().apply { st.list("addresses").objects().filter { matches(it, call.query["q"], "address") }.forEach { add(it) } }
    }

    s.route("POST", "food/order/calculate") { call ->
        s.signedIn(call)
        st.foodCalc(call.json.str("cafeId"), call.json.get("dishes"))
    }

    s.route("POST", "food/order/create") { call ->
        val c = s.signedIn(call)
        val cafe = st.cafe(call.json.str("cafeId"))
        val calc = st.foodCalc(cafe.str("id"), call.json.get("dishInfo"))
        if (call.json.str("name").isNullOrBlank() || call.json.str("address").isNullOrBlank())
            throw ApiError(400, "Error", "name and address are required")
        val order = JsonObject().apply {
            addProperty("guid", newId())
            addProperty("customerGuid", c.id)
            addProperty("externalOrderId", st.code(8))
            listOf("name", "phone", "address", "deliveryDateTime", "additionalInfo", "aptFloor").forEach { add(it, call.json.get(it)) }
            listOf("deliveryLatitude", "deliveryLongitude", "notCall").forEach { add(it, call.json.get(it)) }
            addProperty("status", "CREATED")
            add("dishes", JsonObject().apply { add("items", call.json.get("dishInfo")) })
            add("orderPaymentDetails", calc)
            add("total", calc.get("total"))
            addProperty("timestamp", iso(call.now))
            addProperty("cafeId", cafe.str("id")); addProperty("cafeName", cafe.str("title")); add("cafeLogo", cafe.get("image"))
        }
        c.foodOrders.add(0, order)
        // The order is paid through a payment link, as the app's payment screens expect.
        val token = st.code(24)
        st.qrTokens["link:$token"] = JsonObject().apply {
            addProperty("foodOrderGuid", order.str("guid")); addProperty("amount", calc.minor("total"))
        }
        s.publish(c.id, "PaymentOrder.AskForConsent", JsonObject().apply { addProperty("paymentLink", token) })
        null
    }

    s.route("GET", "food/history") { call ->
        val c = s.signedIn(call)
        val statuses = call.query["statusId"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val all: List<JsonElement> = c.foodOrders
            .filter { call.query["cafeId"].isNullOrBlank() || it.str("cafeId") == call.query["cafeId"] }
            .filter { statuses.isEmpty() || it.str("status") in statuses }
        paged(all, call.query["skip"]?.toIntOrNull(), call.query["take"]?.toIntOrNull()).apply { addProperty("amount", all.size) }
    }

    s.route("GET", "food/history/filters") { call ->
        val orders = s.signedIn(call).foodOrders
        val totals = orders.mapNotNull { it.minor("total") }
        JsonObject().apply {
            addProperty("minTotal", totals.minOrNull() ?: 0L); addProperty("maxTotal", totals.maxOrNull() ?: 0L)
            addProperty("minDate", orders.lastOrNull()?.str("timestamp")); addProperty("maxDate", orders.firstOrNull()?.str("timestamp"))
            add("cafes", JsonArray().apply {
                orders.distinctBy { it.str("cafeId") }.forEach { o ->
                    add(JsonObject().apply { addProperty("cafeId", o.str("cafeId")); addProperty("cafeName", o.str("cafeName")) })
                }
            })
        }
    }

    /* Notifications */
    s.route("GET", "notification-preferences") { call ->
        JsonObject().apply { addProperty("isEnabled", s.signedIn(call).notificationsEnabled) }
    }

    s.route("PUT", "notification-preferences") { call ->
        s.signedIn(call).notificationsEnabled = call.json.get("isEnabled")?.asBoolean ?: true
        null
    }

    s.route("GET", "notification") { call ->
        val c = s.signedIn(call)
        paged(c.notifications, call.query["skip"]?.toIntOrNull(), call.query["take"]?.toIntOrNull())
    }

    s.route("GET", "notification/unread/count") { call ->
        com.google.gson.JsonPrimitive(s.signedIn(call).notifications.count { it.get("isRead")?.asBoolean != true })
    }

    s.route("GET", "notification/{id}") { call ->
        s.signedIn(call).notifications.firstOrNull { it.str("guid") == call.param("id") }
            ?: throw ApiError(404, "NotFound", "no such notification")
    }

    s.route("POST", "notification/read") { call ->
        val ids = call.json.get("notificationIds")?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        s.signedIn(call).notifications.filter { it.str("guid") in ids }.forEach { it.addProperty("isRead", true) }
        null
    }

    s.route("POST", "notification/read-all") { call ->
        s.signedIn(call).notifications.forEach { it.addProperty("isRead", true) }
        null
    }

    s.route("DELETE", "notification") { call ->
        val ids = call.json.get("notificationIds")?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        s.signedIn(call).notifications.removeAll { it.str("guid") in ids }
        null
    }

    /* Identification */
    fun identity(c: Customer) = JsonObject().apply {
        addProperty("customerGuid", c.id)
        addProperty("status", c.identityStatus ?: "NEW")
        addProperty("identificationPhoto", c.selfie)
        addProperty("updatedAt", iso(c.identityUpdatedAt))
        add("declineReasons", JsonArray())
    }

    s.route("GET", "kyc/online-identification/me") { call -> identity(s.signedIn(call)) }

    s.route("POST", "kyc/online-identification/me/initiate-online-identification") { call ->
        val c = s.signedIn(call)
        c.identityStatus = "IN_PROGRESS"; c.identityUpdatedAt = call.now
        identity(c)
    }

    s.route("POST", "kyc/online-identification/me/set-selfie") { call ->
        val c = s.signedIn(call)
        c.selfie = call.json.str("identificationPhoto") ?: call.json.str("photo") ?: call.json.toString()
        c.identityStatus = "PRESETTING"; c.identityUpdatedAt = call.now
        null
    }

    s.route("POST", "kyc/online-identification/me/reset-selfie") { call ->
        val c = s.signedIn(call)
        c.selfie = null; c.identityStatus = "IN_PROGRESS"; c.identityUpdatedAt = call.now
        null
    }

    s.route("POST", "kyc/online-identification/me/resubmit") { call ->
        val c = s.signedIn(call)
        c.identityStatus = "IN_PROGRESS"; c.identityUpdatedAt = call.now
        null
    }

    s.route("POST", "kyc/offline-identification/verify_otp") { call ->
        s.signedIn(call)
        null
    }

    /* Agents */
    s.route("GET", "agents/get-agent-status") { call ->
        JsonObject().apply {
            addProperty("isAgentAgreementSigned", s.signedIn(call).agentSigned)
            add("lastPatent", null)
        }
    }

    s.route("GET", "agents/request-otp") { call ->
        val c = s.signedIn(call)
        val code = st.code(6)
        c.agentOtp = code
        st.sms.add(c.phone to "Agreement code: $code")
        s.log("SMS to ${c.phone}: Agreement code: $code")
        null
    }

    s.route("POST", "agents/verify-otp") { call ->
        val c = s.signedIn(call)
        val given = call.json.str("otp") ?: call.json.str("code")
        if (c.agentOtp == null || c.agentOtp != given) throw ApiError(400, "InvalidCode", "wrong code")
        c.agentOtp = null
        c.agentSigned = true
        null
    }

    s.route("GET", "agents/patent/district-regions") { call ->
        paged(st.list("districtRegions").toList(), 0, null)
    }

    /* Files */
    fun upload(call: Call): String {
        s.signedIn(call)
        val id = newId()
        st.files[id] = call.raw
        return id
    }

    s.route("POST", "file/upload/customer/public") { call ->
        val id = upload(call)
        JsonObject().apply { addProperty("link", "http://127.0.0.1:${s.port}/files/$id") }
    }

    s.route("POST", "file/upload/customer/private") { call ->
        JsonObject().apply { addProperty("id", upload(call)) }
    }
}

private fun WalletState.cafe(id: String?): JsonObject =
    list("cafes").objects().firstOrNull { it.str("id") == id } ?: throw ApiError(404, "NotFound", "no such cafe")

/** Prices from the café's own menu; an order under the café's minOrder is refused. */
private fun WalletState.foodCalc(cafeId: String?, lines: JsonElement?): JsonObject {
    val cafe = cafe(cafeId)
    val menu = cafe.get("dishes")?.asJsonArray?.objects().orEmpty().associateBy { it.str("guid") }
    var orderSum = 0L
    var containerSum = 0L
    val items = lines?.takeIf { it.isJsonArray }?.asJsonArray?.objects().orEmpty()
    if (items.isEmpty()) throw ApiError(400, "Error", "the order has no dishes")
    for (line in items) {
        val dish = menu[line.str("dishId")] ?: throw ApiError(400, "Error", "no such dish")
        val count = line.get("amount")?.asInt ?: 0
        if (count <= 0) throw ApiError(400, "Error", "bad amount")
        orderSum += (dish.minor("price") ?: 0L) * count
        containerSum += (dish.minor("dishContainerPrice") ?: 0L) * count
    }
    val min = cafe.minor("minOrder") ?: 0L
    if (orderSum < min) throw ApiError(400, "MinOrderAmount", "the order is below the café's minimum of ${min / 100}")
    val delivery = cafe.minor("deliveryPrice") ?: 0L
    return JsonObject().apply {
        addProperty("orderSum", orderSum); addProperty("containerSum", containerSum)
        addProperty("commission", 0L); addProperty("orderDiscountSum", 0L)
        addProperty("deliverySum", delivery); addProperty("total", orderSum + containerSum + delivery)
    }
}
