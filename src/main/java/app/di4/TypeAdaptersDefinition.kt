/*
 * Supplies the list of type-to-adapter pairs that a Gson setup can register. It covers date and
 * time types, money and identifier values, and several response models. Each element is a Kotlin
 * Pair of a Java Class and an adapter object. Because the list is declared as List<Any>, a
 * consumer must cast each element back to a Pair before using it.
 */
package app.di4

import veldalin.nambaone.wallet.data.payment.model.PayloadResponse
import veldalin.nambaone.wallet.data.wallet.model.PaymentMethodResponse
import veldalin.nambaone.wallet.domain.notification.model.NotificationInfo
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemResponse
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.transaction.model.BaseTransactionInfo
import veldalin.wallet.nambaone.common.network.adapter.CalendarAdapter
import veldalin.wallet.nambaone.common.network.adapter.ZonedDateTimeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.LayoutItemDetailTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.NotificationInfoTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.PayloadEntityTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.PaymentMethodTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.PhoneNumberTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.TransactionInfoTypeAdapter
import veldalin.wallet.nambaone.infrastructure.converter.WalletNumberTypeAdapter
import veldalin.wallet.nambaone.model.WalletNumber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.threeten.bp.ZonedDateTime
import java.util.Calendar
import java.util.Date

/**
 * DataModule2 registers this as a single under MODULE_TYPE_ADAPTERS, so although invoke builds a
 * new list, it runs only once per Koin container.
 */
internal object TypeAdaptersDefinition : Function2<Scope, ParametersHolder, List<Any>> {
    // Pairs of a type and the adapter used to (de)serialize it
    override fun invoke(scope: Scope, params: ParametersHolder): List<Any> {
        // The eleven keys are all distinct, so no entry overrides another. Date and Calendar both
        // map to CalendarAdapter, so that one adapter handles both types. The adapters are
        // referenced rather than constructed, so the same instances are handed out each time.
        return listOf(
            ZonedDateTime::class.java to ZonedDateTimeAdapter,
            Calendar::class.java to CalendarAdapter,
            Amount::class.java to AmountTypeAdapter,
            WalletNumber::class.java to WalletNumberTypeAdapter,
            PhoneNumber::class.java to PhoneNumberTypeAdapter,
            BaseTransactionInfo::class.java to TransactionInfoTypeAdapter,
            PaymentMethodResponse::class.java to PaymentMethodTypeAdapter,
            LayoutItemResponse::class.java to LayoutItemDetailTypeAdapter,
            PayloadResponse::class.java to PayloadEntityTypeAdapter,
            Date::class.java to CalendarAdapter,
            NotificationInfo::class.java to NotificationInfoTypeAdapter
        )
    }
}
