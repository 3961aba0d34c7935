/*
 * Marks the interactor's local card store; callers cast it to BankCardCache.
 */
package app.bankcard.gateway

interface BankCardLocalGateway {
}
