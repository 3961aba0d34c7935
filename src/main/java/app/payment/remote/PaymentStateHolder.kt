/*
 * Keeps the current payment payload and its display rows in two state flows, which start as
 * PaymentPayload.Absent and an empty list.
 */
package app.payment.remote

import app.payload.gateway.PayloadLocalGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.domain.payment.model.DisplayDetailElement
import veldalin.nambaone.wallet.domain.payment.model.PaymentPayload

class PaymentStateHolder: PayloadLocalGateway
{
	// Both flows are public and mutable, so any holder of this instance can replace their values.
	val payloadState = MutableStateFlow<PaymentPayload>(PaymentPayload.Absent)
	val detailsState = MutableStateFlow<List<DisplayDetailElement>>(emptyList())
}
