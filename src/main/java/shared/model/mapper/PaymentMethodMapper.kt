/*
 * Converts server payment-method responses into domain objects by filling every missing field with
 * a fixed default. The item mapper delegates its details to the info mapper, which picks the
 * domain subtype that matches the response subtype.
 */
package shared.model.mapper

import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodInfoResponse
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodResponse
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodType

/**
 * Maps a payment method from the server to the domain item; absent fields get neutral defaults
 * (not default, KGS, NONE type, not available) and missing details become PaymentMethodInfo.Absent.
 */
fun PaymentMethodResponse.toPaymentMethodItem(): PaymentMethod.Item = PaymentMethod.Item(
    id = guid,
    isDefault = isDefault ?: false,
    currencyCode = currencyCode ?: Currency.KGS,
    info = details.toPaymentMethodInfo(),
    type = type ?: PaymentMethodType.NONE,
    isAvailable = isEnabled ?: false
)

/**
 * For a bank card, a missing association becomes VISA, and a missing name, card number or token
 * becomes "". For a balance, status and currency pass through unchanged, a missing public id
 * becomes PhoneNumber.EMPTY and missing sums become Amount.ZERO.
 */
fun PaymentMethodInfoResponse.toPaymentMethodInfo(): PaymentMethodInfo = when (this) {
    is PaymentMethodInfoResponse.BankCardResponse -> PaymentMethodInfo.BankCard(
        id = id,
        provider = associationName ?: EnumCardProvider.VISA,
        name = name ?: "",
        cardNumber = cardNumber ?: "",
        token = token ?: ""
    )
    is PaymentMethodInfoResponse.BalanceResponse -> PaymentMethodInfo.Balance(
        id = id,
        status = status,
        currencyCode = currencyCode,
        publicId = publicId ?: PhoneNumber.EMPTY,
        balance = balance ?: Amount.ZERO,
        debitBalanceHold = debitBalanceHold ?: Amount.ZERO,
        creditBalanceHold = creditBalanceHold ?: Amount.ZERO
    )
    // With no else branch, this when expression compiles only while these three cases cover every
    // subtype. A new response subtype needs its own branch here.
    PaymentMethodInfoResponse.Absent -> PaymentMethodInfo.Absent
}
