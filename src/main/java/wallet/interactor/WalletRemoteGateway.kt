package wallet.interactor

/**
 * Marker type; callers cast it to WalletRestGateway before every call.
 */
interface WalletRemoteGateway
