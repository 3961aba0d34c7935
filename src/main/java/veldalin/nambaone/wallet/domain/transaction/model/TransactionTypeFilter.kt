/*
 * Groups TransactionType values into filter categories, where each category's list holds the types
 * it matches. getTypeFilters pairs every category with its title resource in a fixed display
 * order. Neither agent transfer type appears in any category's list.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.wallet.nambaone.R

enum class TransactionTypeFilter(val filters: List<TransactionType>) {

    TRANSFER_INCOME(
        listOf(
            TransactionType.TransferIncomingTransactionDetails
        )
    ),
    TRANSFER_OUTGOING(
        listOf(
            TransactionType.TransferOutgoingTransactionDetails
        )
    ),
    PAYMENT(
        listOf(
            TransactionType.MerchantPaymentQrBalanceTransactionDetails,
            TransactionType.MerchantPaymentQrBankCardTransactionDetails
        )
    ),
    /**
     * Matches the generic, bank card and direct topup kinds, but not agent transfers titled as
     * topup via agent.
     */
    TOPUP(
        listOf(
            TransactionType.TopupTransactionDetails,
            TransactionType.TopupBankCardTransactionDetails,
            TransactionType.TopupDirectTransactionDetails
        )
    ),
    WITHDRAW(
        listOf(
            TransactionType.WithdrawTransactionDetails
        )
    ),
    CASHBACK(
        listOf(
            TransactionType.MerchantPaymentCashbackTransactionDetails
        )
    ),
    /**
     * Combines topup refunds and merchant payment refunds; cashback refunds are kept in their own
     * category below.
     */
    REFUND(
        listOf(
            TransactionType.TopupRefundTransactionDetails,
            TransactionType.MerchantPaymentRefundTransactionDetails
        )
    ),
    CASHBACK_REFUND(
        listOf(
            TransactionType.MerchantPaymentCashbackRefundTransactionDetails
        )
    );

    companion object {
        /**
         * Builds a new list of new TypeFilter objects on every call, each with isSelected left at
         * its default of true. Toggling selection on one returned list therefore does not change
         * what a later call returns. There is one entry per category, eight in all.
         */
        fun getTypeFilters(): List<TypeFilter> = listOf(
            TypeFilter(
                R.string.operation_type_transfer_income,
                TRANSFER_INCOME
            ),
            TypeFilter(
                R.string.operation_type_transfer_outgoing,
                TRANSFER_OUTGOING
            ),
            TypeFilter(
                R.string.operation_type_payment,
                PAYMENT
            ),
            TypeFilter(
                R.string.operation_type_topup,
                TOPUP
            ),
            TypeFilter(
                R.string.operation_type_withdraw,
                WITHDRAW
            ),
            TypeFilter(
                R.string.operation_type_cashback,
                CASHBACK
            ),
            TypeFilter(
                R.string.operation_type_refund,
                REFUND
            ),
            TypeFilter(
                R.string.operation_type_cashback_refund,
                CASHBACK_REFUND
            )
        )

    }
}
