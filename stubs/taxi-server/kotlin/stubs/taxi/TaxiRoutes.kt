// Stand-in for the taxi server (the real one can't be had): the answers to each ClientApi and
// ClientGeoApi call, built from TaxiState in the shapes of the client's response models
// (kg.nambaway.client.data.network.response). Every answer carries code (0 = done) and info.
package stubs.taxi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

class TaxiRoutes(private val st: TaxiState) {

    private fun ok(call: TaxiCall, result: Any?): JsonObject =
        obj("code" to 0, "info" to "OK", "current_time" to call.now / 1000, "result" to result)

    /** Errors leave "result" out, so the client's non-null defaults stay in place. */
    private fun err(code: Int, info: String): JsonObject = obj("code" to code, "info" to info)

    private fun money(v: Double): String = if (v == Math.floor(v)) v.toLong().toString() else String.format(Locale.US, "%.2f", v)

    // ==== ClientApi ============================================================================

    fun client(c: TaxiCall): JsonElement = when (c.path) {
        "settings" -> ok(c, obj("settings" to st.settings(c.headers["appid"])))
        "get_tenant_city_list" -> ok(c, obj("city_list" to st.cities))
        "ping" -> obj("code" to 0, "info" to "OK", "result" to obj("time" to c.now / 1000))
        "send_password" -> sendPassword(c)
        "accept_password" -> acceptPassword(c)
        "auth_external" -> authExternal(c)
        "get_client_profile" -> withClient(c) { ok(c, obj("client_profile" to profile(it))) }
        "update_client_profile" -> updateProfile(c)
        "get_client_balance" -> withClient(c) { balance(c, it) }
        "get_tariffs_list" -> ok(c, st.tariffs.filter { c.opt("city_id") == null || it.s("city_id") == c.p("city_id") }.map { tariffJson(it) })
        "get_tariff_groups_list" -> ok(c, st.tariffGroups)
        "get_accessible_car_models" -> accessibleCars(c)
        "get_cars" -> cars(c)
        "costing_order" -> costingOrder(c)
        "create_order" -> if (c.p("type_request") == "2") prepareOrder(c) else createOrder(c)
        "get_order_info" -> orderInfo(c)
        "get_orders_list" -> orderList(c)
        "reject_order" -> rejectOrder(c)
        "update_order" -> updateOrder(c)
        "update_order_result", "update_order_offer_response_result" ->
            ok(c, st.pendingResults[c.opt("update_id") ?: c.p("request_id")] ?: 0)
        "offer_order_worker_responses" -> offers(c)
        "update_order_offer_response" -> answerOffer(c)
        "callback_to_worker" -> order(c) { o ->
            st.log("order ${o.id}: client asks driver ${o.driver?.s("worker_id") ?: "-"} to call back")
            ok(c, obj("set_result" to if (o.driver != null) 1 else 0))
        }
        "send_response" -> order(c) { o ->
            o.rating = c.p("grade").toDoubleOrNull()?.toInt(); o.review = c.p("text")
            ok(c, obj("response_result" to 1))
        }
        "tip_for_worker" -> order(c) { o ->
            // A tip goes on the card of a completed card order, once: money as given, percent of the cost.
            val value = c.p("value").toDoubleOrNull() ?: 0.0
            val can = o.status == OrderStatus.COMPLETED && o.payType == "CARD" && o.tip.isEmpty() && value > 0
            if (can) o.tip = money(if (c.p("type") == "percent") (o.cost * value / 100).roundToInt().toDouble() else value)
            st.log("order ${o.id}: tip ${c.p("type")} ${c.p("value")} -> ${if (can) o.tip else "refused"}")
            ok(c, obj("tip_for_worker" to if (can) 1 else 0))
        }
        "get_client_own_addresses" -> withClient(c) { cl ->
            ok(c, cl.addresses.map { a -> obj("id" to a.i("id"), "type" to a.s("type"), "address" to a) })
        }
        "create_client_own_address", "update_client_own_address" -> withClient(c) { saveAddress(c, it) }
        "delete_client_own_address" -> withClient(c) { cl ->
            cl.addresses.removeIf { it.s("id") == c.p("id") }
            ok(c, JsonArray())
        }
        "get_client_history_address" -> withClient(c) { cl -> historyAddresses(c, cl) }
        "get_client_cards" -> withClient(c) { ok(c, it.cards) }
        "create_client_card" -> withClient(c) { cl ->
            val orderId = "card-" + st.newResultId(0).take(8)
            st.cardBindings[orderId] = cl.phone
            val url = "http://${c.headers["host"] ?: "127.0.0.1"}/card_form?order_id=$orderId"
            ok(c, obj("orderId" to orderId, "url" to url))
        }
        "check_client_card" -> withClient(c) { cl ->
            if (st.cardBindings[c.p("order_id")] == null && cl.cards.isNotEmpty()) ok(c, cl.cards.last())
            else obj("code" to 1, "info" to "WAITING", "current_time" to c.now / 1000)
        }
        "delete_client_card" -> withClient(c) { cl -> ok(c, cl.cards.remove(c.p("pan"))) }
        "get_referral_system_list" -> withClient(c) { cl -> ok(c, obj("referral_system" to st.referralSystems.map { r ->
            val merged = r.deepCopy(); merged.addProperty("code", cl.referralCode)
            merged.addProperty("is_activate", if (cl.activatedReferrals.contains(r.i("referral_id"))) 1 else 0); merged
        })) }
        "activate_referral_system" -> withClient(c) { cl ->
            val id = c.p("referral_id").toIntOrNull()
            if (st.referralSystems.none { it.i("referral_id") == id }) err(404, "REFERRAL_NOT_FOUND")
            else { if (!cl.activatedReferrals.contains(id)) cl.activatedReferrals.add(id!!); ok(c, obj("code" to cl.referralCode, "is_activate" to 1)) }
        }
        "activate_referral_system_code" -> withClient(c) { cl ->
            val owner = st.clients.values.firstOrNull { it.referralCode.equals(c.p("code").trim(), true) && it.id != cl.id }
            // The tenant's own promo codes (the data's "promo_codes") are taken here too, once per client.
            val promo = st.promoCodes.firstOrNull { it.s("code").equals(c.p("code").trim(), true) && !cl.promoCodes.contains(it.s("code")) }
            if (owner == null && promo != null) { cl.promoCodes.add(promo.s("code")); cl.bonus += promo.d("bonus"); ok(c, 1) }
            else if (owner == null) ok(c, 0) else {
                val bonus = st.referralSystems.firstOrNull()?.d("bonus", 0.0) ?: 0.0
                owner.bonus += bonus; cl.bonus += bonus; ok(c, 1)
            }
        }
        "activate_bonus_system" -> { val cl = st.client(c.opt("client_phone") ?: c.opt("phone"))
            val promo = st.promoCodes.firstOrNull { it.s("code").equals(c.p("promo_code").trim(), true) }
            when {
                cl == null -> err(401, "CLIENT_NOT_FOUND")
                promo == null -> err(404, "PROMO_CODE_NOT_FOUND")
                cl.promoCodes.contains(promo.s("code")) -> err(409, "PROMO_CODE_ALREADY_USED")
                else -> { cl.promoCodes.add(promo.s("code")); cl.bonus += promo.d("bonus"); ok(c, obj("bonus" to promo.d("bonus"), "promo_code" to promo.s("code"))) }
            }
        }
        "get_confidential_page" -> ok(c, obj("result" to page(c, "confidential")))
        "get_agreement_page" -> ok(c, obj("result" to page(c, "agreement")))
        "get_info_page" -> ok(c, obj("result" to page(c, "info")))
        "get_download_links" -> ok(c, st.data.get("download_links") ?: obj("android" to "", "ios" to ""))
        "get_specializations" -> ok(c, paged(c, st.specializations.filter { it.s("city_id", c.p("city_id")) == c.p("city_id") || c.opt("city_id") == null }
            .map { obj("id" to it.s("id"), "name" to it.s("name"), "logo" to it.s("logo")) }))
        "get_providers" -> providers(c)
        "get_news" -> { val list = st.news.filter { (c.opt("type") == null || it.s("type") == c.p("type")) && (c.opt("city_id") == null || it.s("city_id", c.p("city_id")) == c.p("city_id")) }
            val pg = paged(c, list.map { obj("id" to it.s("id"), "name" to it.s("name"), "logo" to it.s("logo"), "active_from" to epochSeconds(it.s("active_from"))) })
            ok(c, obj("meta" to pg.get("meta"), "list" to pg.get("items"))) }
        "get_news_one" -> st.news.firstOrNull { it.s("id") == c.pathId }?.let { n ->
            ok(c, obj("id" to n.s("id"), "name" to n.s("name"), "logo" to n.s("logo"), "description" to n.s("description"), "active_from" to epochSeconds(n.s("active_from"))))
        } ?: err(404, "NEWS_NOT_FOUND")
        "get_provider_sections" -> provider(c) { p ->
            ok(c, obj("meta" to meta(1, 1, p.arr("sections").size), "items" to p.arr("sections").map { obj("id" to it.s("id"), "name" to it.s("name"), "logo" to it.s("logo")) }))
        }
        "get_provider_items" -> provider(c) { p ->
            val sections = p.arr("sections").filter { c.opt("section_id") == null || it.s("id") == c.p("section_id") }
            ok(c, obj("sections" to sections.map { s -> obj("id" to s.s("id"), "name" to s.s("name"), "items" to s.arr("items").map { productJson(p, it) }) }))
        }
        "get_item" -> findItem(c.p("item_id"))?.let { (_, item) ->
            ok(c, obj("id" to item.s("id"), "name" to item.s("name"), "description" to item.s("description"), "badge" to item.s("badge"),
                "images" to (item.get("images") ?: JsonArray()), "types" to item.arr("types"), "additive" to item.arr("additive")))
        } ?: err(404, "ITEM_NOT_FOUND")
        "get_trips_list" -> ok(c, st.trips.filter { it.s("status_id", "1") == "1" }.map { tripItem(c, it, null) })
        "get_own_trips_list" -> withClientId(c) { cl -> ok(c, ownTrips(c, cl)) }
        "get_trip_info" -> trip(c) { t -> ok(c, tripInfo(c, t, st.clientById(c.p("client_id")))) }
        "add_trip_client" -> addTripClient(c)
        "reject_trip" -> rejectTrip(c)
        "stub_advance_order" -> { // not a client call: moves an order on by hand (status= a status group, or next)
            val target = OrderStatus.values().firstOrNull { it.group == c.p("status") }
            st.advance(c.p("order_id").toIntOrNull() ?: -1, target, c.now)?.let { ok(c, it.status.group) } ?: err(404, "ORDER_NOT_FOUND")
        }
        else -> err(404, "UNKNOWN_METHOD")
    }

    /** The data file writes dates as yyyy-MM-dd; the client reads "active_from" as Unix seconds. */
    private fun epochSeconds(date: String): String = (java.time.LocalDate.parse(date).toEpochDay() * 86400).toString()

    /** A page of the data's "pages"; its links ({server}) lead to this server, which also serves each page at /<name>. */
    private fun page(c: TaxiCall, name: String): String =
        (st.data.getAsJsonObject("pages")?.s(name) ?: "").replace("{server}", "http://${c.headers["host"] ?: "127.0.0.1"}/")

    private fun withClient(c: TaxiCall, body: (Client) -> JsonElement): JsonElement {
        val cl = st.client(c.opt("phone") ?: c.opt("client_phone")) ?: st.clientById(c.opt("client_id"))
        return if (cl == null) err(401, "CLIENT_NOT_FOUND") else body(cl)
    }

    private fun withClientId(c: TaxiCall, body: (Client) -> JsonElement): JsonElement {
        val cl = st.clientById(c.opt("client_id")) ?: st.client(c.opt("phone"))
        return if (cl == null) err(401, "CLIENT_NOT_FOUND") else body(cl)
    }

    private fun order(c: TaxiCall, body: (TaxiOrder) -> JsonElement): JsonElement {
        val o = st.orders[c.p("order_id").toIntOrNull() ?: -1] ?: return err(404, "ORDER_NOT_FOUND")
        st.refresh(o, c.now)
        return body(o)
    }

    // ---- sign-in and profile -------------------------------------------------------------------

    private fun sendPassword(c: TaxiCall): JsonElement {
        val phone = st.normalPhone(c.p("phone"))
        if (phone.length < 9) return err(2, "BAD_PHONE")
        st.sendCode(phone)
        return ok(c, obj("passwordResult" to 1))
    }

    private fun acceptPassword(c: TaxiCall): JsonElement {
        val cl = st.acceptCode(c.p("phone"), c.p("password"), c.p("city_id"))
            ?: return ok(c, obj("accept_result" to 0, "need_profile" to 0))
        var code = 0
        c.opt("referral_code")?.let { rc ->
            val owner = st.clients.values.firstOrNull { it.referralCode.equals(rc.trim(), true) && it.id != cl.id }
            if (owner == null) code = 18 else { val b = st.referralSystems.firstOrNull()?.d("bonus", 0.0) ?: 0.0; owner.bonus += b; cl.bonus += b }
        }
        val bonusSystem = st.data.getAsJsonObject("bonus_system")
        return obj("code" to code, "info" to if (code == 0) "OK" else "BAD_REFERRAL_CODE", "current_time" to c.now / 1000,
            "result" to obj("accept_result" to 1, "need_profile" to if (cl.name.isEmpty()) 1 else 0,
                "client_profile" to acceptedProfile(cl), "bonus_system" to bonusSystem))
    }

    private fun authExternal(c: TaxiCall): JsonElement {
        val token = c.p("token")
        if (token.isEmpty()) return err(401, "BAD_TOKEN")
        // The token stands for an outside account: the wallet user it names (their phone) when a wallet
        // server is set, else a client of its own.
        val key = if (st.walletUrl == null) "ext" + md5(token).take(12)
        else st.normalPhone(st.walletPhone(token) ?: return err(401, "BAD_TOKEN"))
        val cl = st.clients.getOrPut(key) { Client(1_000_000L + (st.clients.size + 1), key).also { it.cityId = c.p("cityId") } }
        val customer = acceptedProfile(cl)
        customer.addProperty("client_wallet", money(cl.balance))
        return ok(c, obj("customer" to customer))
    }

    private fun profile(cl: Client): JsonObject = obj(
        "client_id" to cl.id, "name" to cl.name, "surname" to cl.surname, "patronymic" to cl.patronymic,
        "email" to cl.email, "birth" to cl.birth, "photo" to cl.photo, "city_id" to cl.cityId,
        "client_phones" to listOf(obj("phone" to cl.phone)), "client_cards" to cl.cards,
        "is_agent" to 0, "agent_commission" to ""
    )

    private fun acceptedProfile(cl: Client): JsonObject = profile(cl).also {
        it.add("city_id", j(cl.cityId.toIntOrNull()))
        it.add("personal_balance", obj("personal_balance_value" to cl.balance, "personal_balance_currency" to st.currency))
        it.add("personal_bonus", j(listOf(obj("bonus_name" to "Bonus", "bonus_value" to cl.bonus))))
        it.add("client_companies", JsonArray())
    }

    private fun updateProfile(c: TaxiCall): JsonElement {
        val cl = st.client(c.opt("old_phone")) ?: st.clientById(c.opt("client_id")) ?: return err(401, "CLIENT_NOT_FOUND")
        // The parts carry the raw values (only the signature is made over their encoded form).
        c.params["name"]?.let { cl.name = it.trim() }
        c.params["surname"]?.let { cl.surname = it.trim() }
        c.params["email"]?.let { cl.email = it.trim() }
        c.params.entries.firstOrNull { it.key.startsWith("__file_") && it.value.isNotEmpty() }?.let { f ->
            st.photos["${cl.id}.jpg"] = f.value.toByteArray(Charsets.ISO_8859_1)
            cl.photo = "http://${c.headers["host"] ?: "127.0.0.1"}/photo/${cl.id}.jpg"
        }
        val newPhone = st.normalPhone(c.p("new_phone"))
        if (newPhone.isNotEmpty() && newPhone != cl.phone) {
            if (st.clients.containsKey(newPhone)) return err(409, "PHONE_TAKEN")
            st.clients.remove(cl.phone); cl.phone = newPhone; st.clients[newPhone] = cl
        }
        st.log("profile of client ${cl.id} updated")
        return ok(c, obj("update_result" to 1, "client_profile" to profile(cl)))
    }

    private fun balance(c: TaxiCall, cl: Client): JsonElement = ok(c, obj(
        "cards" to cl.cards, "company_balance" to JsonArray(),
        "bonus_system" to st.data.getAsJsonObject("bonus_system"),
        "client_wallet" to money(cl.balance),
        "personal_bonus" to obj("value" to money(cl.bonus)),
        "currency" to obj("code" to st.currency, "minor_unit" to (st.city(c.p("city_id"))?.i("minor_unit") ?: 2)),
        "personal_balance" to obj("value" to money(cl.balance), "credit_limit" to "0")
    ))

    // ---- addresses and cards ---------------------------------------------------------------------

    private fun saveAddress(c: TaxiCall, cl: Client): JsonElement {
        val id = c.opt("id")?.toIntOrNull()
        val a = (if (id != null) cl.addresses.firstOrNull { it.i("id") == id } else null)
            ?: JsonObject().also { it.addProperty("id", (cl.addresses.maxOfOrNull { x -> x.i("id") } ?: 0) + 1); cl.addresses.add(it) }
        if (id != null && cl.addresses.none { it.i("id") == id }) return err(404, "ADDRESS_NOT_FOUND")
        for (k in listOf("apt", "city", "comment", "house", "housing", "label", "lat", "lon", "porch", "street", "type")) {
            c.params[k]?.let { v -> a.addProperty(k, v) }
        }
        return ok(c, JsonArray())
    }

    private fun historyAddresses(c: TaxiCall, cl: Client): JsonElement {
        val seen = LinkedHashMap<String, JsonObject>()
        st.orders.values.filter { it.clientId == cl.id && (c.opt("city_id") == null || it.cityId == c.p("city_id")) }
            .sortedByDescending { it.createdAt }
            .forEach { o -> o.addresses.forEach { a -> seen.putIfAbsent(addressLabel(a), a) } }
        return ok(c, seen.entries.take(20).map { (label, a) -> obj("label" to label, "address" to addressModel(a)) })
    }

    /**
     * The card processor's pages that the client shows in its web page (create_client_card's url): the card form
     * (number, expiry, CVV); posted with a valid card, the card (masked) is the client's and the processor redirects
     * to its done page; otherwise the form again, saying what to check. An answer is HTML, or "redirect:" and where to;
     * null for every other call.
     */
    fun cardPage(c: TaxiCall, method: String): String? {
        if (st.data.getAsJsonObject("pages")?.has(c.path) == true) return "<html><body>${page(c, c.path)}</body></html>"
        if (c.path == "card_done") return html("Card added", "<p>The card is added. Go back to the app.</p>")
        if (c.path != "card_form") return null
        val orderId = c.p("order_id")
        val phone = st.cardBindings[orderId] ?: return html("Card", "<p>This card request is over.</p>")
        val digits = c.p("pan").filter { it.isDigit() }
        val expiry = Regex("(\\d\\d)/?(\\d\\d)").matchEntire(c.p("expiry").trim())?.groupValues
        val luhn = digits.reversed().mapIndexed { i, ch -> (ch - '0').let { d -> if (i % 2 == 1) (d * 2).let { it / 10 + it % 10 } else d } }.sum() % 10 == 0
        val problem = when {
            method != "POST" -> null
            digits.length !in 13..19 || !luhn -> "Check the card number."
            expiry == null || expiry[1].toInt() !in 1..12 || java.time.YearMonth.of(2000 + expiry[2].toInt(), expiry[1].toInt()) < java.time.YearMonth.now() -> "Check the expiry date."
            !c.p("cvv").matches(Regex("\\d{3}")) -> "Check the CVV code."
            else -> {
                val cl = st.client(phone) ?: return html("Card", "<p>No such client.</p>")
                st.cardBindings.remove(orderId)
                val pan = digits.take(4) + " " + digits.substring(4, 6) + "** **** " + digits.takeLast(4)
                cl.cards.add(pan)
                st.log("card $pan bound for client ${cl.id}")
                return "redirect:card_done?order_id=$orderId"
            }
        }
        val esc = { v: String -> v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") }
        return html("Card payment", (problem?.let { "<p><b>$it</b></p>" } ?: "") +
            "<form method=\"post\" action=\"card_form\"><input type=\"hidden\" name=\"order_id\" value=\"${esc(orderId)}\">" +
            "<label for=\"pan\">Card number</label><input id=\"pan\" name=\"pan\" inputmode=\"numeric\" placeholder=\"0000 0000 0000 0000\" value=\"${esc(c.p("pan"))}\">" +
            "<label for=\"expiry\">Valid until</label><input id=\"expiry\" name=\"expiry\" placeholder=\"MM/YY\" value=\"${esc(c.p("expiry"))}\">" +
            "<label for=\"cvv\">CVV</label><input id=\"cvv\" name=\"cvv\" type=\"password\" inputmode=\"numeric\">" +
            "<button type=\"submit\">Add card</button></form>")
    }

    private fun html(title: String, body: String) = "<html><head><title>$title</title></head><body><h3>$title</h3>$body</body></html>"

    // ---- tariffs, cars, cost -----------------------------------------------------------------------

    private fun tariffJson(t: JsonObject): JsonObject = obj(
        "tariff_id" to t.s("tariff_id"), "tariff_name" to t.s("tariff_name"), "description" to t.s("description"),
        "logo" to t.s("logo"), "logo_thumb" to t.s("logo"), "type" to t.s("type", "BASE"),
        "car_class_id" to t.i("car_class_id"), "tariff_group_id" to t.s("tariff_group_id"),
        "is_bonus" to t.i("is_bonus"), "provider_id" to t.s("provider_id", "0"), "for_shop" to t.s("for_shop", "0"),
        "client_can_offer_price" to t.i("client_can_offer_price"), "require_prepayment" to t.i("require_prepayment"),
        "min_pre_order_time" to t.s("min_pre_order_time", "0.00"), "position_id" to t.i("position_id"),
        "city_id" to t.s("city_id"), "client_type" to listOf("BASE"), "companies" to emptyList<String>(),
        "delivery_calculation_type" to t.s("delivery_calculation_type", "DISTANCE"),
        "city" to obj("planting_price" to t.s("planting_price"), "min_price" to t.s("min_price"),
            "second_min_price" to t.s("min_price"), "further_rates" to t.s("km_price"), "further_rates_unit" to "km",
            "further_rates_additional" to t.s("minute_price")),
        "additional_options" to t.arr("options").map { o ->
            obj("id" to o.i("id"), "tariff_id" to t.i("tariff_id"), "tariff_type" to "CURRENT", "price" to o.s("price"),
                "additional_option_id" to o.i("id"),
                "option" to obj("option_id" to o.i("id"), "name" to o.s("name"), "logo" to o.s("logo"), "max_quantity" to o.i("max_quantity", 1)))
        },
        "quantitative_info" to t.getAsJsonObject("quantitative_info")
    )

    private fun accessibleCars(c: TaxiCall): JsonElement {
        val tariff = st.tariff(c.p("tariff_id"))
        val cls = tariff?.s("car_class_id")
        val models = st.drivers.filter { (cls == null || it.s("car_class_id") == cls) && (tariff == null || it.s("city_id") == tariff.s("city_id")) }
            .map { obj("brand" to obj("id" to it.i("brand_id"), "name" to it.s("brand")), "model" to obj("id" to it.i("model_id"), "name" to it.s("model"))) }
            .distinctBy { it.toString() }
        return ok(c, models)
    }

    private fun cars(c: TaxiCall): JsonElement {
        val here = Pt(c.p("from_lat").toDoubleOrNull() ?: 0.0, c.p("from_lon").toDoubleOrNull() ?: 0.0)
        val radius = (c.p("radius").toDoubleOrNull() ?: 5.0).let { if (it < 100) it * 1000 else it } // km or metres
        val except = c.p("except_car_models").split(',').filter { it.isNotBlank() }.toSet()
        val list = st.freeDrivers(c.opt("city_id"), c.opt("car_class_id"))
            .filter { !except.contains(it.s("model_id")) }
            .mapNotNull { d -> st.driverPosition(d.s("worker_id"))?.let { p -> d to p } }
            .filter { (_, p) -> here.lat == 0.0 || p.distanceTo(here) <= radius }
            .map { (d, p) -> obj("car_id" to d.s("car_id"), "car_lat" to p.lat.toString(), "car_lon" to p.lon.toString(),
                "car_is_free" to 1, "distance" to p.distanceTo(here).roundToInt(), "degree" to "0",
                "car_number" to d.s("car_number"), "car_class" to d.s("car_class_id"),
                "car_info" to "${d.s("brand")} ${d.s("model")} ${d.s("color")}".trim(),
                "driver_callsign" to d.s("callsign"), "payment" to "CASH,CARD") }
        return ok(c, obj("cars" to list))
    }

    /** Option ids, one per unit: the client sends [{"option_id","quantity"}] URL-encoded, or a plain list. */
    private fun options(c: TaxiCall): List<String> {
        val json = st.parseJsonParam(c.opt("additional_options"))
        if (json != null && json.isJsonArray) return json.asJsonArray.filter { it.isJsonObject }.flatMap { o ->
            val x = o.asJsonObject; List(x.i("quantity", 1).coerceIn(1, 20)) { x.s("option_id", x.s("id")) } }
        return c.p("additional_options").split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun route(points: List<Pt>): List<List<Double>> = points.map { listOf(it.lat, it.lon) }

    private fun costingOrder(c: TaxiCall): JsonElement {
        val addresses = st.parseAddresses(c.p("address"))
        val pts = st.addressPoints(addresses)
        if (pts.isEmpty()) return err(400, "EMPTY_ADDRESS")
        val metres = st.routeMetres(pts)
        val tariffs = st.tariffs.filter { c.opt("city_id") == null || it.s("city_id") == c.p("city_id") }
            .filter { t -> val wanted = c.params.filterKeys { it == "tariff_id" || it.startsWith("tariff_id[") }.values.flatMap { it.split(',') }
                wanted.isEmpty() || wanted.contains(t.s("tariff_id")) }
        return ok(c, obj(
            "general" to obj("summary_distance" to metres / 1000.0, "summary_time" to st.routeMinutes(metres), "routeLine" to route(pts)),
            "tariffs" to tariffs.map { t -> val cost = st.cost(t, metres, options(c))
                obj("tariff_id" to t.i("tariff_id"), "summary_cost" to cost, "summary_cost_no_discount" to cost, "is_fix" to (t.i("is_fix", 1) == 1)) }
        ))
    }

    private fun costResult(t: JsonObject, pts: List<Pt>, options: List<String>, delivery: Double): JsonObject {
        val metres = st.routeMetres(pts)
        val cost = st.cost(t, metres, options) + delivery
        val opts = options.sumOf { id -> t.arr("options").firstOrNull { it.s("id") == id }?.d("price") ?: 0.0 }
        val minutes = st.routeMinutes(metres)
        return obj(
            "summary_cost" to money(cost), "summary_cost_no_discount" to money(cost), "city_cost" to money(cost - opts - delivery),
            "additionals_cost" to money(opts), "delivery_cost" to money(delivery),
            "summary_distance" to String.format(Locale.US, "%.1f", metres / 1000), "city_distance" to String.format(Locale.US, "%.1f", metres / 1000),
            "summary_time" to minutes.roundToInt().toString(), "city_time" to minutes.roundToInt().toString(),
            "out_city_distance" to "0", "out_city_time" to "0", "out_city_cost" to "0",
            "is_fix" to t.i("is_fix", 1), "start_point_location" to "in", "route_line" to route(pts),
            "tariffInfo" to obj("tariffType" to "CITY", "isDay" to 1, "calculationPoint" to "in",
                "tariffDataCity" to obj("tariff_id" to t.i("tariff_id"), "planting_price_day" to t.d("planting_price"),
                    "min_price_day" to t.d("min_price"), "next_km_price_day" to t.d("km_price")))
        )
    }

    /** Shop orders: the cart (delivery_info) priced from the provider's items. */
    private fun cart(c: TaxiCall): Pair<JsonObject?, Double> {
        val info = st.parseJsonParam(c.opt("delivery_info"))?.takeIf { it.isJsonObject }?.asJsonObject ?: return null to 0.0
        var sum = 0.0
        val items = info.arr("cart").map { ci ->
            val (prov, item) = findItem(ci.s("product_id")) ?: (null to JsonObject())
            val type = item.arr("types").firstOrNull { it.s("id") == ci.s("type_id") } ?: item.arr("types").firstOrNull() ?: JsonObject()
            val adds = ci.get("additive_array")?.let { if (it.isJsonArray) it.asJsonArray.map { a -> a.asString } else it.asString.split(',') } ?: emptyList()
            val addList = item.arr("additive").filter { adds.contains(it.s("id")) }
            val qty = ci.i("quantity", 1)
            sum += (type.d("cost") + addList.sumOf { it.d("cost") }) * qty
            obj("id" to ci.s("product_id"), "product_id" to ci.s("product_id"), "product_name" to item.s("name"),
                "shop_provider" to (prov?.s("id") ?: ci.s("shop_provider")), "type_id" to type.s("id"), "type_name" to type.s("name"),
                "type_cost" to type.s("cost"), "quantity" to qty, "images" to (item.get("images") ?: JsonArray()),
                "additive_array" to addList.map { obj("id" to it.s("id"), "name" to it.s("name"), "cost" to it.s("cost")) })
        }
        return obj("items" to items, "cost" to sum, "delivery_type" to info.s("delivery_type", "delivery")) to sum
    }

    private fun prepareOrder(c: TaxiCall): JsonElement {
        val t = st.tariff(c.p("tariff_id")) ?: return err(404, "TARIFF_NOT_FOUND")
        val pts = st.addressPoints(st.parseAddresses(c.p("address")))
        if (pts.isEmpty()) return err(400, "EMPTY_ADDRESS")
        val (cart, _) = cart(c)
        val delivery = if (cart != null) st.cost(t, st.routeMetres(pts), emptyList()) else 0.0
        val result = costResult(t, pts, options(c), 0.0)
        if (cart != null) result.addProperty("delivery_cost", money(delivery))
        return ok(c, obj("cost_result" to result))
    }

    private fun createOrder(c: TaxiCall): JsonElement {
        val cl = st.client(c.opt("client_phone")) ?: st.clientById(c.opt("client_id")) ?: return err(401, "CLIENT_NOT_FOUND")
        c.opt("idempotent_key")?.let { key -> st.orders.values.firstOrNull { it.idempotentKey == key && it.clientId == cl.id }?.let { return created(c, it) } }
        val t = st.tariff(c.p("tariff_id")) ?: return err(404, "TARIFF_NOT_FOUND")
        val addresses = st.parseAddresses(c.p("address"))
        if (addresses.isEmpty()) return err(400, "EMPTY_ADDRESS")
        val o = st.newOrder(cl, c.p("city_id").ifEmpty { cl.cityId }, t, addresses, st.parseTime(c.opt("order_time"), c.now), c.now)
        o.idempotentKey = c.p("idempotent_key")
        o.payType = c.p("pay_type").ifEmpty { "CASH" }
        o.pan = c.p("pan"); o.companyId = c.p("company_id"); o.comment = c.p("comment")
        o.options = options(c)
        o.offeredPrice = c.opt("client_offered_price")?.toDoubleOrNull()?.takeIf { it > 0 }
        val pts = st.addressPoints(addresses)
        o.distanceM = st.routeMetres(pts); o.minutes = st.routeMinutes(o.distanceM)
        val (cart, goods) = cart(c)
        o.cart = cart
        o.cost = st.cost(t, o.distanceM, o.options) + goods
        cart?.addProperty("delivery_cost", o.cost - goods)
        val bonus = c.p("bonus_payment") == "1"
        if (bonus) { val used = minOf(cl.bonus, o.cost); cl.bonus -= used; o.cost -= used }
        return created(c, o)
    }

    private fun created(c: TaxiCall, o: TaxiOrder): JsonElement = ok(c, obj(
        "type" to if (o.status == OrderStatus.PRE_ORDER) "pre_order" else "new", "order_id" to o.id, "order_number" to o.number,
        "waiting_for_prepayment" to 0, "payment_type" to o.payType))

    private fun addressLabel(a: JsonObject): String =
        a.s("label").ifEmpty { listOf(a.s("street"), a.s("house")).filter { it.isNotEmpty() }.joinToString(", ") }

    private fun addressModel(a: JsonObject): JsonObject = obj(
        "label" to addressLabel(a), "city" to a.s("city"), "street" to a.s("street"), "house" to a.s("house"),
        "housing" to a.s("housing"), "porch" to a.s("porch"), "apt" to a.s("apt"), "lat" to a.s("lat"), "lon" to a.s("lon"),
        "comment" to a.s("comment"), "phone" to a.s("phone"), "confirmation_code" to a.s("confirmation_code"))

    private fun orderJson(o: TaxiOrder, now: Long): JsonObject {
        val d = o.driver
        val pos = st.carPosition(o, now)
        val pts = st.addressPoints(o.addresses)
        val j = obj(
            "order_id" to o.id, "order_number" to o.number, "city_id" to o.cityId.toIntOrNull(),
            "status_id" to o.status.id, "status_group" to o.status.group, "status_name" to o.status.title,
            "status_description" to o.status.title, "order_time" to (o.orderTime / 1000), "time_offset" to 0,
            "waiting_prepayment" to 0, "order_type" to when { o.cart != null -> "SHOP"; o.offering -> "TAXI_OFFERED"; else -> "TAXI" },
            "address" to o.addresses.map { addressModel(it) },
            "route_info" to obj("route" to route(pts), "distance" to String.format(Locale.US, "%.1f", o.distanceM / 1000), "time" to o.minutes.roundToInt().toString()),
            "predv_price" to money(o.cost), "summary_cost" to money(o.cost), "realtime_price" to money(o.cost),
            // The amount paid: the ride and the tip on top.
            "detail_cost_info" to obj("summary_cost" to money(o.cost + (o.tip.toDoubleOrNull() ?: 0.0))),
            "client_offered_price" to o.offeredPrice?.let { money(it) },
            "finish_time" to o.finishTime?.div(1000), "rating" to o.rating,
            "client" to obj("id" to o.clientId.toString(), "phone" to o.clientPhone),
            "payment" to obj("type" to o.payType, "payment_id" to o.pan),
            "tariff" to obj("name" to o.tariff.s("tariff_name")),
            "cart" to o.cart
        )
        if (d != null && pos != null) {
            val pickup = pts.firstOrNull()
            val eta = if (o.status == OrderStatus.CAR_ASSIGNED && pickup != null)
                max(0, ((o.statusSince + st.timing("arrive_after_sec", 30) - now + 59_999) / 60_000).toInt()) else 0
            j.add("car_data", obj("car_lat" to pos.first.lat, "car_lon" to pos.first.lon, "degree" to pos.second, "speed" to 30,
                "car_time" to eta, "car_class" to d.s("car_class_id"), "raiting" to d.d("rating", 5.0),
                "driver_fio" to "${d.s("surname")} ${d.s("name")}".trim(), "driver_phone" to d.s("phone"),
                "car_number" to d.s("car_number"), "car_description" to "${d.s("brand")} ${d.s("model")}, ${d.s("color")}",
                "car_photo" to d.s("car_photo"), "driver_photo" to d.s("photo"), "car_additional_field" to ""))
        }
        return j
    }

    private fun orderInfo(c: TaxiCall): JsonElement = order(c) { o ->
        val info = orderJson(o, c.now)
        if (c.p("need_route_line") != "1") info.getAsJsonObject("route_info").remove("route")
        ok(c, obj("order_info" to info))
    }

    private fun orderList(c: TaxiCall): JsonElement = withClient(c) { cl ->
        // The client URL-encodes the list itself before the query encoding: undo that too.
        val groups = java.net.URLDecoder.decode(c.p("status_group"), "UTF-8").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val from = c.p("start_date").toLongOrNull() ?: 0L
        val to = c.p("end_date").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val list = st.orders.values.filter { it.clientId == cl.id }
            .onEach { st.refresh(it, c.now) }
            .filter { groups.isEmpty() || groups.contains(it.status.group) }
            .filter { it.createdAt >= from && it.createdAt <= to + 60_000 }
            .sortedByDescending { it.createdAt }
        val size = c.p("page_size").toIntOrNull()?.takeIf { it > 0 } ?: list.size.coerceAtLeast(1)
        val page = (c.p("page").toIntOrNull() ?: 1).coerceAtLeast(1)
        // A history row joins each address's place and house itself: the list gives the place without the house.
        ok(c, obj("orders" to list.drop((page - 1) * size).take(size).map { orderJson(it, c.now).also { j -> j.getAsJsonArray("address")
            .forEach { a -> a.asJsonObject.addProperty("label", a.asJsonObject.s("label").removeSuffix(", " + a.asJsonObject.s("house"))) } } }))
    }

    private fun rejectOrder(c: TaxiCall): JsonElement = order(c) { o ->
        synchronized(o) {
            val can = o.status in setOf(OrderStatus.PRE_ORDER, OrderStatus.NEW, OrderStatus.CAR_ASSIGNED, OrderStatus.CAR_AT_PLACE)
            if (can) { st.setStatus(o, OrderStatus.REJECTED, c.now); o.finishTime = c.now; o.comment = c.p("comment").ifEmpty { o.comment } }
            ok(c, obj("reject_result" to if (can) 1 else 0))
        }
    }

    private fun updateOrder(c: TaxiCall): JsonElement = order(c) { o ->
        synchronized(o) {
            if (o.status.finished) return@order ok(c, st.newResultId(0))
            val addresses = st.parseAddresses(c.p("address"))
            if (addresses.isNotEmpty()) {
                o.addresses = addresses
                o.distanceM = st.routeMetres(st.addressPoints(addresses)); o.minutes = st.routeMinutes(o.distanceM)
                o.cost = st.cost(o.tariff, o.distanceM, o.options)
            }
            c.opt("payment")?.let { o.payType = it }
            c.opt("pan")?.let { o.pan = it }
            c.opt("client_offered_price")?.toDoubleOrNull()?.let { if (o.status == OrderStatus.NEW) { o.offeredPrice = it; o.offers.clear(); o.offersMadeAt = c.now } }
            st.log("order ${o.id} updated")
            ok(c, st.newResultId(1))
        }
    }

    private fun offers(c: TaxiCall): JsonElement = order(c) { o ->
        val ttl = st.timing("offer_ttl_sec", 60)
        ok(c, o.offers.map { f -> val d = f.driver
            obj("worker_response_uuid" to f.uuid, "worker_id" to d.s("worker_id"), "worker_name" to d.s("name"),
                "worker_last_name" to d.s("surname"), "worker_second_name" to "", "worker_callsign" to d.i("callsign"),
                "worker_photo_url" to d.s("photo"), "rating" to d.d("rating", 5.0), "order_price" to money(f.price),
                "distance" to f.distanceM, "time_to_client" to f.minutesToClient, "created_at" to (f.createdAt / 1000),
                "ttl" to ttl / 1000, "offer_sec" to ttl / 1000, "remaining_time_sec" to max(0L, (f.createdAt + ttl - c.now) / 1000),
                "car_info" to "${d.s("brand")} ${d.s("model")}, ${d.s("color")}, ${d.s("car_number")}")
        })
    }

    private fun answerOffer(c: TaxiCall): JsonElement = order(c) { o ->
        synchronized(o) {
            val f = o.offers.firstOrNull { it.uuid == c.p("worker_response_uuid") }
            when {
                f == null || o.status != OrderStatus.NEW -> ok(c, st.newResultId(0))
                c.p("status") == "accept" -> { o.cost = f.price; st.assign(o, f.driver, c.now); ok(c, st.newResultId(1)) }
                else -> { o.offers.remove(f); ok(c, st.newResultId(1)) }
            }
        }
    }

    // ---- shops ----------------------------------------------------------------------------------

    private fun meta(page: Int, perPage: Int, total: Int): JsonObject {
        val last = max(1, (total + perPage - 1) / max(1, perPage))
        return obj("current_page" to page, "per_page" to perPage, "total_count" to total, "last_page" to last,
            "next_page" to if (page < last) page + 1 else null)
    }

    private fun paged(c: TaxiCall, items: List<JsonObject>): JsonObject {
        val page = (c.p("page").toIntOrNull() ?: 1).coerceAtLeast(1)
        val per = 20
        return obj("meta" to meta(page, per, items.size), "items" to items.drop((page - 1) * per).take(per))
    }

    private fun provider(c: TaxiCall, body: (JsonObject) -> JsonElement): JsonElement =
        st.providers.firstOrNull { it.s("id") == c.p("provider_id") }?.let(body) ?: err(404, "PROVIDER_NOT_FOUND")

    private fun findItem(id: String): Pair<JsonObject, JsonObject>? {
        for (p in st.providers) for (s in p.arr("sections")) for (i in s.arr("items")) if (i.s("id") == id) return p to i
        return null
    }

    private fun productJson(p: JsonObject, i: JsonObject): JsonObject {
        val t = i.arr("types").firstOrNull() ?: JsonObject()
        return obj("id" to i.s("id"), "provider_id" to p.s("id"), "name" to i.s("name"), "description" to i.s("description"),
            "badge" to i.s("badge"), "badge_id" to i.s("badge_id"), "images" to (i.get("images") ?: JsonArray()),
            "type_name" to t.s("name"), "type_description" to t.s("description"), "type_cost" to t.s("cost"),
            "type_const_discount" to t.s("cost_discount", t.s("cost")))
    }

    private fun providers(c: TaxiCall): JsonElement {
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        val list = st.providers.filter { p ->
            (c.opt("city_id") == null || p.s("city_id", c.p("city_id")) == c.p("city_id")) &&
                (c.opt("provider_id") == null || p.s("id") == c.p("provider_id")) &&
                (c.opt("specialization_id") == null || p.s("specialization_id") == c.p("specialization_id")) &&
                (c.opt("tariff_id") == null || p.s("tariff_id") == c.p("tariff_id"))
        }.map { p -> obj("id" to p.s("id"), "provider_id" to p.s("id"), "tenant_id" to st.tenantId, "name" to p.s("name"),
            "description" to p.s("description"), "logo" to p.s("logo"), "min_order_sum" to p.s("min_order_sum", "0"),
            "average_cooking_time" to p.s("average_cooking_time", "20"), "average_delivery_time" to p.s("average_delivery_time", "40"),
            "cutlery_cost" to p.s("cutlery_cost", "0"), "add_cutlery" to p.s("add_cutlery", "0"), "pre_order" to p.s("pre_order", "1"),
            "delivery_type" to listOf("delivery", "pickup"), "sort" to p.s("sort", "0"), "block" to p.s("block", "0"),
            "address" to p.arr("address").map { a -> val open = a.i("open_from", 0) <= hour && hour < a.i("open_to", 24)
                obj("id" to a.s("id"), "label" to a.s("label"), "city" to a.s("city"), "street" to a.s("street"), "house" to a.s("house"),
                    "lat" to a.s("lat"), "lon" to a.s("lon"), "period" to "${a.i("open_from", 0)}:00-${a.i("open_to", 24)}:00",
                    "is_working_now" to open, "point" to "${a.s("lat")},${a.s("lon")}", "send_to" to a.s("send_to"), "affiliate" to a.s("affiliate")) },
            "items" to p.arr("sections").flatMap { it.arr("items") }.take(5).map { productJson(p, it) }) }
        return ok(c, paged(c, list))
    }

    // ---- trips ----------------------------------------------------------------------------------

    private fun trip(c: TaxiCall, body: (JsonObject) -> JsonElement): JsonElement =
        st.trips.firstOrNull { it.s("trip_id") == c.p("trip_id") }?.let(body) ?: err(404, "TRIP_NOT_FOUND")

    private fun departure(t: JsonObject, now: Long): Long =
        t.s("departure_time").toLongOrNull() ?: ((now / 3_600_000 + 1) * 3_600_000 / 1000 + t.i("departure_in_min") * 60L)

    private fun seatsTaken(t: JsonObject): Int = t.arr("segments").sumOf { s -> st.tripClients["${t.s("trip_id")}/${s.s("segment_id")}"]
        ?.filter { it.i("is_active", 1) == 1 }?.sumOf { it.i("count_of_reserved_seats") } ?: 0 }

    private fun carJson(t: JsonObject): JsonObject? = st.driver(t.s("driver_id"))?.let { d ->
        obj("car_id" to d.s("car_id"), "name" to "${d.s("brand")} ${d.s("model")}", "color" to d.s("color"), "gos_number" to d.s("car_number"), "photo" to d.s("car_photo")) }

    private fun points(t: JsonObject, dep: Long): List<JsonObject> = t.arr("points").map { p ->
        obj("point_id" to p.s("point_id"), "trip_id" to t.s("trip_id"), "label" to p.s("label"), "city" to p.s("city"),
            "street" to p.s("street"), "house" to p.s("house"), "lat" to p.s("lat"), "lon" to p.s("lon"), "city_id" to t.s("city_id"),
            "arrival_time" to (dep + p.i("arrival_in_min") * 60L).toString(), "departure_time" to (dep + p.i("departure_in_min") * 60L).toString(),
            "comment" to p.s("comment")) }

    private fun clientEntry(t: JsonObject, cl: Client?): JsonObject? = cl?.let {
        t.arr("segments").firstNotNullOfOrNull { s -> st.tripClients["${t.s("trip_id")}/${s.s("segment_id")}"]?.firstOrNull { e -> e.s("client_id") == cl.id.toString() && e.i("is_active") == 1 } } }

    private fun tripItem(c: TaxiCall, t: JsonObject, cl: Client?): JsonObject {
        val dep = departure(t, c.now)
        val e = clientEntry(t, cl)
        return obj("trip_id" to t.s("trip_id"), "trip_number" to t.s("trip_number"), "departure_time" to dep,
            "total_count_of_seats" to t.s("total_count_of_seats"), "status_id" to t.s("status_id", "1"), "car" to carJson(t),
            "points" to points(t, dep), "occupied_seats" to seatsTaken(t),
            "client_info" to e?.let { obj("seats" to it.s("count_of_reserved_seats"), "payment" to it.s("payment"), "payment_status" to it.s("payment_status"),
                "passenger_name" to cl!!.name, "passenger_last_name" to cl.surname) })
    }

    private fun ownTrips(c: TaxiCall, cl: Client): List<JsonObject> = st.trips.filter { clientEntry(it, cl) != null || hadTrip(it, cl) }
        .map { t -> val item = tripItem(c, t, cl)
            if (clientEntry(t, cl) == null) item.addProperty("status_id", "120") // the client left this trip
            item }
        .filter { c.opt("filter[status_id]") == null || c.p("filter[status_id]").split(',').contains(it.s("status_id")) }

    private fun hadTrip(t: JsonObject, cl: Client): Boolean = t.arr("segments").any { s ->
        st.tripClients["${t.s("trip_id")}/${s.s("segment_id")}"]?.any { it.s("client_id") == cl.id.toString() } == true }

    private fun tripInfo(c: TaxiCall, t: JsonObject, cl: Client?): JsonObject {
        val dep = departure(t, c.now)
        val pts = points(t, dep)
        val byId = pts.associateBy { it.s("point_id") }
        val e = clientEntry(t, cl)
        val d = st.driver(t.s("driver_id"))
        val info = obj("trip_id" to t.s("trip_id"), "trip_number" to t.s("trip_number"), "city_id" to t.s("city_id"),
            "departure_time" to dep, "status_id" to t.s("status_id", "1"), "total_count_of_seats" to t.s("total_count_of_seats"),
            "occupied_seats" to seatsTaken(t), "currency" to st.currency, "comment" to t.s("comment"),
            "points" to pts, "car" to carJson(t), "options" to t.arr("options"),
            "route_line" to pts.map { listOf(it.d("lat"), it.d("lon")) },
            "segments" to t.arr("segments").map { s ->
                obj("segment_id" to s.s("segment_id"), "start_point_id" to s.s("start_point_id"), "end_point_id" to s.s("end_point_id"),
                    "start_point_label" to (byId[s.s("start_point_id")]?.s("label") ?: "A"), "end_point_label" to (byId[s.s("end_point_id")]?.s("label") ?: "B"),
                    "cost" to s.s("cost"), "number_of_busy_seats" to (st.tripClients["${t.s("trip_id")}/${s.s("segment_id")}"]
                        ?.filter { it.i("is_active") == 1 }?.sumOf { it.i("count_of_reserved_seats") } ?: 0).toString()) },
            "worker" to d?.let { obj("name" to "${it.s("name")} ${it.s("surname")}", "phone" to it.s("phone"), "average_rating" to it.s("rating"),
                "geo" to st.driverPosition(it.s("worker_id"))?.let { p -> obj("lat" to p.lat.toString(), "lon" to p.lon.toString(), "parking_id" to 0) }) })
        if (e != null) {
            val seg = t.arr("segments").first { it.s("segment_id") == e.s("segment_id") }
            info.add("client_info", obj("seats" to e.s("count_of_reserved_seats"), "payment" to e.s("payment"), "payment_status" to e.s("payment_status"),
                "comment" to e.s("comment"), "passenger_name" to cl!!.name, "passenger_last_name" to cl.surname,
                "tariff" to t.arr("tariffs").firstOrNull { it.s("id") == e.s("tariff_id") },
                "options" to (e.get("options") ?: JsonArray()),
                "segment" to obj("id" to seg.i("segment_id"), "summary_cost" to seg.i("cost") * e.i("count_of_reserved_seats"),
                    "start_point" to byId[seg.s("start_point_id")], "end_point" to byId[seg.s("end_point_id")])))
        }
        return info
    }

    private fun addTripClient(c: TaxiCall): JsonElement {
        val data = st.parseJsonParam(c.opt("client_data"))?.takeIf { it.isJsonObject }?.asJsonObject ?: return err(400, "BAD_CLIENT_DATA")
        val cl = st.clientById(c.opt("client_id") ?: data.s("client_id")) ?: return err(401, "CLIENT_NOT_FOUND")
        val t = st.trips.firstOrNull { it.s("trip_id") == data.s("trip_id") } ?: return err(404, "TRIP_NOT_FOUND")
        val seg = t.arr("segments").firstOrNull { it.s("segment_id") == data.s("segment_id") } ?: t.arr("segments").firstOrNull() ?: return err(404, "SEGMENT_NOT_FOUND")
        val seats = data.i("count_of_reserved_seats", 1).coerceAtLeast(1)
        synchronized(st.tripClients) {
            if (clientEntry(t, cl) != null) return err(409, "ALREADY_IN_TRIP")
            if (seatsTaken(t) + seats > t.i("total_count_of_seats")) return err(410, "NO_FREE_SEATS")
            val entry = obj("id" to st.nextTripEntryId(), "trip_id" to t.s("trip_id"), "segment_id" to seg.s("segment_id"),
                "client_id" to cl.id.toString(), "count_of_reserved_seats" to seats.toString(), "is_active" to 1,
                "payment" to data.s("payment", "CASH"), "payment_status" to data.s("payment_status", "NOT_PAID"),
                "tariff_id" to data.s("tariff_id"), "comment" to data.s("comment"), "options" to (data.get("options") ?: JsonArray()),
                "created_at" to (c.now / 1000).toInt(), "updated_at" to (c.now / 1000).toInt(), "created_by" to "client", "created_by_id" to cl.id.toInt())
            st.tripClients.getOrPut("${t.s("trip_id")}/${seg.s("segment_id")}") { java.util.concurrent.CopyOnWriteArrayList() }.add(entry)
            st.log("trip ${t.s("trip_id")}: client ${cl.id} took $seats seat(s)")
            val out = entry.deepCopy(); out.remove("options"); out.remove("tariff_id"); out.remove("comment")
            return ok(c, obj("trip_client" to out))
        }
    }

    private fun rejectTrip(c: TaxiCall): JsonElement = trip(c) { t ->
        val cl = st.clientById(c.opt("client_id")) ?: return@trip err(401, "CLIENT_NOT_FOUND")
        val e = clientEntry(t, cl) ?: return@trip err(404, "NOT_IN_TRIP")
        e.addProperty("is_active", 0)
        ok(c, obj("payment_status" to e.s("payment_status"), "payment" to e.s("payment"), "segment_id" to e.i("segment_id"), "client_id" to cl.id.toInt()))
    }

    // ==== ClientGeoApi =========================================================================

    private fun placeAddress(p: JsonObject): JsonObject = obj("label" to p.s("label"), "city" to p.s("city"), "street" to p.s("street"),
        "house" to p.s("house"), "housing" to p.s("housing"), "porch" to p.s("porch"), "lat" to p.s("lat"), "lon" to p.s("lon"))

    private fun placePt(p: JsonObject) = Pt(p.d("lat"), p.d("lon"))

    fun geo(c: TaxiCall): JsonElement = when (c.path) {
        "autocomplete", "search" -> {
            val focus = Pt(c.p("focus.point.lat").toDoubleOrNull() ?: 0.0, c.p("focus.point.lon").toDoubleOrNull() ?: 0.0)
            val words = c.p("text").lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val radius = (c.p("radius").toDoubleOrNull() ?: 0.0) * 1000
            val hits = st.places.filter { p -> val hay = "${p.s("label")} ${p.s("street")} ${p.s("house")} ${p.s("city")}".lowercase()
                    words.isNotEmpty() && words.all { hay.contains(it) } }
                .filter { radius <= 0 || focus.lat == 0.0 || placePt(it).distanceTo(focus) <= radius }
                .sortedBy { if (focus.lat == 0.0) 0.0 else placePt(it).distanceTo(focus) }
                .take(if (c.path == "search") 20 else 10)
            obj("results" to hits.map { p -> obj("type" to p.s("type", "place"), "address" to placeAddress(p),
                "distance" to if (focus.lat == 0.0) 0.0 else placePt(p).distanceTo(focus) / 1000) })
        }
        "reverse" -> {
            val at = Pt(c.p("point.lat").toDoubleOrNull() ?: 0.0, c.p("point.lon").toDoubleOrNull() ?: 0.0)
            val size = c.p("size").toIntOrNull()?.coerceAtLeast(1) ?: 1
            val hits = st.places.sortedBy { placePt(it).distanceTo(at) }.take(size)
            obj("results" to hits.map { p -> val a = placeAddress(p)
                // The address is the nearest place's, at the asked point when it is not on it.
                if (placePt(p).distanceTo(at) > 50) { a.addProperty("lat", at.lat.toString()); a.addProperty("lon", at.lon.toString()) }
                obj("type" to p.s("type", "house"), "address" to a, "distance" to placePt(p).distanceTo(at) / 1000) })
        }
        "distancematrix" -> {
            fun pts(s: String) = s.split(';', '|').mapNotNull { x -> val ll = x.split(','); if (ll.size < 2) null else
                ll[0].trim().toDoubleOrNull()?.let { a -> ll[1].trim().toDoubleOrNull()?.let { b -> Pt(a, b) } } }
            val origins = pts(c.p("origins")); val dests = pts(c.p("destinations"))
            obj("distancematrix" to obj("version" to "1", "timestamp" to c.now / 1000,
                    "query" to obj("tenant_id" to c.p("tenant_id"), "type_app" to c.p("type_app"), "city_id" to c.p("city_id"))),
                "results" to origins.map { o -> dests.mapIndexed { i, d -> val m = o.distanceTo(d)
                    obj("id" to i, "distance" to m.roundToInt(), "duration" to (st.routeMinutes(m) * 60).roundToInt()) } })
        }
        else -> obj("error" to "unknown geo call")
    }
}
