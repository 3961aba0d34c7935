/*
 * Sends wallet, merchant, service, identification and onboarding user actions to an
 * AnalyticsTracker as named events with string key-value parameters. Each log method builds an
 * array of pairs, usually a "category", a fixed Russian "description" and a screen or type value,
 * and passes it to the private logEvent extension, which forwards it to the tracker's trackEvent.
 * The click methods near the end mostly delegate to the open methods, so a click and a screen open
 * send the same event. The class holds no state beyond the tracker, and its calls may come in any
 * order.
 */
package app.wallet.interactor

import app.analytics.tracker.AnalyticsTracker
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType

class AnalyticsLogger(
    val analytics: AnalyticsTracker,
) {
    /**
     * Receive, withdraw, transfer, top-up and QR scanner open events share one description text,
     * so only the event name and the source value tell them apart.
     */
    fun logReceiveOpen(walletScreen: String) {
        analytics.logEvent(
            "receive_open",
            arrayOf(
                "category" to "Wallet",
                "description" to "Пользователь нажал на один из методов денежных операций",
                "source" to walletScreen
            )
        )
    }

    fun logWithdrawOpen(walletScreen: String) {
        analytics.logEvent(
            "withdraw_open",
            arrayOf(
                "category" to "Wallet",
                "description" to "Пользователь нажал на один из методов денежных операций",
                "source" to walletScreen
            )
        )
    }

    fun logTransferOpen(walletScreen: String) {
        analytics.logEvent(
            "transfer_open",
            arrayOf(
                "category" to "Wallet",
                "description" to "Пользователь нажал на один из методов денежных операций",
                "source" to walletScreen
            )
        )
    }

    fun logTopupOpen(walletScreen: String) {
        analytics.logEvent(
            "topup_open",
            arrayOf(
                "category" to "Wallet",
                "description" to "Пользователь нажал на один из методов денежных операций",
                "source" to walletScreen
            )
        )
    }

    fun logQrScannerOpen(source: String) {
        analytics.logEvent(
            "qr_scanner_open",
            arrayOf(
                "category" to "Wallet",
                "description" to "Пользователь нажал на один из методов денежных операций",
                "source" to source
            )
        )
    }

    /**
     * No screen argument is taken, so this event carries only its "Wallet qr" category and its
     * description.
     */
    fun logQrScan() {
        analytics.logEvent(
            "qr_scan",
            arrayOf(
                "category" to "Wallet qr",
                "description" to "Пользователь отсканировал QR код",
            )
        )
    }

    /**
     * Picks a fixed label by position: ordinal 0 is sent as "bank_card" and ordinal 2 as
     * "mob_bank". Any ordinal above 3, such as a newly added enum entry, throws
     * NoWhenBranchMatchedException before anything is logged.
     */
    fun logTopupWalletType(type: EnumTopupType) {
        // Label is chosen by the declaration order of EnumTopupType
        val typeLabel = when (type.ordinal) {
            0 -> "bank_card"
            1 -> "terminal"
            2 -> "mob_bank"
            3 -> "other_wallet"
            else -> throw NoWhenBranchMatchedException()
        }
        analytics.logEvent(
            "topup_wallet_type",
            arrayOf(
                "category" to "Wallet topup",
                "description" to "Пользователь выбирает способ пополнения ",
                "wallet_payment_type" to typeLabel
            )
        )
    }

    /**
     * The event name is "card_bind_screen" even though this is a click, and the screen the user
     * came from goes under "source".
     */
    fun logCardBindClick(cardBindScreen: String) {
        analytics.logEvent(
            "card_bind_screen",
            arrayOf(
                "category" to "Card",
                "description" to "Пользователь нажал привязать карту",
                "source" to cardBindScreen
            )
        )
    }

    /**
     * Sends two values from the caller, the service type and the screen it was opened from,
     * alongside the fixed "Services" category.
     */
    fun logServicesChoice(serviceType: String, serviceScreen: String) {
        analytics.logEvent(
            "services_choice",
            arrayOf(
                "category" to "Services",
                "description" to "Пользователь открыл услугу",
                "service_type" to serviceType,
                "source" to serviceScreen
            )
        )
    }

    fun logVasOpen(service: String) {
        analytics.logEvent(
            "VAS_open",
            arrayOf(
                "category" to "VAS",
                "description" to "Пользователь открыл один из сервисов NA",
                "VAS_name" to service
            )
        )
    }

    fun logIdentificationClick(screenIvent: String, typeIdentity: String) {
        analytics.logEvent(
            "identification_click",
            arrayOf(
                "category" to "Identification",
                "description" to "Пользователь нажал на идентификацию",
                "source" to screenIvent,
                "identification_type" to typeIdentity
            )
        )
    }

    /**
     * Only the "source" key is sent, with no category or description, unlike the other
     * identification events.
     */
    fun logProfileNotIdentified(screenIvent: String) {
        analytics.logEvent(
            "profi_screen_not_ident",
            arrayOf("source" to screenIvent)
        )
    }

    /**
     * Records which profile type button was pressed during onboarding under the
     * "profile_type_button" key.
     */
    fun logUserTypeChoice(profileType: String) {
        analytics.logEvent(
            "user_type_choise_onboarding",
            arrayOf(
                "category" to "OnBoarding",
                "description" to "Пользователь нажал на идентификацию",
                "profile_type_button" to profileType
            )
        )
    }

    fun logRemotePaymentClick(merchantName: String) {
        analytics.logEvent(
            "remote_payment_button_click",
            arrayOf(
                "category" to "Merchant",
                "description" to "Пользователь нажал оплатить на карточке мерчанта",
                "merchant_name" to merchantName,
            )
        )
    }

    /**
     * Records the step the user left on together with the identification type, using the same
     * "Identification" category as the click event.
     */
    fun logIdentificationStepLeft(stepIdent: String, typeIdentity: String) {
        analytics.logEvent(
            "identification_step_left",
            arrayOf(
                "category" to "Identification",
                "description" to "Пользователь покинул идентификацию на одном из шагов",
                "step_ident" to stepIdent,
                "identification_type" to typeIdentity
            )
        )
    }

    /**
     * Local and foreign identification go to two different event names with the same two
     * parameters. The step name is built from the photo number, so photoNumber 2 is sent as
     * step_ident "photo_2".
     */
    fun logIdentificationPhotoStepDone(isLocalIdentification: Boolean, photoNumber: Int, typeIdentity: String) {
        if (isLocalIdentification) {
            analytics.logEvent(
                "identification_step_done",
                arrayOf(
                    "step_ident" to "photo_$photoNumber",
                    "identification_type" to typeIdentity
                )
            )
        } else {
            analytics.logEvent(
                "foreign_ident_step_done ",
                arrayOf(
                    "step_ident" to "photo_$photoNumber",
                    "identification_type" to typeIdentity
                )
            )
        }
    }

    /**
     * Uses the same local or foreign split as the photo variant, but the caller supplies the step
     * name directly instead of a photo number.
     */
    fun logIdentificationStepDone(isLocalIdentification: Boolean, stepIdent: String, typeIdentity: String) {
        if (isLocalIdentification) {
            analytics.logEvent(
                "identification_step_done",
                arrayOf(
                    "step_ident" to stepIdent,
                    "identification_type" to typeIdentity
                )
            )
        } else {
            analytics.logEvent(
                "foreign_ident_step_done ",
                arrayOf(
                    "step_ident" to stepIdent,
                    "identification_type" to typeIdentity
                )
            )
        }
    }

    /**
     * Logs the event name with value under the single "link" key, then passes each pair in
     * properties to the tracker's trackOneTimeUserProperty. An empty array logs only the event.
     */
    fun logEventWithProperties(
        name: String,
        value: String,
        properties: Array<Pair<String, String>>
    ) {
        analytics.logEvent(name, arrayOf("link" to value))
        properties.forEach { (key, propertyValue) ->
            analytics.setUserPropertyOnce(key, propertyValue)
        }
    }

    /** Clicks on the wallet screen's actions log the same events as opening those screens. */
    fun logScanClick(source: String) = logQrScannerOpen(source)

    fun logTopupClick(walletScreen: String) = logTopupOpen(walletScreen)

    fun logTransferClick(walletScreen: String) = logTransferOpen(walletScreen)

    fun logWithdrawClick(walletScreen: String) = logWithdrawOpen(walletScreen)

    fun logMyQrClick(walletScreen: String) = logReceiveOpen(walletScreen)

    /**
     * Unlike the other wallet open events, agent_open carries no description parameter.
     */
    fun logAgentClick(walletScreen: String) {
        analytics.logEvent(
            "agent_open",
            arrayOf(
                "category" to "Wallet",
                "source" to walletScreen
            )
        )
    }

    /** The tracker itself, for events this logger has no call for. */
    val tracker: AnalyticsTracker
        get() = analytics

    /** The user chose an identification [typeIdentity] on [screen]. */
    fun trackEvent(screen: String, typeIdentity: String) = logIdentificationClick(screen, typeIdentity)

    /** The user, not identified yet, was sent to the pending application from [screen]. */
    fun resetEvent(screen: String) = logProfileNotIdentified(screen)
}

/** The tracker's event call under the name this logger uses. */
private fun AnalyticsTracker.logEvent(name: String, params: Array<out Pair<String, Any?>>) =
    trackEvent(name, params)

/** The tracker's one-time user property under the name this logger uses. */
private fun AnalyticsTracker.setUserPropertyOnce(key: String, value: String) =
    trackOneTimeUserProperty(key, value)
