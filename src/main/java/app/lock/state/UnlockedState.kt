/*
 * Declares the unlocked state, which going to the background turns into a scheduled lock.
 */
package app.lock.state

object UnlockedState : AppLockState()
