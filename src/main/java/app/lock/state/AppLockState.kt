/*
 * Declares the sealed root type that every lock state here extends.
 */
package app.lock.state

sealed class AppLockState
