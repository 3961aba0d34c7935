/*
 * Stands in for the REST transaction API with fixed data and no network access. The list call
 * ignores every filter and paging argument and always returns the same six completed KGS cashback
 * records at skip 0. The by-id call waits one second and returns a single record whatever id is
 * asked for. Every record gets its info from buildCashbackTransactionInfo, and its createdAt and
 * updatedAt come from the clock at the moment of the call, so repeated calls yield new timestamps.
 */
package app.wallet.transaction

import kotlinx.coroutines.delay
import veldalin.nambaone.wallet.data.transaction.model.TransactionResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import veldalin.nambaone.wallet.domain.transaction.model.BaseTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.CashbackTransactionInfo
import veldalin.nambaone.wallet.domain.transaction.model.EnumPaymentChannel
import veldalin.nambaone.wallet.domain.transaction.model.ListDetail
import veldalin.nambaone.wallet.domain.transaction.model.TransactionInitType
import veldalin.nambaone.wallet.domain.transaction.model.TransactionStatus
import veldalin.nambaone.wallet.domain.transaction.model.TransactionType
import org.threeten.bp.ZonedDateTime

class MockTransactionService : TransactionApi {

  /**
   * None of the parameters is read, so asking for a later page or applying a filter gives back the
   * same list.
   */
  override suspend fun getTransactions(
    limit: Int?,
    skip: Int?,
    types: String?,
    sort: String?,
    hold: Boolean?,
    minAmount: Amount?,
    maxAmount: Amount?,
    minDate: ZonedDateTime?,
    maxDate: ZonedDateTime?,
    paymentMethods: String?
  ): PagedResponse<TransactionResponse> {
    // The six records differ only in id, amount and fee. Ids 1, 2, 3 and 6 carry amount 1234 with
    // zero fee, id 4 carries amount 10 with a fee built from the fractional value 0.3, and id 5
    // carries amount 1234 with fee 10. All share correlationId and walletGuid "2", and each builds
    // its own info object.
    return PagedResponse(
      skip = 0,
      docs = listOf(
        TransactionResponse(
          id = "1",
          amount = Amount(1234L),
          fee = Amount.ZERO,
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        ),
        TransactionResponse(
          id = "2",
          amount = Amount(1234L),
          fee = Amount.ZERO,
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        ),
        TransactionResponse(
          id = "3",
          amount = Amount(1234L),
          fee = Amount.ZERO,
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        ),
        TransactionResponse(
          id = "4",
          amount = Amount(10L),
          fee = Amount(0.3),
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        ),
        TransactionResponse(
          id = "5",
          amount = Amount(1234L),
          fee = Amount(10L),
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        ),
        TransactionResponse(
          id = "6",
          amount = Amount(1234L),
          fee = Amount.ZERO,
          status = TransactionStatus.COMPLETED,
          info = buildCashbackTransactionInfo(),
          hold = false,
          correlationId = "2",
          walletGuid = "2",
          currencyCode = Currency.KGS,
          createdAt = ZonedDateTime.now(),
          updatedAt = ZonedDateTime.now(),
          paymentAmount = Amount.ZERO,
          relations = listOf(),
          serviceFee = Amount.ZERO
        )
      )
    )
  }

  /**
   * The id argument is never used; the returned record always has id "6".
   */
  override suspend fun getTransactionById(id: String): TransactionResponse {
    // Suspends the coroutine for 1000 ms without blocking its thread.
    delay(1000)
    // Field values match record "6" of getTransactions, apart from fresh timestamps.
    return TransactionResponse(
      id = "6",
      amount = Amount(1234L),
      fee = Amount.ZERO,
      status = TransactionStatus.COMPLETED,
      info = buildCashbackTransactionInfo(),
      hold = false,
      correlationId = "2",
      walletGuid = "2",
      currencyCode = Currency.KGS,
      createdAt = ZonedDateTime.now(),
      updatedAt = ZonedDateTime.now(),
      paymentAmount = Amount.ZERO,
      relations = listOf(),
      serviceFee = Amount.ZERO
    )
  }

  /**
   * Builds a new info object on each call, typed as MerchantPaymentCashbackTransactionDetails with
   * the balance channel and in-app initiation. Its list detail has an empty first argument and an
   * empty titleCode array, cashbackRate is kept as the string ".3", and paymentAmount is 10.
   */
  fun buildCashbackTransactionInfo(): BaseTransactionInfo =
    CashbackTransactionInfo(
      type = TransactionType.MerchantPaymentCashbackTransactionDetails,
      listDetails = ListDetail(
        "",
        title = "title",
        subtitle = "subtitle",
        amount = Amount.ZERO,
        titleCode = arrayOf()
      ),
      channel = EnumPaymentChannel.BALANCE,
      remark = "",
      cashbackRate = ".3",
      paymentAmount = Amount(10L),
      initiationType = TransactionInitType.IN_APP
    )
}
