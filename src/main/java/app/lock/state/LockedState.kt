/*
 * Declares the locked state, which an expired scheduled lock turns into when cleared.
 */
package app.lock.state

object LockedState : AppLockState()
