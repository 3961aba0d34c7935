package app.bankcard.gateway

/**
 * Declares no members, so users cast to BankCardRestGateway for any call.
 */
interface BankCardRemoteGateway {
}
