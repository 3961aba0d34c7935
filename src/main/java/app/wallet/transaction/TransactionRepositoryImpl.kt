/*
 * Adapts the transaction API to OperationRemoteGateway by turning filter arguments into query
 * values and turning responses into domain Transaction objects. fetchTransactionPage builds one
 * list query, while getTransaction loads a single record and also maps its related records one
 * level deep. Every missing response field is given a default: zero amounts, CREATED status, no
 * hold, empty strings, KGS currency and the current time. The injected API is the only state, so
 * calls do not depend on one another.
 */
package app.wallet.transaction

import app.transaction.gateway.OperationRemoteGateway
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.nambaone.wallet.domain.transaction.model.TransactionStatus
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class TransactionRepositoryImpl(
    private val transactionApi: TransactionApi,
) : OperationRemoteGateway {

    /**
     * The page number is passed straight through as skip. The result pairs the mapped list, null
     * when the response has no items, with the response count.
     */
    override suspend fun fetchTransactionPage(
        page: Int?,
        limit: Int?,
        types: List<TransactionTypeFilter>?,
        statuses: List<String>?,
        dateFrom: Long?,
        dateTo: Long?,
        amountFrom: Amount?,
        amountTo: Amount?,
        hold: Boolean?
    ): Pair<List<Transaction>?, Int> {
        // Each filter's filters lists are merged and comma-joined, so [a,b] and [c] give "a,b,c",
        // while an empty list gives an empty string rather than null. Statuses are sent as
        // paymentMethods, and an empty list becomes null. orderBy is never set.
        val response = transactionApi.getTransactions(
            skip = page,
            limit = limit,
            types = types?.map { it.filters }?.flatten()?.joinToString(","),
            orderBy = null,
            hold = hold,
            minAmount = amountFrom,
            maxAmount = amountTo,
            minDate = dateFrom?.let {
                // Epoch milliseconds are read as a UTC instant, so 0 becomes 1970-01-01T00:00Z.
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            },
            maxDate = dateTo?.let {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            },
            paymentMethods = statuses?.takeIf { it.isNotEmpty() }?.joinToString(","),
        )
        return Pair(
            response.items?.map {
                // List items always get empty relations. A missing createdAt or updatedAt falls
                // back to its own now() call, so the two can differ slightly.
                Transaction(
                    id = it.id,
                    amount = it.amount ?: Amount.ZERO,
                    paymentAmount = it.paymentAmount ?: Amount.ZERO,
                    status = it.status ?: TransactionStatus.CREATED,
                    fee = it.fee ?: Amount.ZERO,
                    hold = it.hold ?: false,
                    info = it.info,
                    correlationId = it.correlationId ?: "",
                    walletGuid = it.walletGuid ?: "",
                    currencyCode = it.currencyCode ?: Currency.KGS,
                    createdAt = it.createdAt ?: ZonedDateTime.now(),
                    updatedAt = it.updatedAt ?: ZonedDateTime.now(),
                    relations = emptyList(),
                    serviceFee = it.serviceFee ?: Amount.ZERO,
                )
            },
            response.count
        )
    }

    override suspend fun getTransaction(id: String): Transaction {
        val response = transactionApi.getTransactionById(id)
        // The detail view keeps relations, and a null relations field becomes an empty list.
        return Transaction(
            id = response.id,
            amount = response.amount ?: Amount.ZERO,
            paymentAmount = response.paymentAmount ?: Amount.ZERO,
            status = response.status ?: TransactionStatus.CREATED,
            fee = response.fee ?: Amount.ZERO,
            hold = response.hold ?: false,
            info = response.info,
            correlationId = response.correlationId ?: "",
            walletGuid = response.walletGuid ?: "",
            currencyCode = response.currencyCode ?: Currency.KGS,
            createdAt = response.createdAt ?: ZonedDateTime.now(),
            updatedAt = response.updatedAt ?: ZonedDateTime.now(),
            relations = response.relations?.map {
                // Each relation's own relations are dropped, so nesting stops after one level.
                Transaction(
                    id = it.id,
                    amount = it.amount ?: Amount.ZERO,
                    paymentAmount = it.paymentAmount ?: Amount.ZERO,
                    status = it.status ?: TransactionStatus.CREATED,
                    fee = it.fee ?: Amount.ZERO,
                    hold = it.hold ?: false,
                    info = it.info,
                    correlationId = it.correlationId ?: "",
                    walletGuid = it.walletGuid ?: "",
                    currencyCode = it.currencyCode ?: Currency.KGS,
                    createdAt = it.createdAt ?: ZonedDateTime.now(),
                    updatedAt = it.updatedAt ?: ZonedDateTime.now(),
                    relations = emptyList(),
                    serviceFee = it.serviceFee ?: Amount.ZERO,
                )
            } ?: emptyList(),
            serviceFee = response.serviceFee ?: Amount.ZERO,
        )
    }
}
