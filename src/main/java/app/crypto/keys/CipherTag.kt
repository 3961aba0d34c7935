/*
 * Marker interface with no members; being sealed keeps its implementers in this package and
 * module.
 */
package app.crypto.keys

internal sealed interface CipherTag
