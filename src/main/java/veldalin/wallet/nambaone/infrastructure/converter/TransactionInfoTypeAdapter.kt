/*
 * Maps a transaction's type field to one of the BaseTransactionInfo subclasses, then deserializes
 * the whole JSON object as that class. Several type values share a class. A type with no class
 * here, or no readable type, yields null instead of an object, so callers must handle null
 * entries.
 */
package veldalin.wallet.nambaone.infrastructure.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import veldalin.nambaone.wallet.domain.transaction.model.BalancePaymentTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.BankCardPaymentTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.BankCardTopupTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.BaseTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.CashbackRefundInfo
import veldalin.nambaone.wallet.domain.transaction.model.CashbackTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.DirectTopupTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.IncomingTransferTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.OutgoingTransferTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.RefundTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.TopupRefundTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.TransactionType
import veldalin.nambaone.wallet.domain.transaction.model.WithdrawTransactionInfo

object TransactionInfoTypeAdapter : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        return if (json is JsonObject) {
            // Gson returns null here when the type is absent, and the method then returns null.
            val type = context.deserialize<TransactionType>(
                json.asJsonObject["type"], TransactionType::class.java
            ) ?: return null

            // The else branch returns from the whole method, so any type not listed is dropped
            // entirely rather than given a fallback class.
            val className = when (type) {
                TransactionType.WithdrawTransactionDetails -> WithdrawTransactionInfo::class.java
                // Agent and regular outgoing transfers share one class and are read with the same
                // field layout.
                TransactionType.TransferOutgoingTransactionDetails,
                TransactionType.AgentTransferOutgoingTransactionDetails -> OutgoingTransferTransactionInfo::class.java
                // Likewise, agent and regular incoming transfers both become
                // IncomingTransferTransactionInfo.
                TransactionType.TransferIncomingTransactionDetails,
                TransactionType.AgentTransferIncomingTransactionDetails -> IncomingTransferTransactionInfo::class.java
                TransactionType.TopupBankCardTransactionDetails -> BankCardTopupTransactionInfo::class.java
                TransactionType.TopupDirectTransactionDetails -> DirectTopupTransactionInfo::class.java
                // QR merchant payments split by funding source, with balance and bank card each
                // getting their own class.
                TransactionType.MerchantPaymentQrBalanceTransactionDetails -> BalancePaymentTransactionInfo::class.java
                TransactionType.MerchantPaymentQrBankCardTransactionDetails -> BankCardPaymentTransactionInfo::class.java
                // Payment refunds, top-up refunds and cashback refunds are kept apart as three
                // classes.
                TransactionType.MerchantPaymentRefundTransactionDetails -> RefundTransactionInfo::class.java
                TransactionType.TopupRefundTransactionDetails -> TopupRefundTransactionInfo::class.java
                TransactionType.MerchantPaymentCashbackRefundTransactionDetails -> CashbackRefundInfo::class.java
                TransactionType.MerchantPaymentCashbackTransactionDetails -> CashbackTransactionInfo::class.java
                else -> return null
            }

            // The full object, type field included, is handed to Gson as the chosen class.
            context.deserialize<BaseTransactionInfo>(json, className)
        } else {
            null
        }
    }
}
