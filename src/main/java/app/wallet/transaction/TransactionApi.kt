/*
 * Declares the Retrofit endpoints for wallet transactions: a paged, filterable list and a single
 * record looked up by guid.
 */
package app.wallet.transaction

import veldalin.nambaone.wallet.data.transaction.model.TransactionResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import org.threeten.bp.ZonedDateTime
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApi {

  /**
   * Retrofit leaves out any query parameter whose value is null, so a call with the defaults sends
   * no filters; orderBy goes out under the name sort.
   */
  @GET("payment/wallet/wallet-transactions")
  suspend fun getTransactions(
    @Query("limit") limit: Int? = null,
    @Query("skip") skip: Int? = null,
    @Query("types") types: String? = null,
    @Query("sort") orderBy: String? = null,
    @Query("hold") hold: Boolean? = null,
    @Query("minAmount") minAmount: Amount? = null,
    @Query("maxAmount") maxAmount: Amount? = null,
    @Query("minDate") minDate: ZonedDateTime? = null,
    @Query("maxDate") maxDate: ZonedDateTime? = null,
    @Query("paymentMethods") paymentMethods: String? = null
  ): PagedResponse<TransactionResponse>

  /**
   * The id fills the {guid} path segment.
   */
  @GET("payment/wallet/wallet-transactions/{guid}")
  suspend fun getTransactionById(@Path("guid") id: String): TransactionResponse
}
