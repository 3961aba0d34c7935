/*
 * Empty marker type; WalletInteractor casts its instance to WalletStore before use.
 */
package wallet.interactor

interface WalletLocalGateway
