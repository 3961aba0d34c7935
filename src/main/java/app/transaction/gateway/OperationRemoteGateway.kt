package app.transaction.gateway

/**
 * Declares no members; TransactionInteractor casts it to TransactionRepositoryImpl before use.
 */
interface OperationRemoteGateway
