package app.crypto.keys

/**
 * Marker interface with no members; implementers need no methods.
 */
interface CryptoListener
