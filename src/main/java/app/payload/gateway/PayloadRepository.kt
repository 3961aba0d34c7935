/*
 * Groups one REST payload gateway and one local payload gateway as read-only properties.
 */
package app.payload.gateway

class PayloadRepository(
    val payloadRestGateway: PayloadRestGateway,
    val payloadLocalGateway: PayloadLocalGateway
)
