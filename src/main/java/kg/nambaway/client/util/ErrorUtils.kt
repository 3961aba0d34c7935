/*
 * Maps server error codes to string resource ids for user-facing messages. Throwables carrying a
 * ResponseError info code go through a when over the known codes. Any other throwable, a null code
 * or an unrecognised code ends at taxi_error_unknown. Java-side network exceptions are mapped
 * separately, and only timeouts are told apart from all other failures.
 */
package kg.nambaway.client.util

import java.net.SocketTimeoutException
import kg.nambaway.client.R
import kg.nambaway.client.data.network.ResponseError

object ErrorUtils {

    const val SETTINGS_IS_EMPTY = 106
    const val OLD_CLIENT_VERSION = 105
    const val REFERRAL_CODE_ERROR = 18

    /**
     * A throwable that is not a ResponseError is passed on as an empty string. That matches no
     * branch, so it yields the unknown-error text.
     */
    fun getErrorDescription(throwable: Throwable): Int = getErrorDescription(if (throwable is ResponseError) throwable.info else "")

    /**
     * Matching is exact and case-sensitive. Some codes share one message: CODE_NOT_FOUND and
     * INVALID_PROMO_CODE both give the invalid promo code text. BAD_PAY_TYPE and INVALID_PAN both
     * ask the user to select a payment type. NOT_SEND gives only the generic error text.
     */
    fun getErrorDescription(info: String?): Int {
        when (info) {
            "ORDER_ALREADY_HAS_CLIENT_REVIEW" -> {
                return R.string.taxi_error_order_already_has_review
            }
            "NOT_SEND" -> {
                return R.string.taxi_error
            }
            "EXCEEDED_SMS_LIMIT" -> {
                return R.string.taxi_error_exceeded_sms_limit
            }
            "NO_MONEY" -> {
                return R.string.taxi_error_no_money
            }
            "TOO_OFTEN" -> {
                return R.string.taxi_error_too_often
            }
            "BLACK_LIST" -> {
                return R.string.taxi_error_black_list
            }
            "CODE_NOT_FOUND" -> {
                return R.string.taxi_error_invalid_promo_code
            }
            "NEED_UPDATE_APP_VERSION" -> {
                return R.string.taxi_error_update_app_version
            }
            "SMS_CODE_INVALID" -> {
                return R.string.taxi_error_wrong_sms_password
            }
            "INTERNAL_ERROR" -> {
                return R.string.taxi_error_internal
            }
            "INVALID_PROMO_CODE" -> {
                return R.string.taxi_error_invalid_promo_code
            }
            "NEED_REAUTH" -> {
                return R.string.taxi_error_need_reauthorization
            }
            "LIMIT_FINES_EXCEEDED" -> {
                return R.string.taxi_error_exceeded_fines_limit
            }
            "ORDER_PAYMENT_TYPE_NOT_CARD" -> {
                return R.string.taxi_error_tip_sending_not_card
            }
            "CLIENT_HAS_NO_ATTACHED_CARDS" -> {
                return R.string.taxi_error_tip_sending_no_attached_card
            }
            "PAYMENT_GATE_ERROR" -> {
                return R.string.taxi_error_payment_gate
            }
            "REFERRAL_CODE_ERROR" -> {
                return R.string.taxi_error_referral_system
            }
            "REMOVE_TRIP_CLIENT_ERROR" -> {
                return R.string.taxi_error_rejecting_trip
            }
            "BAD_PAY_TYPE" -> {
                return R.string.taxi_payment_type_select
            }
            "ADD_TRIP_CLIENT_ERROR" -> {
                return R.string.taxi_error_adding_client_trip
            }
            "YOU_CAN_NOT_SEND_SMS_YET" -> {
                return R.string.taxi_error_try_after_few_minutes
            }
            "INVALID_PAN" -> {
                return R.string.taxi_payment_type_select
            }
            "CLIENT_OWN_ADDRESS_ERROR" -> {
                return R.string.taxi_error_client_own_address
            }
            "SMS_LIFE_TIME_EXPIRED" -> {
                return R.string.taxi_error_sms_life_time_expired
            }
            else -> return R.string.taxi_error_unknown
        }
    }

    /**
     * A null throwable is not a SocketTimeoutException, so it gets the general network error text
     * like any other exception.
     */
    fun getJavaErrorDescription( info: Throwable?) = when (info) {
        is SocketTimeoutException -> R.string.taxi_error_java_network_timeout
        else -> R.string.taxi_error_java_network_error
    }
}
