/*
 * Turns server string codes for order status, payment, delivery type, language and currency into
 * localized labels or icons. It also picks the main screen's activity from a stored preference and
 * builds a comma-separated address from a trip point. Each mapper has a fallback branch, so an
 * unknown code still yields a value. The preferences helper comes from Koin under the TAXI_SCOPE
 * qualifier, so that definition must be registered before getMainScreenIntent runs.
 */
package kg.nambaway.client.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.ui.main.provider.MainProviderActivity
import kg.nambaway.client.ui.main.taxi.MainTaxiActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object BusinessUtils : KoinComponent {

    /**
     * Koin's inject is lazy, so this is resolved on first access rather than when the object is
     * created.
     */
    val preferencesHelper: PreferencesHelper by inject<PreferencesHelper>(named("TAXI_SCOPE"))

    fun getMainScreenIntent(context: Context): Intent {
        val pref = preferencesHelper
        // Only the exact value "shop" opens MainProviderActivity; any other returned value opens
        // MainTaxiActivity.
        return if (pref.getText("PREF_FIRST_SCREEN") == "shop") {
            Intent(context, MainProviderActivity::class.java)
        } else {
            Intent(context, MainTaxiActivity::class.java)
        }
    }

    fun getOrderLabel(context: Context, deliveryType: String?): String {
        // Null or any unlisted code falls to the executing label instead of failing.
        return when (deliveryType) {
            "new" -> context.getString(R.string.taxi_status_new)
            "completed" -> context.getString(R.string.taxi_status_completed)
            "rejected" -> context.getString(R.string.taxi_status_rejected)
            "pre_order" -> context.getString(R.string.taxi_status_pre_order)
            else -> context.getString(R.string.taxi_status_executing)
        }
    }

    /**
     * NO_CASH shares the card icon and WALLET the personal account icon; BONUS and
     * CARD_TERMINAL_ON_RECEIVE fall to the cash icon, though getPaymentLabel gives them their own
     * text.
     */
    fun getPaymentIcon(context: Context, payment: String?): Drawable? {
        val resources = context.resources
        return resources.getDrawable(when (payment) {
            "NO_CASH" -> R.drawable.payment_card
            "CARD" -> R.drawable.payment_card
            "WALLET" -> R.drawable.payment_personal_account
            "PERSONAL_ACCOUNT" -> R.drawable.payment_personal_account
            "CORP_BALANCE" -> R.drawable.payment_corp_balance
            "CARD_TERMINAL" -> R.drawable.payment_terminal
            else -> R.drawable.ic_cash_veldalin
        }, context.theme)
    }

    fun getPaymentLabel(context: Context, payment: String?): String {
        // This recognizes more codes than getPaymentIcon, including the INDEFINED placeholder;
        // null or anything else reads as cash.
        return when (payment) {
            "NO_CASH", "CARD" -> context.getString(R.string.taxi_payment_type_card)
            "WALLET" -> context.getString(R.string.taxi_payment_type_wallet)
            "PERSONAL_ACCOUNT" -> context.getString(R.string.taxi_payment_type_account)
            "CARD_TERMINAL" -> context.getString(R.string.taxi_payment_type_terminal)
            "CARD_TERMINAL_ON_RECEIVE" -> context.getString(R.string.taxi_payment_type_terminal_delivery)
            "BONUS" -> context.getString(R.string.taxi_payment_type_bonuses)
            "CORP_BALANCE" -> context.getString(R.string.taxi_payment_type_corp_veldalin)
            "INDEFINED" -> context.getString(R.string.taxi_payment_type_select)
            else -> context.getString(R.string.taxi_payment_type_cash)
        }
    }

    fun getDeliveryDescription(context: Context, status: String?): String {
        // Null or any other status gives an empty string rather than a label.
        return when (status) {
            "pickup" -> context.getString(R.string.taxi_delivery_type_pickup)
            "delivery" -> context.getString(R.string.taxi_delivery_type_courier)
            else -> ""
        }
    }

    fun getLanguageLabel(context: Context, language: String?): String {
        return when (language) {
            "uk" -> context.getString(R.string.taxi_language_ukrainian)
            "ru" -> context.getString(R.string.taxi_language_russian)
            "uz" -> context.getString(R.string.taxi_language_uzbek)
            "az" -> context.getString(R.string.taxi_language_azerbaijani)
            "en" -> context.getString(R.string.taxi_language_english)
            else -> context.getString(R.string.taxi_error_unknown_item)
        }
    }

    fun getCurrencySymbol(context: Context, curr: String): String {
        // Unknown codes come back unchanged, so "GBP" displays as GBP.
        return when(curr) {
            "KGS" -> {
                context.getString(R.string.taxi_currency_kgs)
            }
            "RUB" -> {
                context.getString(R.string.taxi_currency_rubble)
            }
            "USD" -> {
                context.getString(R.string.taxi_currency_dollar)
            }
            "EUR" -> {
                context.getString(R.string.taxi_currency_eur)
            }
            else -> curr
        }
    }

    /**
     * Joins the non-empty parts in the fixed order city, street, house, housing, porch, apartment,
     * and prefixes the last three with short localized labels. For example, a point with only city
     * and house set gives "city, house", and a point with every part empty gives an empty string.
     */
    fun parseAddress(context: Context, point: TripPoint): String {
        val sb = StringBuilder()
        // An exception while reading city or street is printed and swallowed, and the later parts
        // are still added.
        try {
            if (point.city.isNotEmpty()) {
                sb.append(point.city)
            }
            // Street is appended only when non-empty, after a separator if a city precedes it.
            if (point.street.isNotEmpty()) {
                if (sb.isNotEmpty()) sb.append(", ")
                sb.append(point.street)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (point.house.isNotEmpty()) {
            // The separator is added only after earlier text, so the result never starts with a
            // comma.
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append(point.house)
        }
        if (point.housing.isNotEmpty()) {
            if (sb.isNotEmpty()) sb.append(", ")
            val shortText = context.getString(R.string.taxi_short_housing)
            sb.append(shortText)
            sb.append(point.housing)
        }
        if (point.porch.isNotEmpty()) {
            if (sb.isNotEmpty()) sb.append(", ")
            val shortText = context.getString(R.string.taxi_short_porch)
            sb.append(shortText)
            sb.append(point.porch)
        }
        if (point.apt.isNotEmpty()) {
            if (sb.isNotEmpty()) sb.append(", ")
            val shortText = context.getString(R.string.taxi_short_apt)
            sb.append(shortText)
            sb.append(point.apt)
        }
        return sb.toString()
    }

}
