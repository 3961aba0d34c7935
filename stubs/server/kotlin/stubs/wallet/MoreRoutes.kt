// Stand-in for the wallet server (the real one can't be had): the rest of the app's calls.
// Merchants, tags, feed, utility services, cafes and countries come from the data file; what the
// calls create (notifications, favourites, utility payments, orders, identification, agent
// agreement, uploaded files) is kept in memory.
package stubs.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** True when [location] ({lat, lon}) lies between the corners "lat, lon" [a] and [b] (no box: true). */
private fun inBox(location: JsonObject?, a: String?, b: String?): Boolean {
    val p1 = a?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 } ?: return true
    val p2 = b?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 } ?: return true
    val lat = location?.get("lat")?.asDouble ?: return false
    val lon = location.get("lon")?.asDouble ?: return false
    return lat in minOf(p1[0], p2[0])..maxOf(p1[0], p2[0]) && lon in minOf(p1[1], p2[1])..maxOf(p1[1], p2[1])
}

private fun matches(o: JsonObject, text: String?, vararg fields: String): Boolean =
    text.isNullOrBlank() || fields.any { f -> o.str(f)?.contains(text, ignoreCase = true) == true }

internal fun moreRoutes(s: WalletServer) {
    val st = s.state

    fun tagsOf(merchant: JsonObject): List<JsonObject> {
        val ids = merchant.get("tagIds")?.asJsonArray?.map { it.asString } ?: emptyList()
        return st.list("merchantTags").objects().filter { it.str("guid") in ids }
    }

    /* Merchants */
    s.route("GET", "merchants/tags") { call ->
        JsonArray().apply { st.list("merchantTags").objects().filter { matches(it, call.query["searchString"], "title") }.forEach { add(it) } }
    }

    s.route("GET", "merchants") { call ->
        val tags = call.query["tagGuids"]?.split(',')?.filter { it.isNotBlank() }?.toSet()
        val found = st.list("merchants").objects()
            .filter { matches(it, call.query["searchString"], "title", "description", "address") }
            .filter { m -> tags == null || (m.get("tagIds")?.asJsonArray?.any { it.asString in tags } == true) }
            .filter { m -> inBox(m.getAsJsonObject("location"), call.query["topLeftBox"], call.query["bottomRightBox"]) }
            .map { m -> m.deepCopy().apply { add("tagNames", JsonArray().apply { tagsOf(m).forEach { add(it.get("title")) } }) } }
        paged(found, call.query["skip"]?.toIntOrNull(), call.query["take"]?.toIntOrNull())
    }

    s.route("GET", "merchants/{id}") { call ->
        val m = st.list("merchants").objects().firstOrNull { it.str("guid") == call.param("id") }
            ?: throw ApiError(404, "NotFound", "no such merchant")
        m.deepCopy().apply { add("tags", JsonArray().apply { tagsOf(m).forEach { add(it) } }) }
    }

    s.route("GET", "merchants/{id}/payment-link") { call ->
        s.signedIn(call)
        JsonObject().apply { addProperty("token", s.merchantPaymentLink(call.param("id"), call.now)) }
    }

    /* Feed */
    s.route("GET", "branding/home") { call ->
        // a block's title is given in each language: the customer's is sent (English when theirs is missing)
        val language = call.session?.takeIf { it.signedIn }?.let { st.byPhone[it.phone]?.language }
        com.google.gson.JsonParser.parseString(st.list("feed").toString().replace("{port}", s.port.toString())).apply {
            asJsonArray.objects().mapNotNull { it.getAsJsonObject("details") }.filter { it.get("title")?.isJsonObject == true }
                .forEach { d -> d.getAsJsonObject("title").let { t -> d.add("title", language?.let { t.get(it) } ?: t.get("en")) } }
        }
    }

    /* A partner's web app (the feed's "Partner shop"): the wallet opens it with the user's external token; its
       native:// links ask the wallet to identify the user (one not yet identified) or to close the web app */
    s.route("GET", "webapp/{name}") { call ->
        val c = st.customers.values.firstOrNull { call.query["token"] in it.externalTokens }
        val text = if (c == null) "Sign in through the wallet first." else "Welcome, ${st.displayName(c)}."
        val identify = if (c != null && c.tier != "ADVANCE" && c.tier != "PRO") "<p>Identify yourself in the wallet to buy here.</p><a href=\"native://startIdentification\">Identify</a>" else ""
        Raw(("<html><head><title>Partner shop</title></head><body><h3>Partner shop</h3><p>$text</p>$identify" +
            "<p><a href=\"native://goBack\">Back to the wallet</a></p></body></html>").toByteArray(), "text/html")
    }

    /* The site's home page (the server's host on the standard port, which the app's "About" opens), from the data's "site" */
    s.route("GET", "") { _ ->
        val site = st.obj("site")
        Raw(("<html><head><title>${site.str("title")}</title></head><body><h3>${site.str("title")}</h3>" +
            site.getAsJsonArray("paragraphs").joinToString("") { "<p>${it.asString}</p>" } + "</body></html>").toByteArray(), "text/html")
    }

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

    s.route("POST", "utility/by-external") { call ->
        val ids = call.json.get("list")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        JsonArray().apply { st.list("sppServices").objects().filter { it.str("externalId") in ids }.forEach { add(it) } }
    }

    s.route("GET", "utility/{serviceId}") { call ->
        st.list("sppServices").objects().firstOrNull { it.str("guid") == call.param("serviceId") }
            ?: throw ApiError(404, "NotFound", "no such service")
    }

    s.route("POST", "utility/verify") { call ->
        val c = s.signedIn(call)
        val body = call.json
        val service = st.list("sppServices").objects().firstOrNull { it.str("guid") == body.str("utilityServiceGuid") }
            ?: throw ApiError(404, "NotFound", "no such service")
        val account = body.str("identifier")?.filter { !it.isWhitespace() } ?: ""
        service.str("accountPattern")?.let { pattern ->
            if (!Regex(pattern).matches(account)) throw ApiError(400, "Error", "No account $account at ${service.str("title")}: it takes ${service.str("accountRule") ?: pattern}")
        }
        val id = ++st.sppCounter
        st.sppChecks[id] = JsonObject().apply {
            addProperty("customerId", c.id)
            addProperty("service", service.str("guid"))
            addProperty("title", service.str("title") ?: service.str("name"))
            addProperty("identifier", body.str("identifier"))
        }
        JsonObject().apply {
            add("accountInfo", JsonArray().apply {
                add(JsonObject().apply { addProperty("label", "Service"); addProperty("value", service.str("title")) })
                add(JsonObject().apply { addProperty("label", "Account"); addProperty("value", body.str("identifier")) })
            })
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
        val service = st.list("sppServices").objects().firstOrNull { it.str("guid") == check.str("service") }
        val min = service?.minor("minPayment") ?: 0L
        val max = service?.minor("maxPayment") ?: Long.MAX_VALUE
        if (amount < min || amount > max) throw ApiError(400, "Error", "amount must be from ${money(min)} to ${money(max)}")
        val fee = st.fee("utility", amount)
        if (c.wallet.balance < amount + fee) throw ApiError(400, "Error", "insufficient funds")
        c.wallet.balance -= amount + fee
        c.wallet.updatedAt = call.now
        val details = JsonObject().apply {
            addProperty("type", "MerchantPaymentQrBalanceTransactionDetails")
            addProperty("channel", "BALANCE")
            add("merchantDetails", JsonObject().apply {
                addProperty("title", check.str("title") ?: "Service"); addProperty("subtitle", check.str("identifier")); addProperty("image", service?.str("logoUrl"))
            })
            addProperty("amount", amount + fee)
            add("listDetails", st.listDetail(check.str("title") ?: "Service", check.str("identifier"), -(amount + fee)))
            addProperty("paymentMethodGuid", c.wallet.id)
            addProperty("initiationType", "IN_APP")
        }
        val tx = st.record(Transaction(newId(), c.id, "MerchantPaymentQrBalanceTransactionDetails", -amount, -fee, details, call.now, newId()))
        st.sppChecks.remove(call.param("transactionId").toInt())
        // A service of a hidden category (bank accounts, e-wallets) is a withdrawal: its order completes as one.
        val hidden = st.list("sppCategories").objects().any { it.str("guid") == service?.str("categoryGuid") && it.str("show") == "false" }
        s.publish(c.id, if (hidden) "WithdrawOrder.Completed" else "PaymentOrder.Completed", JsonObject().apply {
            addProperty("transactionId", tx.id); addProperty("amount", amount); addProperty("merchantName", check.str("title"))
        })
        null
    }

    /* Food */
    s.route("GET", "food/categories") { _ -> st.list("foodCategories") }

    fun cafe(id: String?): JsonObject = st.list("cafes").objects().firstOrNull { it.str("id") == id }
        ?: throw ApiError(404, "NotFound", "no such cafe")

    /** The sums of an order of [dishes] ({dishId, amount}) at [cafe]: OrderDeliveryResponse. */
    fun orderSums(cafe: JsonObject, dishes: JsonArray?): JsonObject {
        val menu = cafe.get("dishes")?.asJsonArray?.objects() ?: emptyList()
        var sum = 0L
        var containers = 0L
        dishes?.objects()?.forEach { d ->
            val dish = menu.firstOrNull { it.str("guid") == d.str("dishId") } ?: throw ApiError(400, "Error", "no such dish")
            val n = d.get("amount")?.asInt ?: 1
            sum += (dish.minor("price") ?: 0L) * n
            containers += (dish.minor("dishContainerPrice") ?: 0L) * n
        }
        if (sum == 0L) throw ApiError(400, "Error", "the order is empty")
        cafe.minor("minOrder")?.let { if (sum < it) throw ApiError(400, "MinOrderAmount", "the order is below the cafe's minimum of ${it / 100}") }
        val delivery = cafe.minor("deliveryPrice") ?: 0L
        return JsonObject().apply {
            addProperty("orderSum", sum); addProperty("containerSum", containers); addProperty("deliverySum", delivery)
            addProperty("commission", 0); addProperty("orderDiscountSum", 0); addProperty("total", sum + containers + delivery)
        }
    }

    s.route("GET", "food/cafe") { call ->
        JsonArray().apply {
            st.list("cafes").objects()
                .filter { call.query["categoryId"].isNullOrBlank() || it.get("tags")?.asJsonArray?.objects()?.any { c -> c.str("guid") == call.query["categoryId"] } == true }
                .filter { matches(it, call.query["q"], "title", "description") }
                .forEach { add(it.deepCopy().apply { remove("dishes") }) }
        }
    }

    s.route("GET", "food/cafe/{id}") { call ->
        cafe(call.param("id")).deepCopy().apply { add("categories", get("tags")) }
    }

    s.route("GET", "food/utils/search-address") { call ->
        JsonArray().apply { st.list("addresses").objects().filter { matches(it, call.query["q"], "address") }.forEach { add(it) } }
    }

    s.route("POST", "food/order/calculate") { call ->
        s.signedIn(call)
        orderSums(cafe(call.json.str("cafeId")), call.json.get("dishes")?.takeIf { it.isJsonArray }?.asJsonArray)
    }

    /* An order waits for its payment: the app is sent a payment link (PaymentOrder.AskForConsent) to pay it with. */
    s.route("POST", "food/order/create") { call ->
        val c = s.signedIn(call)
        val body = call.json
        val cafe = cafe(body.str("cafeId"))
        val dishes = body.get("dishInfo")?.takeIf { it.isJsonArray }?.asJsonArray
        val sums = orderSums(cafe, dishes)
        val order = JsonObject().apply {
            addProperty("guid", newId())
            addProperty("customerGuid", c.id)
            addProperty("externalOrderId", st.code(8))
            for (k in listOf("name", "address", "deliveryLatitude", "deliveryLongitude", "deliveryDateTime", "notCall", "additionalInfo", "cafeId")) add(k, body.get(k))
            addProperty("phone", body.str("phone")?.let { normalizePhone("996$it") } ?: c.phone)
            addProperty("status", "CREATED")
            add("dishes", JsonObject().apply { add("items", dishes) })
            add("orderPaymentDetails", sums)
            add("total", sums.get("total"))
            addProperty("timestamp", iso(call.now))
            addProperty("cafeLogo", cafe.str("image"))
            addProperty("cafeName", cafe.str("title"))
        }
        c.foodOrders.add(0, order)
        val token = st.code(24)
        st.qrTokens["link:$token"] = JsonObject().apply {
            add("payee", JsonObject().apply {
                addProperty("guid", cafe.str("id")); addProperty("title", cafe.str("title")); addProperty("logo", cafe.str("image")); addProperty("address", cafe.str("address"))
            })
            addProperty("category", "FOOD")
            add("amount", sums.get("total"))
            add("orderId", order.get("guid"))
            addProperty("createdAt", iso(call.now))
            addProperty("expiresAt", iso(call.now.plus(java.time.Duration.ofMinutes(15))))
        }
        s.publish(c.id, "PaymentOrder.AskForConsent", JsonObject().apply { addProperty("paymentLink", token) })
        null
    }

    fun orderTime(o: JsonObject): java.time.Instant = java.time.Instant.parse(o.str("timestamp"))

    s.route("GET", "food/history") { call ->
        val c = s.signedIn(call)
        val q = call.query
        fun date(k: String) = q[k]?.let { runCatching { java.time.OffsetDateTime.parse(it.substringBefore('[')).toInstant() }.getOrNull() }
        val from = date("dateFrom")
        val to = date("dateTo")
        val all = c.foodOrders
            .filter { q["cafeId"].isNullOrBlank() || it.str("cafeId") == q["cafeId"] }
            .filter { q["statusId"].isNullOrBlank() || it.str("status") == q["statusId"] }
            .filter { q["totalFrom"] == null || (it.minor("total") ?: 0L) >= q["totalFrom"]!!.toBigDecimal().toLong() }
            .filter { q["totalTo"] == null || (it.minor("total") ?: 0L) <= q["totalTo"]!!.toBigDecimal().toLong() }
            .filter { from == null || !orderTime(it).isBefore(from) }
            .filter { to == null || !orderTime(it).isAfter(to) }
        val page = paged(all, q["skip"]?.toIntOrNull(), q["take"]?.toIntOrNull())
        JsonObject().apply { add("items", page.get("items")); addProperty("amount", all.size) }
    }

    s.route("GET", "food/history/filters") { call ->
        val orders = s.signedIn(call).foodOrders
        JsonObject().apply {
            addProperty("minDate", iso(orders.minOfOrNull { orderTime(it) }))
            addProperty("maxDate", iso(orders.maxOfOrNull { orderTime(it) }))
            addProperty("minTotal", orders.minOfOrNull { it.minor("total") ?: 0L })
            addProperty("maxTotal", orders.maxOfOrNull { it.minor("total") ?: 0L })
            add("cafes", JsonArray().apply {
                orders.distinctBy { it.str("cafeId") }.forEach { o ->
                    add(JsonObject().apply { addProperty("cafeName", o.str("cafeName")); addProperty("cafeId", o.str("cafeId")) })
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

    /* Identification: an application (selfie, then submission) is reviewed as the documents come in */
    fun identity(c: Customer) = JsonObject().apply {
        if (c.identityStatus == null) return@apply
        addProperty("customerGuid", c.id)
        addProperty("status", c.identityStatus)
        addProperty("identificationPhoto", c.selfie)
        addProperty("passportPosition", c.selfiePosition)
        addProperty("reviewedAt", if (c.identityStatus == "COMPLETED" || c.identityStatus == "DECLINED") iso(c.identityUpdatedAt) else null)
        addProperty("reviewedBy", if (c.identityStatus == "COMPLETED" || c.identityStatus == "DECLINED") "wallet-server" else null)
        add("declineReasons", JsonArray().apply { c.declineReasons.forEach { add(it) } })
        addProperty("updatedAt", iso(c.identityUpdatedAt))
    }

    fun selfie(c: Customer, call: Call) {
        c.selfie = call.json.str("identificationPhoto") ?: throw ApiError(400, "Error", "identificationPhoto missing")
        c.selfiePosition = call.json.str("passportPosition")
        if (c.identityStatus == null || c.identityStatus == "DECLINED") c.identityStatus = "NEW"
        c.identityUpdatedAt = call.now
        s.reviewIdentity(c, call.now)
    }

    fun submit(c: Customer, call: Call) {
        if (c.identityStatus == "COMPLETED") throw ApiError(400, "Error", "already identified")
        c.identityStatus = "IN_PROGRESS"; c.declineReasons = emptyList(); c.identityUpdatedAt = call.now
        s.reviewIdentity(c, call.now)
    }

    s.route("GET", "kyc/online-identification/me") { call -> identity(s.signedIn(call)) }

    s.route("POST", "kyc/online-identification/me/initiate-online-identification") { call ->
        val c = s.signedIn(call)
        submit(c, call)
        identity(c)
    }

    s.route("POST", "kyc/online-identification/me/set-selfie") { call -> selfie(s.signedIn(call), call); null }

    s.route("POST", "kyc/online-identification/me/reset-selfie") { call -> selfie(s.signedIn(call), call); null }

    s.route("POST", "kyc/online-identification/me/resubmit") { call -> submit(s.signedIn(call), call); null }

    s.route("POST", "kyc/offline-identification/verify_otp") { call ->
        val c = s.signedIn(call)
        val phone = call.json.str("phoneNumber")?.let { normalizePhone(it) }
        if (c.offlineOtp == null || phone != c.phone || call.json.str("otp") != c.offlineOtp) throw ApiError(400, "KYC_WRONG_OTP", "wrong code")
        c.offlineOtp = null
        c.identityStatus = "COMPLETED"; c.declineReasons = emptyList(); c.identityUpdatedAt = call.now
        s.raiseTier(c, "PRO") // identified in person at a branch: the full tier
        null
    }

    /* Agents: agreement signed by an SMS code, voluntary patents priced from the data file's activities */
    fun patentJson(c: Customer, p: JsonObject, now: java.time.Instant) = p.deepCopy().apply {
        val expires = p.str("expirationDate")?.let { java.time.OffsetDateTime.parse(it).toInstant() }
        addProperty("isExpired", p.str("status") == "ACTIVE" && expires != null && expires.isBefore(now))
        if (get("isExpired").asBoolean) addProperty("status", "EXPIRED")
    }

    s.route("GET", "agents/get-agent-status") { call ->
        val c = s.signedIn(call)
        JsonObject().apply {
            addProperty("isAgentAgreementSigned", c.agentSigned)
            add("lastPatent", c.patents.lastOrNull { it.str("status") != "APPROVED_BY_CLIENT" }?.let { patentJson(c, it, call.now) })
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
        c.agentSigned = call.json.get("agentAgreement")?.asBoolean ?: true
        null
    }

    s.route("GET", "agents/patent/district-regions") { call ->
        s.signedIn(call)
        paged(st.list("districtRegions").objects().map { it.deepCopy().apply { addProperty("timestamp", iso(s.startedAt)) } }, 0, null)
    }

    s.route("GET", "agents/patent/activity-code/district-code/{code}") { call ->
        s.signedIn(call)
        val found = st.list("patentActivities").objects()
            .filter { a -> a.get("districtCodes")?.asJsonArray?.any { it.asString == call.param("code") } == true }
            .map { a -> JsonObject().apply { for (k in listOf("value", "name", "code", "parentValue", "isFinalElement")) add(k, a.get(k)) } }
        paged(found, 0, null)
    }

    s.route("POST", "agents/patent/calculate-voluntary-patent") { call ->
        val c = s.signedIn(call)
        val body = call.json
        val district = body.str("districtValue")
        val activity = st.list("patentActivities").objects().firstOrNull { a ->
            (a.str("value") == body.str("activityTypeCode") || a.str("code") == body.str("activityTypeCode")) &&
                a.get("districtCodes")?.asJsonArray?.any { it.asString == district } == true
        } ?: throw ApiError(400, "Error", "activity not allowed in this district")
        val days = body.get("daysCount")?.asInt?.takeIf { it > 0 } ?: throw ApiError(400, "Error", "daysCount missing")
        val objects = body.get("countOfObjects")?.asInt?.coerceAtLeast(1) ?: 1
        val patentSum = (activity.minor("dailyRate") ?: 0L) * days * objects
        val policySum = st.setting("patent", "policyRate", 0)
        val from = body.str("dateFrom")?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull() } ?: call.now
        val patent = JsonObject().apply {
            addProperty("agentPatentGuid", newId())
            addProperty("email", body.str("email"))
            addProperty("fullAddress", body.str("fullAddress"))
            addProperty("districtValue", district)
            addProperty("activityTypeCode", body.str("activityTypeCode"))
            addProperty("dateCount", days)
            addProperty("dateFrom", iso(from))
            addProperty("expirationDate", iso(from.plus(java.time.Duration.ofDays(days.toLong()))))
            addProperty("status", "APPROVED_BY_CLIENT")
            addProperty("externalPatentSum", patentSum)
            addProperty("externalPolicySum", policySum)
            addProperty("externalTotalAmount", patentSum + policySum)
            addProperty("externalPatentId", "P-" + st.code(8))
            addProperty("externalPolicyId", "S-" + st.code(8))
        }
        c.patents.add(patent)
        JsonObject().apply {
            for (k in listOf("agentPatentGuid", "externalTotalAmount", "externalPatentSum", "externalPolicySum", "externalPatentId", "externalPolicyId")) add(k, patent.get(k))
            addProperty("externalComment", "${activity.str("name")}, $days days")
            addProperty("customerPin", c.personalInfo.str("tin") ?: "")
        }
    }

    s.route("POST", "agents/patent/issue-voluntary-patent") { call ->
        val c = s.signedIn(call)
        val patent = c.patents.firstOrNull { it.str("agentPatentGuid") == call.json.str("agentPatentGuid") }
            ?: throw ApiError(404, "NotFound", "no such patent")
        if (patent.str("status") != "APPROVED_BY_CLIENT") throw ApiError(400, "Error", "already issued")
        val total = patent.minor("externalTotalAmount") ?: 0L
        if (c.wallet.balance < total) throw ApiError(400, "Error", "insufficient funds")
        c.wallet.balance -= total
        c.wallet.updatedAt = call.now
        patent.addProperty("status", "ACTIVE")
        val details = JsonObject().apply {
            addProperty("type", "MerchantPaymentQrBalanceTransactionDetails")
            addProperty("channel", "BALANCE")
            add("merchantDetails", JsonObject().apply { addProperty("title", "Voluntary patent"); addProperty("subtitle", patent.str("externalPatentId")) })
            addProperty("amount", total)
            add("listDetails", st.listDetail("Voluntary patent", patent.str("externalPatentId"), -total))
            addProperty("paymentMethodGuid", c.wallet.id)
            addProperty("initiationType", "IN_APP")
        }
        st.record(Transaction(newId(), c.id, "MerchantPaymentQrBalanceTransactionDetails", -total, 0, details, call.now, patent.str("agentPatentGuid")!!))
        st.notify(c, "Patent issued", "Patent ${patent.str("externalPatentId")} is valid until ${patent.str("expirationDate")}", call.now)
        null
    }

    s.route("GET", "agents/patent/{agentPatentGuid}/patent-pdf") { call ->
        val c = s.signedIn(call)
        val p = c.patents.firstOrNull { it.str("agentPatentGuid") == call.param("agentPatentGuid") && it.str("status") != "APPROVED_BY_CLIENT" }
            ?: throw ApiError(404, "NotFound", "no such patent")
        Raw(pdf(listOf(
            "Voluntary patent ${p.str("externalPatentId")}", "Holder: ${st.displayName(c)}", "Address: ${p.str("fullAddress") ?: ""}",
            "District: ${p.str("districtValue")}", "Activity: ${p.str("activityTypeCode")}",
            "Valid: ${p.str("dateFrom")} - ${p.str("expirationDate")}", "Paid: ${money(p.minor("externalTotalAmount") ?: 0L)} KGS"
        )), "application/pdf", sealed = true)
    }

    /* Files */
    /** Keeps the content of the first part of a multipart body ("--boundary", headers, blank line, bytes). */
    fun upload(call: Call): String {
        s.signedIn(call)
        val raw = call.raw
        val text = String(raw, Charsets.ISO_8859_1)
        val delimiter = "\r\n" + text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n")
        val end = text.indexOf(delimiter, start + 4)
        if (!text.startsWith("--") || start < 0 || end < 0) throw ApiError(400, "Error", "expected one multipart part")
        val id = newId()
        st.files[id] = raw.copyOfRange(start + 4, end)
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

/**
 * The review of an online identification: an application that is submitted (IN_PROGRESS) moves on
 * once the selfie, both passport scans and the passport number are in; an expired passport
 * declines it.
 */
fun WalletServer.reviewIdentity(c: Customer, now: java.time.Instant) {
    if (c.identityStatus != "IN_PROGRESS") return
    val info = c.personalInfo
    val expires = info.str("passportExpiresAt")?.let { text ->
        runCatching { java.time.OffsetDateTime.parse(text).toInstant() }.getOrNull()
            ?: runCatching { java.time.LocalDate.parse(text.take(10)).atStartOfDay().toInstant(java.time.ZoneOffset.UTC) }.getOrNull()
    }
    if (expires != null && expires.isBefore(now)) {
        c.identityStatus = "DECLINED"; c.declineReasons = listOf("The passport has expired"); c.identityUpdatedAt = now
        publish(c.id, "OnlineIdentification.Declined", JsonObject().apply { add("declineReasons", JsonArray().apply { add("The passport has expired") }) })
        return
    }
    val missing = listOf("passportNumber", "passportPhotoFront", "passportPhotoBack").filter { info.str(it).isNullOrBlank() }
    if (c.selfie == null || missing.isNotEmpty()) return
    c.identityStatus = "COMPLETED"; c.identityUpdatedAt = now
    raiseTier(c, "ADVANCE")
}

/** Sets the customer's tier and tells the app (KycEvents.CustomerTierChanged). */
fun WalletServer.raiseTier(c: Customer, tier: String) {
    c.tier = tier
    publish(c.id, "KycEvents.CustomerTierChanged", JsonObject().apply { addProperty("tier", tier) })
    log("customer ${c.phone} is now $tier")
}

/** Operator action (a bank branch): starts an offline identification; its code goes out by SMS. */
fun WalletServer.startOfflineIdentification(phone: String): String = synchronized(state) {
    val c = state.byPhone[normalizePhone(phone)] ?: throw IllegalArgumentException("no customer $phone")
    val code = state.code(6)
    c.offlineOtp = code
    state.sms.add(c.phone to "Identification code: $code")
    log("SMS to ${c.phone}: Identification code: $code")
    publish(c.id, "OfflineIdentification.Initiated", JsonObject())
    code
}

/**
 * A merchant's payment link (what its till shows as a QR, "https://qrpay.example/#TOKEN"), for
 * [amount] minor units or, with none, for the amount the payer types; returns the token.
 */
fun WalletServer.merchantPaymentLink(merchantGuid: String, now: java.time.Instant, amount: Long? = null): String = synchronized(state) {
    val m = state.list("merchants").objects().firstOrNull { it.str("guid") == merchantGuid }
        ?: throw ApiError(404, "NotFound", "no such merchant")
    val token = state.code(24)
    state.qrTokens["link:$token"] = JsonObject().apply {
        add("payee", JsonObject().apply {
            addProperty("guid", m.str("guid")); addProperty("title", m.str("title")); addProperty("logo", m.str("logo")); addProperty("address", m.str("address"))
        })
        addProperty("category", "QR")
        amount?.let { addProperty("amount", it) }
        addProperty("createdAt", iso(now))
        addProperty("expiresAt", iso(now.plus(java.time.Duration.ofHours(1))))
    }
    token
}

/**
 * A merchant's till reading the one-time QR a customer shows (My QR: the token of payment/payment/me/cqr):
 * the merchant's payment link for [amount] minor units goes to that customer (PaymentOrder.AskForConsent),
 * and the QR is spent; returns the link's token.
 */
fun WalletServer.merchantCharge(merchantGuid: String, qr: String, amount: Long, now: java.time.Instant): String = synchronized(state) {
    val payer = state.qrTokens["cqr:$qr"]?.str("customerId") ?: throw ApiError(404, "NotFound", "no such customer QR")
    val token = merchantPaymentLink(merchantGuid, now, amount)
    state.qrTokens.remove("cqr:$qr")
    log("merchant $merchantGuid charges ${state.customers[payer]?.phone} $amount")
    publish(payer, "PaymentOrder.AskForConsent", JsonObject().apply { addProperty("paymentLink", token) })
    token
}
