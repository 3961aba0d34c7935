/*
 * Declares the idle state, which is saved with ID "4" while backgrounded.
 */
package app.lock.state

object IdleState : AppLockState()
