/*
 * Models notification payloads as a sealed hierarchy whose fields are bound to JSON keys through
 * Gson's SerializedName annotations. Payment, Announce, TransactionError and Basic extend
 * NotificationInfo, and each carries a type plus an extended title and description. The nested
 * data classes after them hold the pieces that variants embed, such as Link and the two
 * transaction shapes. Pair, Options and Extra are declared here too, but no variant shown
 * references them.
 */
package veldalin.nambaone.wallet.domain.notification.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime

sealed class NotificationInfo {
    /**
     * Callers can read display text from any variant without checking which one it is; every
     * variant here returns its extendedTitle and extendedDescription.
     */
    abstract val title: String?
    abstract val description: String?

    data class Payment(
        @SerializedName("type")
        val type: EnumNotificationType,
        @SerializedName("extendedTitle")
        val extendedTitle: String?,
        @SerializedName("extendedDescription")
        val extendedDescription: String?,
        @SerializedName("transaction")
        val transaction: Transaction,
    ) : NotificationInfo() {
        // The getter passes the payload value through unchanged, so a missing extendedTitle gives
        // a null title with no fallback.
        override val title: String?
            get() = extendedTitle
        override val description: String?
            get() = extendedDescription
    }

    data class Announce(
        @SerializedName("type")
        val type: EnumNotificationType,
        @SerializedName("extendedTitle")
        val extendedTitle: String?,
        @SerializedName("extendedDescription")
        val extendedDescription: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("link")
        val link: Link?,
    ) : NotificationInfo() {
        override val title: String?
            get() = extendedTitle
        override val description: String?
            get() = extendedDescription
    }

    /**
     * Unlike Payment, the transaction here is nullable and uses the ErrorTransaction shape rather
     * than Transaction.
     */
    data class TransactionError(
        @SerializedName("type")
        val type: EnumNotificationType,
        @SerializedName("extendedTitle")
        val extendedTitle: String?,
        @SerializedName("extendedDescription")
        val extendedDescription: String?,
        @SerializedName("transaction")
        val transaction: ErrorTransaction?,
        @SerializedName("link")
        val link: Link?,
    ) : NotificationInfo() {
        override val title: String?
            get() = extendedTitle
        override val description: String?
            get() = extendedDescription
    }

    data class Basic(
        @SerializedName("type")
        val type: EnumNotificationType,
        @SerializedName("extendedTitle")
        val extendedTitle: String?,
        @SerializedName("extendedDescription")
        val extendedDescription: String?,
    ) : NotificationInfo() {
        override val title: String?
            get() = extendedTitle
        override val description: String?
            get() = extendedDescription
    }

    /**
     * Inside NotificationInfo the simple name Pair means this class, not kotlin.Pair, so code here
     * that needs the standard pair must qualify it. It is the only nested helper that does not
     * implement Serializable.
     */
    data class Pair(
        @SerializedName("title")
        val title: String,
        @SerializedName("value")
        val value: String
    )

    data class Link(
        @SerializedName("url")
        val url: String,
        @SerializedName("title")
        val title: String
    ) : Serializable

    data class Transaction(
        @SerializedName("createdAt")
        val createdAt: ZonedDateTime?,
        @SerializedName("totalAmount")
        val totalAmount: Amount?,
        @SerializedName("paymentMethod")
        val paymentMethod: String?
    ) : Serializable

    /**
     * The JSON key listDetails binds to the singular property listDetail, so renaming the property
     * keeps parsing intact but editing the annotation does not.
     */
    data class ErrorTransaction(
        @SerializedName("guid")
        val guid: String,
        @SerializedName("listDetails")
        val listDetail: ListDetail?
    ) : Serializable

    data class Options(
        @SerializedName("emoji")
        val emoji: String,
        @SerializedName("sendPush")
        val sendPush: Boolean,
        @SerializedName("ignorePreferences")
        val ignorePreferences: Boolean,
        @SerializedName("createNotification")
        val createNotification: Boolean
    ) : Serializable

    /**
     * The long JSON key walletTransactionHistoryGuid is exposed under the shorter name
     * transactionGuid.
     */
    data class Extra(
        @SerializedName("walletTransactionHistoryGuid")
        val transactionGuid: String?
    ) : Serializable
}
