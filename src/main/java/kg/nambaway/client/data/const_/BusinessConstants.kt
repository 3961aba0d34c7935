/*
 * Defines the exact text codes for shop badges, trip kinds, payments, delivery, call types,
 * orders, statuses, first-screen choices, profile fields and web pages. It also defines arrays and
 * comma-joined lists that group the statuses. Values are matched as exact strings, so changing a
 * value stops it matching the old text. The arrays are built from the single constants, except
 * where the literal new is written directly. The STR_ lists are typed out by hand and do not
 * follow edits to the constants.
 */
package kg.nambaway.client.data.const_

object BusinessConstants {
    /**
     * BADGE_NEW and STATUS_NEW both equal new, so the value alone cannot show which set it came
     * from.
     */
    const val BADGE_NEW = "new"
    const val BADGE_HALAL = "halal"
    const val BADGE_POPULAR = "popular"
    const val BADGE_SPICY = "spicy"
    const val BADGE_VEGETARIAN = "vegetarian"

    const val TRIP_TYPE_CARGO = "TYPE_CARGO"
    const val TRIP_TYPE_PASSENGER = "TYPE_PASSENGER"

    const val PAYMENT_BONUS = "BONUS"
    const val PAYMENT_CASH = "CASH"
    const val PAYMENT_CARD = "CARD"
    const val PAYMENT_PERSONAL = "PERSONAL_ACCOUNT"
    const val PAYMENT_CORPORATION = "CORP_BALANCE"
    const val PAYMENT_CARD_TERMINAL = "CARD_TERMINAL"
    const val PAYMENT_CARD_TERMINAL_ON_RECEIVE = "CARD_TERMINAL_ON_RECEIVE"
    const val PAYMENT_INDEFINED = "INDEFINED"
    const val PAYMENT_WALLET = "WALLET"
    const val PAYMENT_NOCASH = "NO_CASH"

    /**
     * Groups CARD, CORP_BALANCE and PERSONAL_ACCOUNT. WALLET, NO_CASH and both terminal kinds are
     * not in it, so a membership check returns false for them.
     */
    val PAYMENT_CASHLESS_ARRAY = arrayOf(PAYMENT_CARD, PAYMENT_CORPORATION, PAYMENT_PERSONAL)

    const val DELIVERY_TYPE_PICKUP = "pickup"
    const val DELIVERY_TYPE_INSIDE = "inside"
    const val DELIVERY_TYPE_DELIVERY = "delivery"

    const val BONUS_PAYMENT_METHOD_FULL = "FULL"
    const val BONUS_PAYMENT_METHOD_PARTIAL = "PARTIAL"

    const val CLIENT_TYPE_COMPANY = "company"
    const val CLIENT_TYPE_BASE = "base"

    const val CALL_TYPE_DRIVER = "CALL_DRIVER"
    const val CALL_TYPE_OFFICE = "CALL_OFFICE"
    const val CALL_TYPE_DRIVER_BY_ATS = "CALL_DRIVER_BY_ATS"

    const val ORDER_TYPE_TAXI = "TAXI"
    const val ORDER_TYPE_TAXI_OFFERED = "TAXI_OFFERED"
    const val ORDER_TYPE_SHOP = "SHOP"
    const val ORDER_TYPE_TRIP = "TRIP"

    /**
     * STATUS_TEMP and STATUS_EMPTY appear in none of the status lists or arrays below.
     */
    const val STATUS_TEMP = "temp"
    const val STATUS_NEW = "new"
    const val STATUS_PRE = "pre_order"
    const val STATUS_EXECUTING = "executing"
    const val STATUS_ASSIGNED = "car_assigned"
    const val STATUS_AT_PLACE = "car_at_place"
    const val STATUS_COMPLETED = "completed"
    const val STATUS_REJECTED = "rejected"
    const val STATUS_EMPTY = "empty"

    /**
     * These numeric codes are kept as String, so compare them as text; a parsed Int would not
     * equal them.
     */
    const val STATUS_CODE_NEW = "1"
    const val STATUS_CODE_ORDER_FROZEN = "108"
    const val STATUS_CODE_WAITING_PAYMENT = "110"
    const val STATUS_CODE_EXECUTING = "36"
    const val STATUS_CODE_COMPLETED = "37"
    const val STATUS_CODE_NOT_PAID = "38"
    const val STATUS_CODE_REJECTED = "120"

    const val PAYMENT_STATUS_PAID = "PAID"
    const val PAYMENT_STATUS_NOT_PAID = "NOT_PAID"

    /**
     * Comma-joined status filters with no spaces. ALL holds seven statuses, EXECUTING is ALL minus
     * completed and rejected, and WITHOUT_PRE is ALL minus pre_order.
     */
    const val STR_STATUSES_ALL = "completed,executing,pre_order,rejected,car_assigned,car_at_place,new"
    const val STR_STATUSES_EXECUTING = "executing,pre_order,car_assigned,car_at_place,new"
    const val STR_DELIVERY_TYPES_ALL = "delivery,inside,pickup"
    const val STR_DELIVERY_TYPES_SELF = "pickup"
    const val STR_STATUSES_WITHOUT_PRE = "completed,executing,rejected,car_assigned,car_at_place,new"


    /**
     * Unlike STR_STATUSES_EXECUTING, this array has four entries and leaves out pre_order; its
     * literal new equals STATUS_NEW. STATUSES_EXECUTING_WITH_DRIVER is the same array without new.
     */
    val STATUSES_EXECUTING = arrayOf("new", STATUS_ASSIGNED, STATUS_AT_PLACE, STATUS_EXECUTING)
    val STATUSES_EXECUTING_WITH_DRIVER = arrayOf(STATUS_ASSIGNED, STATUS_AT_PLACE, STATUS_EXECUTING)
    val STATUSES_FINISHED = arrayOf(STATUS_COMPLETED, STATUS_REJECTED)
    /**
     * Holds new, pre_order and the two finished statuses; new is also in STATUSES_EXECUTING, so
     * one status can match both groups.
     */
    val STATUSES_NOT_EXECUTING_BUT_ON_SERVER = arrayOf("new", STATUS_COMPLETED, STATUS_REJECTED, STATUS_PRE)


    const val CUTLERY = "cutlery"

    const val PREF_FIRST_SCREEN_MAP = "map"
    const val PREF_FIRST_SCREEN_SHOP = "shop"

    /**
     * PROMO and NEWS here carry the same text as NEWS_TYPE_PROMO and NEWS_TYPE_ARTICLE in
     * AppConstants.
     */
    const val PREF_FIRST_SCREEN_TYPE_PROMO = "promo"
    const val PREF_FIRST_SCREEN_TYPE_NEWS = "news"
    const val PREF_FIRST_SCREEN_TYPE_CATALOG = "catalog"
    const val PREF_FIRST_SCREEN_TYPE_SECTION = "section"

    /**
     * Four distinct consecutive Int ids, one for each first-screen type above.
     */
    const val PREF_FIRST_PROMO_VIEW_ID = 1401
    const val PREF_FIRST_CATALOG_VIEW_ID = 1402
    const val PREF_FIRST_NEWS_VIEW_ID = 1403
    const val PREF_FIRST_SECTION_VIEW_ID = 1404

    const val OFFER_STATUS_REJECT = "reject"
    const val OFFER_STATUS_ACCEPT = "accept"
    const val PROFILE_FIELD_CLIENT_ID = "client_id"
    const val PROFILE_FIELD_EMAIL = "email"
    const val PROFILE_FIELD_BIRTHDAY = "birthday"
    const val PROFILE_FIELD_SEND_ORDER_REPORT = "send_order_report"
    const val PROFILE_FIELD_NAME = "name"
    const val PROFILE_FIELD_LASTNAME = "last_name"

    /**
     * Web page kinds are upper case, unlike most codes here, so callers must keep the case when
     * comparing.
     */
    const val WEB_PAGE_TYPE_TENANT = "TENANT"
    const val WEB_PAGE_TYPE_BUILDER = "BUILDER"
    const val WEB_PAGE_TYPE_ORDER_REPORT = "ORDER_REPORT"
    const val WEB_PAGE_TYPE_ABOUT = "ABOUT"
}
