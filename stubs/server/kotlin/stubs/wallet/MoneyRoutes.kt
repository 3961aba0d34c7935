// Stand-in for the wallet server (the real one can't be had): wallets and balance, payment
// methods, history, bank cards, top-up, withdrawal, transfers (by phone, to an agent, by QR) with
// the fee rules of the data file's "fees" ({percent, flat, min, max} in minor units per kind).
package stubs.wallet

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime

fun WalletServer.walletJson(c: Customer): JsonObject = JsonObject().apply {
    val w = c.wallet
    addProperty("id", w.id)
    addProperty("status", if (c.permanentlyBlocked) "BLOCKED" else "ACTIVE")
    addProperty("currency", "KGS")
    addProperty("importance", "PRIMARY")
    addProperty("tier", c.tier)
    addProperty("publicId", c.phone)
    addProperty("customerGuid", c.id)
    addProperty("createdAt", iso(w.createdAt))
    for (k in listOf("firstName", "lastName", "middleName")) add(k, c.profile.get(k) ?: JsonNull.INSTANCE)
    addProperty("editedAt", iso(w.updatedAt))
    addProperty("balanceUpdatedAt", iso(w.updatedAt))
    addProperty("debitBalanceHold", w.debitHold)
    addProperty("creditBalanceHold", w.creditHold)
    addProperty("balance", w.balance)
}

fun WalletServer.paymentMethods(c: Customer): JsonArray = JsonArray().apply {
    add(JsonObject().apply {
        addProperty("guid", c.wallet.id)
        addProperty("isDefault", true)
        addProperty("currencyCode", "KGS")
        addProperty("type", "BALANCE")
        addProperty("isEnabled", !c.permanentlyBlocked)
        add("details", JsonObject().apply {
            addProperty("id", c.wallet.id)
            addProperty("status", "PRIMARY")
            addProperty("currency", "KGS")
            addProperty("publicId", c.phone)
            addProperty("balance", c.wallet.balance)
            addProperty("debitBalanceHold", c.wallet.debitHold)
            addProperty("creditBalanceHold", c.wallet.creditHold)
        })
    })
    for (card in c.cards.values) add(JsonObject().apply {
        addProperty("guid", card.str("id"))
        addProperty("isDefault", false)
        addProperty("currencyCode", "KGS")
        addProperty("type", "BANK_CARD")
        addProperty("isEnabled", card.str("status") == "BOUND")
        add("details", JsonObject().apply {
            for (k in listOf("id", "associationName", "name", "cardNumber", "token")) add(k, card.get(k) ?: JsonNull.INSTANCE)
        })
    })
}

private fun amountOf(body: JsonObject): Long {
    val amount = body.minor("amount") ?: throw ApiError(400, "Error", "amount missing")
    if (amount <= 0) throw ApiError(400, "Error", "amount must be positive")
    return amount
}

/** Takes [total] from the balance or fails with 400. */
private fun debit(c: Customer, total: Long, now: Instant) {
    if (c.wallet.balance < total) throw ApiError(400, "Error", "insufficient funds", JsonObject().apply {
        addProperty("balance", c.wallet.balance)
        addProperty("required", total)
    })
    c.wallet.balance -= total
    c.wallet.updatedAt = now
}

private fun credit(c: Customer, amount: Long, now: Instant) {
    c.wallet.balance += amount
    c.wallet.updatedAt = now
}

private fun WalletServer.transfer(
    call: Call, from: Customer, to: Customer, amount: Long, fee: Long, channel: String,
    outType: String, inType: String, transferType: String, remark: String?, comment: String?,
    eventType: String = "TransferOrder.Completed"
): JsonObject {
    if (to.id == from.id) throw ApiError(400, "Error", "cannot transfer to yourself")
    val method = call.json.str("paymentMethodGuid")?.takeIf { it in from.cards } ?: from.wallet.id
    if (method == from.wallet.id) debit(from, amount + fee, call.now)
    credit(to, amount, call.now)
    val correlation = newId()
    val out = JsonObject().apply {
        addProperty("type", outType)
        add("listDetails", state.listDetail(state.displayName(to), to.phone, -(amount + fee)))
        addProperty("toPublicWalletId", to.phone)
        addProperty("channel", channel)
        addProperty("paymentAmount", amount + fee)
        addProperty("remark", remark)
        addProperty("comment", comment)
        addProperty("correspondentName", state.displayName(to))
        addProperty("paymentMethodGuid", method)
        addProperty("initiationType", if (channel == "QR") "QR" else "IN_APP")
        addProperty("transferType", transferType)
    }
    val inn = JsonObject().apply {
        addProperty("type", inType)
        add("listDetails", state.listDetail(state.displayName(from), from.phone, amount))
        addProperty("fromPublicWalletId", from.phone)
        addProperty("channel", channel)
        addProperty("paymentAmount", amount)
        addProperty("remark", remark)
        addProperty("comment", comment)
        addProperty("correspondentName", state.displayName(from))
        addProperty("initiationType", if (channel == "QR") "QR" else "IN_APP")
        addProperty("transferType", transferType)
    }
    val sent = state.record(Transaction(newId(), from.id, outType, -amount, -fee, out, call.now, correlation))
    state.record(Transaction(newId(), to.id, inType, amount, 0, inn, call.now, correlation))
    state.notify(to, "Transfer received", "${state.displayName(from)} sent you ${money(amount)}", call.now)
    val event = JsonObject().apply {
        addProperty("transactionId", sent.id)
        addProperty("correlationId", correlation)
        addProperty("amount", amount)
        addProperty("type", transferType)
    }
    // Each side learns its role; the sender also the payee's name (the app shows the sender a result).
    publish(from.id, eventType, event.deepCopy().apply { addProperty("role", "SENDER"); addProperty("toName", state.displayName(to)) })
    publish(to.id, eventType, event.deepCopy().apply { addProperty("role", "RECEIVER") })
    log("transfer ${from.phone} -> ${to.phone}: $amount (fee $fee)")
    return event
}

/**
 * Past transfers of [from] (the data's "history" under its phone: to, amount, comment, daysAgo), kept as the
 * transfer call keeps them, that many days before [at]; the data's balances are those after them.
 */
internal fun WalletServer.pastTransfers(from: Customer, history: JsonArray, at: Instant) = history.objects().forEach { h ->
    val to = state.byPhone[normalizePhone(h.str("to")!!)]!!
    val amount = h.minor("amount")!!
    val fee = state.fee("transfer", amount)
    val now = at.minusSeconds(h.get("daysAgo").asLong * 86400)
    val correlation = newId()
    fun details(type: String, other: Customer, signed: Long) = JsonObject().apply {
        addProperty("type", type)
        add("listDetails", state.listDetail(state.displayName(other), other.phone, signed))
        addProperty(if (signed < 0) "toPublicWalletId" else "fromPublicWalletId", other.phone)
        addProperty("channel", "PUBLIC_ID")
        addProperty("paymentAmount", Math.abs(signed))
        addProperty("comment", h.str("comment"))
        addProperty("correspondentName", state.displayName(other))
        addProperty("initiationType", "IN_APP")
        addProperty("transferType", "TOPUP")
    }
    val out = details("TransferOutgoingTransactionDetails", to, -(amount + fee)).apply { addProperty("paymentMethodGuid", from.wallet.id) }
    state.record(Transaction(newId(), from.id, "TransferOutgoingTransactionDetails", -amount, -fee, out, now, correlation))
    state.record(Transaction(newId(), to.id, "TransferIncomingTransactionDetails", amount, 0, details("TransferIncomingTransactionDetails", from, amount), now, correlation))
}

private fun cardFrom(details: String?, name: String?, provider: String?, walletId: String, now: Instant): JsonObject {
    val number = details?.let { d ->
        runCatching { com.google.gson.JsonParser.parseString(d).asJsonObject.str("cardNumber") }.getOrNull() ?: d
    }?.filter { it.isDigit() } ?: ""
    val masked = if (number.length >= 12) number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4) else number
    val association = when (number.firstOrNull()) {
        '4' -> "VISA"; '5', '2' -> "MASTER_CARD"; '9' -> "ELCART"; else -> "NONE"
    }
    return JsonObject().apply {
        addProperty("id", newId())
        addProperty("name", name)
        addProperty("status", "BOUND")
        addProperty("token", newId())
        addProperty("cardNumber", masked)
        addProperty("type", "DEBIT")
        addProperty("bankName", provider)
        addProperty("associationName", association)
        addProperty("createdAt", iso(now))
    }
}

/** The card processor's keys (card-keys.txt): transport public key, its private key, the app key. */
private val cardKeys by lazy { java.io.File("stubs/server/card-keys.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") } }

/**
 * Opens the card SDK's sealed card data, "Base64(iv + AES-CBC card JSON).Base64(RSA {key, iv}).Base64(HMAC-SHA256
 * of the first two parts under the app key)": checks the signature, decrypts the card ({card, card_name, expiry
 * as yyMM, cvv, app}) and checks its number (16 to 19 digits, Luhn) and that its expiry month has not passed.
 */
private fun openCard(details: String?, now: Instant): JsonObject {
    val b64 = java.util.Base64.getDecoder()
    val card = runCatching {
        val parts = details!!.split('.')
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec(cardKeys[2].toByteArray(), "HmacSHA256"))
        check(java.security.MessageDigest.isEqual(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray()), b64.decode(parts[2])))
        val private = java.security.KeyFactory.getInstance("RSA").generatePrivate(java.security.spec.PKCS8EncodedKeySpec(b64.decode(cardKeys[1])))
        val rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.DECRYPT_MODE, private) }
        val transport = com.google.gson.JsonParser.parseString(String(rsa.doFinal(b64.decode(parts[1])))).asJsonObject
        val aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(b64.decode(transport.str("key")), "AES"),
            javax.crypto.spec.IvParameterSpec(b64.decode(transport.str("iv"))))
        val data = b64.decode(parts[0])
        com.google.gson.JsonParser.parseString(String(aes.doFinal(data, 16, data.size - 16))).asJsonObject
    }.getOrNull() ?: throw ApiError(400, "Error", "The card data could not be opened")
    val number = card.str("card").orEmpty()
    val luhn = number.reversed().mapIndexed { i, ch -> (ch - '0') * (i % 2 + 1) }.sumOf { it / 10 + it % 10 }
    if (number.length !in 16..19 || !number.all { it.isDigit() } || luhn % 10 != 0) throw ApiError(400, "Error", "The card number is wrong")
    val expiry = card.str("expiry").orEmpty()
    val month = expiry.takeLast(2).toIntOrNull() ?: 0
    val until = java.time.YearMonth.of(2000 + (expiry.take(2).toIntOrNull() ?: 0), month.coerceIn(1, 12))
    if (expiry.length != 4 || month !in 1..12 || until.isBefore(java.time.YearMonth.from(now.atZone(java.time.ZoneOffset.UTC))))
        throw ApiError(400, "Error", "The card has expired")
    return card
}

/** A card as a transaction's paymentMethodDetails: {provider, cardMask, cardName}. */
internal fun cardDetail(card: JsonObject): JsonObject = JsonObject().apply {
    addProperty("provider", card.str("associationName"))
    addProperty("cardMask", card.str("cardNumber"))
    addProperty("cardName", card.str("name"))
}

/** Credits the wallet of [c] with [amount] from [card]: the transaction, a notice and TopupCard.Completed. */
private fun topupByCard(s: WalletServer, c: Customer, card: JsonObject, amount: Long, now: Instant) {
    val st = s.state
    val fee = st.fee("topup", amount)
    credit(c, amount, now)
    val details = JsonObject().apply {
        addProperty("type", "TopupBankCardTransactionDetails")
        add("paymentMethodDetails", cardDetail(card))
        addProperty("channel", "BANK_CARD")
        addProperty("paymentAmount", (amount + fee).toString())
        add("listDetails", st.listDetail(card.str("name") ?: "Bank card", card.str("cardNumber"), amount))
        addProperty("acquiringFee", fee.toString())
        addProperty("paymentMethodGuid", card.str("id"))
        addProperty("initiationType", "IN_APP")
    }
    val tx = st.record(Transaction(newId(), c.id, "TopupBankCardTransactionDetails", amount, fee, details, now, newId()))
    st.notify(c, "Top-up", "Your wallet was topped up with ${money(amount)}", now)
    s.publish(c.id, "TopupCard.Completed", JsonObject().apply {
        addProperty("transactionId", tx.id); addProperty("amount", amount)
    })
}

internal fun moneyRoutes(s: WalletServer) {
    val st = s.state

    s.route("GET", "payment/wallet/me") { call -> JsonArray().apply { add(s.walletJson(s.signedIn(call))) } }

    s.route("GET", "payment/wallet/total-cashback") { call ->
        val c = s.signedIn(call)
        val total = st.transactions.filter { it.customerId == c.id && it.type == "MerchantPaymentCashbackTransactionDetails" }
            .sumOf { it.amount }
        JsonObject().apply { add("total", JsonObject().apply { addProperty("total", total) }) }
    }

    s.route("GET", "payment/payment-methods") { call -> s.paymentMethods(s.signedIn(call)) }

    s.route("POST", "payment/payment-methods/for-payment-link") { call -> s.paymentMethods(s.signedIn(call)) }

    /* History */
    s.route("GET", "payment/wallet/wallet-transactions") { call ->
        val c = s.signedIn(call)
        val q = call.query
        val types = q["types"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() }
        val methods = q["paymentMethods"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()?.takeIf { it.isNotEmpty() }
        val minAmount = q["minAmount"]?.toBigDecimalOrNull()?.toLong()
        val maxAmount = q["maxAmount"]?.toBigDecimalOrNull()?.toLong()
        val minDate = q["minDate"]?.let { runCatching { OffsetDateTime.parse(it.substringBefore('[')).toInstant() }.getOrNull() }
        val maxDate = q["maxDate"]?.let { runCatching { OffsetDateTime.parse(it.substringBefore('[')).toInstant() }.getOrNull() }
        var list = st.transactions.filter { it.customerId == c.id }
            .filter { types == null || it.type in types }
            .filter { methods == null || it.details.str("paymentMethodGuid")?.let { m -> m in methods } ?: (c.wallet.id in methods) }
            .filter { minAmount == null || Math.abs(it.amount) >= minAmount }
            .filter { maxAmount == null || Math.abs(it.amount) <= maxAmount }
            .filter { minDate == null || !it.createdAt.isBefore(minDate) }
            .filter { maxDate == null || !it.createdAt.isAfter(maxDate) }
            .filter { q["hold"] != "true" }
            .sortedBy { it.createdAt }
        if (q["sort"]?.lowercase()?.contains("asc") != true) list = list.reversed()
        paged(list.map { st.transactionJson(it) }, q["skip"]?.toIntOrNull(), q["limit"]?.toIntOrNull())
    }

    s.route("GET", "payment/wallet/wallet-transactions/{guid}") { call ->
        val c = s.signedIn(call)
        val tx = st.transactions.firstOrNull { it.id == call.param("guid") && it.customerId == c.id }
            ?: throw ApiError(404, "NotFound", "no such transaction")
        st.transactionJson(tx)
    }

    s.route("GET", "payment/wallet/wallet-transactions/{guid}/pdf") { call ->
        val c = s.signedIn(call)
        val tx = st.transactions.firstOrNull { it.id == call.param("guid") && it.customerId == c.id }
            ?: throw ApiError(404, "NotFound", "no such transaction")
        val offset = call.query["timezoneOffset"]?.toLongOrNull() ?: 0L // milliseconds east of UTC
        val local = tx.createdAt.atOffset(java.time.ZoneOffset.ofTotalSeconds((offset / 1000).toInt().coerceIn(-64800, 64800)))
        val detail = tx.details.getAsJsonObject("listDetails")
        Raw(pdf(listOf(
            "Receipt", "Transaction: ${tx.id}", "Date: ${local.toLocalDateTime().withNano(0)}",
            "Operation: ${detail?.str("title") ?: tx.type}", "Account: ${detail?.str("subtitle") ?: ""}",
            "Amount: ${money(tx.amount)} KGS", "Fee: ${money(tx.fee)} KGS", "Status: ${tx.status}"
        )), "application/pdf")
    }

    /* Bank cards */
    s.route("GET", "payment/wallet/bank-cards") { call ->
        val c = s.signedIn(call)
        JsonArray().apply { c.cards.values.forEach { add(it.deepCopy().apply { addProperty("walletGuid", c.wallet.id) }) } }
    }

    s.route("POST", "payment/wallet/bank-cards/attach-bank-card") { call ->
        val c = s.signedIn(call)
        val body = call.json
        val sealed = openCard(body.str("details"), call.now)
        val card = cardFrom(sealed.str("card"), body.str("name")?.takeIf { it.isNotBlank() } ?: sealed.str("card_name"),
            body.str("pspProvider"), c.wallet.id, call.now)
        c.cards[card.str("id")!!] = card
        s.log("card ${card.str("cardNumber")} attached for ${c.phone}")
        JsonObject().apply { addProperty("bankCardId", card.str("id")) }
    }

    s.route("POST", "payment/wallet/bank-cards/{cardId}/change-bank-card-name") { call ->
        val c = s.signedIn(call)
        val card = c.cards[call.param("cardId")] ?: throw ApiError(404, "NotFound", "no such card")
        card.addProperty("name", call.json.str("newName"))
        null
    }

    s.route("DELETE", "payment/wallet/bank-cards/{cardId}") { call ->
        val c = s.signedIn(call)
        c.cards.remove(call.param("cardId")) ?: throw ApiError(404, "NotFound", "no such card")
        null
    }

    /* Fees */
    s.route("POST", "payment/topup/me/bank-card/calc") { call ->
        val c = s.signedIn(call)
        // The top-up screen asks for the fee before an amount is typed, so zero is answered too.
        val amount = call.json.minor("amount")?.takeIf { it == 0L } ?: amountOf(call.json)
        val guid = call.json.str("paymentMethodGuid")
        val cards = c.cards.values.filter { guid == null || it.str("id") == guid }
        val fee = st.fee("topup", amount)
        JsonObject().apply {
            add("paymentMethods", JsonArray().apply {
                cards.forEach { card ->
                    add(JsonObject().apply {
                        addProperty("paymentMethodGuid", card.str("id"))
                        addProperty("amount", amount)
                        addProperty("fee", fee)
                        add("feeCalculationConfig", st.feeConfig("topup"))
                        addProperty("paymentAmount", amount + fee)
                    })
                }
            })
        }
    }

    s.route("POST", "payment/agent-transfer/topup/calc") { call ->
        s.signedIn(call)
        val amount = amountOf(call.json)
        val to = call.json.str("toPublicId")?.let { st.byPhone[normalizePhone(it)] }
            ?: throw ApiError(404, "NotFound", "no such wallet")
        val fee = st.fee("agent", amount)
        JsonObject().apply {
            addProperty("paymentMethodGuid", call.json.str("paymentMethodGuid"))
            addProperty("receiverName", st.displayName(to))
            addProperty("amount", amount)
            addProperty("serviceFee", fee)
            addProperty("pspFee", 0)
            addProperty("totalFee", fee)
            addProperty("paymentAmount", amount + fee)
        }
    }

    s.route("POST", "payment/withdraw/me/bank-card/calc") { call ->
        s.signedIn(call)
        val amount = amountOf(call.json)
        val fee = st.fee("withdraw", amount)
        JsonObject().apply {
            addProperty("amount", amount)
            addProperty("fee", fee)
            addProperty("paymentAmount", amount + fee)
        }
    }

    s.route("POST", "payment/transfer/calc") { call ->
        val c = s.signedIn(call)
        val amount = amountOf(call.json)
        val fee = st.fee("transfer", amount)
        JsonObject().apply {
            addProperty("paymentMethodGuid", call.json.str("paymentMethodGuid") ?: c.wallet.id)
            addProperty("amount", amount)
            addProperty("fee", fee)
            addProperty("paymentAmount", amount + fee)
        }
    }

    /* Top-up and withdrawal */
    // Card rules of the data file's "cardTopup", by a card number's last four digits: "declined"
    // cards fail (TopupCard.Failed with the reason given; withdrawals to them too), "secure3d" cards first send the 3-D
    // Secure page (PspAcquiring.UserAuth); its form, served here, completes the top-up and
    // redirects to "returnUrl" (the app's deposit_confirm_redirect_url).
    val cardRules = st.obj("cardTopup")
    val secure3d = HashMap<String, (Instant) -> Unit>()
    s.route("POST", "payment/topup/me/bank-card") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("jalraFenCode"), call.now)
        val cardId = body.str("paymentMethodGuid") ?: body.str("cardId")
        val card = c.cards[cardId] ?: throw ApiError(404, "NotFound", "no such card")
        val amount = amountOf(body)
        val last4 = card.str("cardNumber")?.takeLast(4)
        cardRules.getAsJsonObject("declined")?.str(last4 ?: "")?.let { reason ->
            s.publish(c.id, "TopupCard.Failed", JsonObject().apply { addProperty("reason", reason) })
            return@route null
        }
        if (cardRules.getAsJsonArray("secure3d")?.any { it.asString == last4 } == true) {
            val id = newId()
            secure3d[id] = { now -> topupByCard(s, c, card, amount, now) }
            s.publish(c.id, "PspAcquiring.UserAuth", JsonObject().apply { addProperty("userPaymentAuthUrl", "http://127.0.0.1:${s.port}/3ds/$id") })
            return@route null
        }
        topupByCard(s, c, card, amount, call.now)
        null
    }

    s.route("GET", "3ds/{id}") { call ->
        if (call.param("id") !in secure3d) throw ApiError(404, "NotFound", "no such payment")
        // The page served here asks only for a click, and posting its form completes the held
        // top-up at once; under 3-D Secure it is the card's issuer that authenticates the
        // cardholder before the payment goes ahead.
        Raw(("<html><body><h3>3-D Secure</h3><p>Confirm the payment with your card.</p>" +
            "<form method=\"post\" action=\"/3ds/${call.param("id")}\"><button type=\"submit\">Confirm</button></form>" +
            "</body></html>").toByteArray(), "text/html")
    }

    s.route("POST", "3ds/{id}") { call ->
        val complete = secure3d.remove(call.param("id")) ?: throw ApiError(404, "NotFound", "no such payment")
        complete(call.now)
        Redirect(cardRules.str("returnUrl") ?: "/")
    }

    s.route("POST", "payment/withdraw/me/unknown-bank-card") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("jalraFenCode"), call.now)
        val amount = amountOf(body)
        val fee = st.fee("withdraw", amount)
        val number = body.str("publicId")?.filter { it.isDigit() } ?: ""
        // A card the bank declines (by the same rules as top-ups) fails the withdrawal with its reason.
        cardRules.getAsJsonObject("declined")?.str(number.takeLast(4))?.let { reason ->
            s.publish(c.id, "WithdrawOrder.Failed", JsonObject().apply { addProperty("reason", reason) })
            return@route null
        }
        debit(c, amount + fee, call.now)
        val details = JsonObject().apply {
            addProperty("type", "WithdrawTransactionDetails")
            add("listDetails", st.listDetail("Withdrawal to card", if (number.length >= 4) "*" + number.takeLast(4) else null, -(amount + fee)))
            addProperty("channel", "BANK_CARD")
            addProperty("initiationType", "IN_APP")
        }
        val tx = st.record(Transaction(newId(), c.id, "WithdrawTransactionDetails", -amount, -fee, details, call.now, newId()))
        s.publish(c.id, "WithdrawOrder.Completed", JsonObject().apply {
            addProperty("transactionId", tx.id); addProperty("amount", amount)
        })
        null
    }

    /* Transfers */
    s.route("GET", "customers/contacts-favourites") { call ->
        JsonArray().apply { s.signedIn(call).favourites.values.forEach { add(it) } }
    }

    s.route("PUT", "customers/contacts-favourites") { call ->
        val c = s.signedIn(call)
        val phone = normalizePhone(call.json.str("publicId") ?: throw ApiError(400, "Error", "publicId missing"))
        c.favourites[phone] = JsonObject().apply {
            addProperty("publicId", phone)
            addProperty("title", call.json.str("title") ?: phone)
        }
        null
    }

    s.route("DELETE", "customers/contacts-favourites/{publicId}") { call ->
        val c = s.signedIn(call)
        c.favourites.remove(normalizePhone(call.param("publicId"))) ?: throw ApiError(404, "NotFound", "no such favourite")
        null
    }

    s.route("POST", "payment/wallet/sync-phone-numbers") { call ->
        s.signedIn(call)
        val numbers = call.json.get("phoneNumberList")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        JsonArray().apply {
            numbers.mapNotNull { st.byPhone[normalizePhone(it.asString)]?.takeIf { c -> c.pin != null } }.distinct().forEach { c ->
                add(JsonObject().apply {
                    addProperty("phoneNumber", c.phone)
                    // The app joins the three names as they come: one not given is sent empty.
                    for (k in listOf("firstName", "lastName", "middleName")) add(k, c.profile.get(k)?.takeIf { !it.isJsonNull } ?: com.google.gson.JsonPrimitive(""))
                    addProperty("canReceiveTransfers", !c.permanentlyBlocked)
                })
            }
        }
    }

    s.route("POST", "payment/transfer/public-id/confirm") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("jalraFenCode"), call.now)
        val to = body.str("toPublicId")?.let { st.byPhone[normalizePhone(it)] }?.takeIf { it.pin != null }
            ?: throw ApiError(404, "NotFound", "no such wallet")
        val amount = amountOf(body)
        s.transfer(call, c, to, amount, st.fee("transfer", amount), "PUBLIC_ID",
            "TransferOutgoingTransactionDetails", "TransferIncomingTransactionDetails", "TOPUP",
            body.str("remark"), body.str("comment"))
        null
    }

    s.route("POST", "payment/agent-transfer/topup/public-id/confirm") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("jalraFenCode"), call.now)
        val to = body.str("toPublicId")?.let { st.byPhone[normalizePhone(it)] }?.takeIf { it.pin != null }
            ?: throw ApiError(404, "NotFound", "no such wallet")
        val amount = amountOf(body)
        s.transfer(call, c, to, amount, st.fee("agent", amount), "PUBLIC_ID",
            "AgentTransferOutgoingTransactionDetails", "AgentTransferIncomingTransactionDetails", "TOPUP",
            body.str("remark"), body.str("comment"), "AgentTransferOrder.Completed")
        null
    }

    s.route("POST", "payment/transfer/qr/generate") { call ->
        val c = s.signedIn(call)
        val token = "0" + st.code(21) // the app reads a transfer QR as "0" and 21 more characters
        st.qrTokens[token] = JsonObject().apply {
            addProperty("customerId", c.id)
            addProperty("type", call.json.str("type"))
            addProperty("comment", call.json.str("comment"))
            addProperty("createdAt", iso(call.now))
        }
        JsonObject().apply {
            addProperty("comment", call.json.str("comment") ?: "")
            addProperty("token", token)
        }
    }

    s.route("GET", "payment/transfer/qr/{token}") { call ->
        s.signedIn(call)
        val qr = st.qrTokens[call.param("token")] ?: throw ApiError(404, "NotFound", "no such QR")
        JsonObject().apply {
            addProperty("comment", qr.str("comment") ?: "")
            add("amount", qr.get("amount") ?: JsonNull.INSTANCE)
        }
    }

    s.route("POST", "payment/transfer/qr/confirm") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("jalraFenCode"), call.now)
        val qr = st.qrTokens[body.str("qrToken")] ?: throw ApiError(404, "NotFound", "no such QR")
        val to = st.customers[qr.str("customerId")] ?: throw ApiError(404, "NotFound", "no such wallet")
        if (qr.str("type") == "TEMPORARY") st.qrTokens.remove(body.str("qrToken"))
        val amount = amountOf(body)
        s.transfer(call, c, to, amount, st.fee("transfer", amount), "QR",
            "TransferOutgoingTransactionDetails", "TransferIncomingTransactionDetails", "TOPUP",
            body.str("remark"), qr.str("comment"))
        null
    }

    s.route("POST", "payment/payment/me/cqr") { call ->
        val c = s.signedIn(call)
        val token = st.code(24)
        st.qrTokens["cqr:$token"] = JsonObject().apply { addProperty("customerId", c.id) }
        JsonObject().apply { addProperty("orderToken", token) }
    }

    /*
     * Payment links: a merchant's (merchants/{id}/payment-link), a food order's (food/order/create),
     * both {payee: {guid, title, logo, address}, category, amount?, orderId?}, or a customer's transfer QR.
     */
    fun payload(tokenOrUrl: String?): Pair<JsonObject, JsonObject?> {
        val token = tokenOrUrl?.substringAfterLast('#') // a scanned QR sends the whole link
        val link = st.qrTokens["link:$token"]
        if (link != null) return link to link.getAsJsonObject("payee")
        return (st.qrTokens[token ?: ""] ?: throw ApiError(404, "NotFound", "no such payment link")) to null
    }

    fun calcRows(amount: Long, fee: Long): JsonArray = JsonArray().apply {
        listOf(Triple("MONEY", "amount", amount), Triple("MONEY", "fee", fee), Triple("TOTAL_MONEY", "total", amount + fee)).forEach { (type, key, v) ->
            add(JsonObject().apply {
                addProperty("type", type)
                addProperty("label", key.replaceFirstChar { it.uppercase() })
                addProperty("value", v.toString())
                addProperty("labelKey", key)
                addProperty("showOnConsent", true)
                addProperty("showOnPrecheck", key != "fee" || fee > 0)
            })
        }
    }

    s.route("POST", "payment/payment-details") { call ->
        val c = s.signedIn(call)
        val token = call.json.str("payloadGuid")
        val (link, merchant) = payload(token)
        JsonObject().apply {
            addProperty("type", if (merchant != null) "MERCHANT" else "CUSTOMER")
            addProperty("guid", token)
            addProperty("comment", link.str("comment"))
            addProperty("token", token)
            addProperty("walletGuid", if (merchant != null) c.wallet.id else st.customers[link.str("customerId")]?.wallet?.id)
            addProperty("createdAt", link.str("createdAt"))
            addProperty("expiresAt", link.str("expiresAt"))
            if (merchant != null) {
                addProperty("oneTime", link.get("orderId") != null)
                addProperty("amountCanBeChanged", link.get("amount") == null)
                add("amount", link.get("amount"))
                add("displayDetails", JsonObject().apply {
                    add("elements", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("type", "TEXT"); addProperty("label", "Merchant"); addProperty("value", merchant.str("title"))
                            addProperty("labelKey", "merchant"); addProperty("showOnConsent", true); addProperty("showOnPrecheck", true)
                        })
                    })
                    addProperty("commentable", true)
                    add("payeeDetails", JsonObject().apply {
                        addProperty("icon", merchant.str("logo")); addProperty("title", merchant.str("title")); addProperty("subtitle", merchant.str("address"))
                    })
                })
                add("details", JsonObject().apply {
                    add("service", JsonObject().apply {
                        addProperty("feeRewardPercentage", "0")
                        add("feeCalculationConfig", st.feeConfig("merchant"))
                    })
                    add("merchant", JsonObject().apply {
                        addProperty("merchantName", merchant.str("title")); addProperty("merchantIcon", merchant.str("logo"))
                        addProperty("paymentLinkGuid", token); addProperty("merchantPublicGuid", merchant.str("guid"))
                        addProperty("merchantLegalName", merchant.str("title")); addProperty("merchantEmployeeGuid", null as String?)
                    })
                    add("correlationDetails", JsonObject().apply {
                        addProperty("type", link.str("category")); addProperty("serviceId", merchant.str("guid")); addProperty("transactionId", 0)
                        addProperty("identifier", token); addProperty("initiationType", "QR")
                    })
                })
            }
        }
    }

    s.route("POST", "payment/calculate") { call ->
        s.signedIn(call)
        payload(call.json.str("payloadToken"))
        // The preview asks before an amount is typed (zero): it gets zero rows.
        val amount = call.json.minor("amount")?.takeIf { it >= 0 } ?: throw ApiError(400, "Error", "amount missing")
        calcRows(amount, st.fee("merchant", amount))
    }

    s.route("POST", "payment/confirm") { call ->
        val c = s.signedIn(call)
        val body = call.json
        s.checkPin(c, c.paymentPinValue(), body.str("pin"), call.now)
        val (link, merchant) = payload(body.str("payloadToken"))
        if (merchant == null) throw ApiError(400, "Error", "not a merchant link")
        if (link.str("paidBy") != null) throw ApiError(400, "Error", "already paid")
        val amount = link.minor("amount") ?: amountOf(body)
        val fee = st.fee("merchant", amount)
        val card = c.cards[body.str("paymentMethodId")]
        if (card == null) debit(c, amount + fee, call.now)
        val type = if (card == null) "MerchantPaymentQrBalanceTransactionDetails" else "MerchantPaymentQrBankCardTransactionDetails"
        val details = JsonObject().apply {
            addProperty("type", type)
            addProperty("channel", if (card == null) "BALANCE" else "BANK_CARD")
            add("merchantDetails", JsonObject().apply {
                addProperty("title", merchant.str("title")); addProperty("subtitle", merchant.str("address")); addProperty("image", merchant.str("logo"))
            })
            addProperty("customerComment", body.str("comment"))
            addProperty("amount", amount + fee)
            add("listDetails", st.listDetail(merchant.str("title") ?: "Merchant", merchant.str("address"), -(amount + fee)))
            addProperty("paymentMethodGuid", card?.str("id") ?: c.wallet.id)
            add("paymentMethodDetails", card?.let { cardDetail(it) })
            addProperty("initiationType", "QR")
        }
        val tx = st.record(Transaction(newId(), c.id, type, -amount, -fee, details, call.now, newId()))
        // A merchant's cashback (its "cashbackPercent" in the data) comes back to the wallet as a transaction of its own.
        st.list("merchants").objects().firstOrNull { it.str("guid") == merchant.str("guid") }?.str("cashbackPercent")?.let { rate ->
            val back = Math.round(amount * rate.toDouble() / 100.0)
            credit(c, back, call.now)
            st.record(Transaction(newId(), c.id, "MerchantPaymentCashbackTransactionDetails", back, 0, JsonObject().apply {
                addProperty("type", "MerchantPaymentCashbackTransactionDetails"); addProperty("channel", "BALANCE")
                add("listDetails", st.listDetail("Cashback", merchant.str("title"), back))
                addProperty("cashbackRate", "$rate%"); addProperty("paymentAmount", back); addProperty("initiationType", "QR")
            }, call.now, tx.correlationId))
        }
        st.notify(c, "Payment", "You paid ${money(amount + fee)} to ${merchant.str("title")}", call.now)
        s.publish(c.id, "PaymentOrder.Completed", JsonObject().apply {
            addProperty("transactionId", tx.id); addProperty("amount", amount); addProperty("merchantName", merchant.str("title"))
        })
        link.get("orderId")?.let { orderId ->
            link.addProperty("paidBy", c.id)
            val order = c.foodOrders.firstOrNull { it.get("guid") == orderId }
            order?.addProperty("status", "COMPLETED")
            order?.addProperty("paymentMethodGuid", card?.str("id") ?: c.wallet.id)
            s.publish(c.id, "FoodOrder.Completed", JsonObject().apply {
                add("orderId", orderId); addProperty("name", order?.str("name") ?: st.displayName(c))
            })
        }
        s.log("payment ${c.phone} -> ${merchant.str("title")}: $amount (fee $fee)")
        null
    }
}

internal fun JsonArray.objects(): List<JsonObject> = mapNotNull { e: JsonElement -> e.takeIf { it.isJsonObject }?.asJsonObject }
