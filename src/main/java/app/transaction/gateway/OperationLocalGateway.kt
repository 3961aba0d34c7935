package app.transaction.gateway

/**
 * Declares no members; TransactionInteractor casts it to InMemoryTransactionGateway before use.
 */
interface OperationLocalGateway
